/*
 * Copies every field of a timetable Lesson into a Realm object so it can be held in a RealmDate's
 * lesson list: its hours, interval, name, type, class name and cgap.
 */
package org.jalnorel.Jalnorel.model.realm.timetable;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.timetable.Lesson;

public class RealmLesson extends RealmObject {
    private String startHour;
    private String endHour;
    private int timeInterval;
    private String lessonName;
    private int lessonType;
    private String className;
    /**
     * Boxed Integer rather than int, so cgap can hold null, as it does after the null-Lesson path
     * in the constructor.
     */
    private Integer cgap;

    public RealmLesson() {
    }

    public RealmLesson(Lesson lesson) {
        // A null Lesson returns early, which leaves the String fields and cgap null and
        // timeInterval and lessonType at 0.
        if(lesson == null) {
            return;
        }
        // Each value is copied through its setter. No setter depends on another, so the order of
        // these calls carries no meaning.
        setStartHour(lesson.getStartHour());
        setEndHour(lesson.getEndHour());
        setTimeInterval(lesson.getTimeInterval());
        setLessonName(lesson.getLessonName());
        setLessonType(lesson.getLessonType());
        setClassName(lesson.getClassName());
        setCgap(lesson.getCgap());
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getCgap() {
        return cgap;
    }

    public void setCgap(Integer cgap) {
        this.cgap = cgap;
    }
}
