/*
 * Pairs a subject name with one Item, which starts as a new Item, so getItem returns null only if
 * a setter is given null.
 */
package org.jalnorel.Jalnorel.model.day2day.assessments.subject;

public class Subject {

    private String subjectName;
    private Item items = new Item();

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Item getItem() {
        return items;
    }

    public void setItems(Item items) {
        this.items = items;
    }

    public void setItemsModel(Item item) {
        this.items = item;
    }
}
