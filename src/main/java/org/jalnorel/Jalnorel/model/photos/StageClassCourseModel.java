package org.jalnorel.Jalnorel.model.photos;

/**
 * A stage, course or classroom reduced to its id and name, so the three share one checklist.
 */
public class StageClassCourseModel {

    private final String id;
    private final String name;

    public StageClassCourseModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
