/*
 * Holds one graded item of a subject in mutable fields that are set through setters and read back
 * for display; the grade and extra text stay strings, exactly as set.
 */
package org.jalnorel.Jalnorel.model.day2day.assessments.subject;

/**
 * One graded item of a subject. supes is true when the grade is a fail.
 */
public class Item {

    private int itemId;
    private boolean supes;
    private String itemName;
    private String grade;
    private String textExtra;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isSupes() {
        return supes;
    }

    /**
     * supes defaults to false, so an item whose setter is never called counts as not failed.
     */
    public void setSupes(boolean supes) {
        this.supes = supes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTextExtra() {
        return textExtra;
    }

    public void setTextExtra(String textExtra) {
        this.textExtra = textExtra;
    }
}
