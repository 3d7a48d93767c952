/*
 * Holds one dated result of a numeric parameter and orders results by day through
 * DetailModel.sortableDay.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters;

/**
 * One result of a numeric parameter on a day "dd/MM/yyyy". Results sort by day.
 */
public class NumericParameterModel implements Comparable<NumericParameterModel> {

    private String date;
    private String type;
    private String result;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Both dates become "yyyyMMdd" first, so a later year sorts after an earlier one even with a
     * smaller day; type and result are not compared, and date must not be null.
     */
    @Override
    public int compareTo(NumericParameterModel other) {
        return DetailModel.sortableDay(date).compareTo(DetailModel.sortableDay(other.date));
    }
}
