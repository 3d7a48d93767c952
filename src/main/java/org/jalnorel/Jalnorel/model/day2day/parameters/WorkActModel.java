package org.jalnorel.Jalnorel.model.day2day.parameters;

/**
 * The work done on a day: a description and the path or URL of an attached file.
 */
public class WorkActModel {

    private String description;
    private String link;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
