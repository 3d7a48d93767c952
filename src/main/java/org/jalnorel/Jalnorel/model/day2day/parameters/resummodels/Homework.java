/*
 * Three homework counts (fets, noFets and noDemanats) are stored as Double and returned truncated
 * to Integer, so 2.0 becomes 2. Each getter throws NullPointerException if its setter was never
 * called.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters.resummodels;

public class Homework {

    private Double fets;
    private Double noFets;
    private Double noDemanats;

    public Integer getFets() {
        return fets.intValue();
    }

    public void setFets(Double fets) {
        this.fets = fets;
    }

    public Integer getNoFets() {
        return noFets.intValue();
    }

    public void setNoFets(Double noFets) {
        this.noFets = noFets;
    }

    public Integer getNoDemanats() {
        return noDemanats.intValue();
    }

    public void setNoDemanats(Double noDemanats) {
        this.noDemanats = noDemanats;
    }
}
