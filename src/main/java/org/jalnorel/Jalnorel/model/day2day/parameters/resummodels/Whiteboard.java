/*
 * Keeps vegades and mitjana as raw strings with no parsing, unlike the Double-backed counters
 * beside it, so any formatting is left to the caller.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters.resummodels;

public class Whiteboard {

    private String vegades;
    private String mitjana;

    public String getMitjana() {
        return mitjana;
    }

    public void setMitjana(String mitjana) {
        this.mitjana = mitjana;
    }

    public String getVegades() {
        return vegades;
    }

    public void setVegades(String vegades) {
        this.vegades = vegades;
    }
}
