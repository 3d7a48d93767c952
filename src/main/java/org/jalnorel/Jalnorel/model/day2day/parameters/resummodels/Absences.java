/*
 * Holds absence and justified counts as Double and returns them as Integer by truncation, so 3.9
 * reads as 3; reading an unset count throws NullPointerException.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters.resummodels;

public class Absences {

    private Double absencies;
    private Double justificades;

    public Integer getAbsencies() {
        return absencies.intValue();
    }

    public void setAbsencies(Double absencies) {
        this.absencies = absencies;
    }

    public Integer getJustificades() {
        return justificades.intValue();
    }

    public void setJustificades(Double justificades) {
        this.justificades = justificades;
    }
}
