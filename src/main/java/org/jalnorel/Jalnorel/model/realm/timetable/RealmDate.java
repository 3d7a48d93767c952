/*
 * Holds one timetable day for Realm: a date string and that day's lessons, with each Lesson
 * converted to a RealmLesson.
 */
package org.jalnorel.Jalnorel.model.realm.timetable;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.timetable.Date;
import org.jalnorel.Jalnorel.model.timetable.Lesson;

public class RealmDate extends RealmObject {
    private String date;
    private RealmList<RealmLesson> lessons;

    public RealmDate() {
        // Both constructors create the list, so getLessons returns an empty list rather than null
        // unless setLessons replaces it.
        lessons = new RealmList<>();
    }

    public RealmDate(Date date) {
        lessons = new RealmList<>();
        if(date != null) {
            setDate(date.getDate());
            // date.getLessons() must be non-null, and the lessons keep their order.
            for(Lesson lesson : date.getLessons()) {
                RealmLesson realmLesson = new RealmLesson(lesson);
                getLessons().add(realmLesson);
            }
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public RealmList<RealmLesson> getLessons() {
        return lessons;
    }

    public void setLessons(RealmList<RealmLesson> lessons) {
        this.lessons = lessons;
    }
}
