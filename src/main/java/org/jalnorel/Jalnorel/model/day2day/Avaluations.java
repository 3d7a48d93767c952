/*
 * Plain mutable record for an evaluation term: a flag marking the current term, plus its name and
 * its number, both kept as strings. It has no Gson annotations, so callers fill it through
 * setters.
 */
package org.jalnorel.Jalnorel.model.day2day;

public class Avaluations {

    private boolean actual;
    private String termName;
    private String termNumber;

    public boolean isActual() {
        return actual;
    }

    public void setActual(boolean actual) {
        this.actual = actual;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getTermNumber() {
        return termNumber;
    }

    public void setTermNumber(String termNumber) {
        this.termNumber = termNumber;
    }

}
