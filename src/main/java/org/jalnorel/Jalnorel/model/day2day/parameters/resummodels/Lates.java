/*
 * Late and justified-late counts are stored as Double. The getters truncate them toward zero to
 * Integer and throw NullPointerException while a count is unset.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters.resummodels;

public class Lates {

    private Double retards;
    private Double justificats;

    public Integer getRetards() {
        return retards.intValue();
    }

    public void setRetards(Double retards) {
        this.retards = retards;
    }

    public Integer getJustificats() {
        return justificats.intValue();
    }

    public void setJustificats(Double justificats) {
        this.justificats = justificats;
    }
}
