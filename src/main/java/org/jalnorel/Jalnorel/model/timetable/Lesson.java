/*
 * A timetable lesson: start and end hour strings, an interval, a name, a type, a class name and a
 * cgap id. Gson maps these fields from the JSON keys, and @Expose marks each field for Gson
 * builders that filter on that annotation. A Lesson is built empty for Gson or copied field by
 * field from a RealmLesson. The cgap id is stored as a string but read and written as an Integer.
 */
package org.jalnorel.Jalnorel.model.timetable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.realm.timetable.RealmLesson;

public class Lesson {

    @Expose
    @SerializedName("hora_inici")
    private String mStartHour;
    @Expose
    @SerializedName("hora_final")
    private String mEndHour;
    @Expose
    @SerializedName("dif_horaria")
    private int mTimeInterval;
    @Expose
    @SerializedName("nom_assignatura")
    private String mLessonName;
    @Expose
    @SerializedName("tipus_assignatura")
    private int mLessonType;
    @Expose
    @SerializedName("classe")
    private String mClassName;
    @Expose
    @SerializedName("id_cgap")
    private String mCgap;


    /**
     * A no-argument constructor that Gson can use before filling the fields from JSON.
     */
    public Lesson() {
        // do nothing
    }

    /**
     * A null realmLesson leaves every field at its default: strings null and ints 0.
     */
    public Lesson(RealmLesson realmLesson) {
        if (realmLesson == null) {
            return;
        }
        mStartHour = realmLesson.getStartHour();
        mEndHour = realmLesson.getEndHour();
        mTimeInterval = realmLesson.getTimeInterval();
        mLessonName = realmLesson.getLessonName();
        mLessonType = realmLesson.getLessonType();
        mClassName = realmLesson.getClassName();
        // Goes through setCgap so that the Integer is stored in its string form.
        setCgap(realmLesson.getCgap());
    }

    public String getStartHour() {
        return mStartHour;
    }

    public void setStartHour(String startHour) {
        mStartHour = startHour;
    }

    public String getEndHour() {
        return mEndHour;
    }

    public void setEndHour(String endHour) {
        mEndHour = endHour;
    }

    public int getTimeInterval() {
        return mTimeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        mTimeInterval = timeInterval;
    }

    public String getLessonName() {
        return mLessonName;
    }

    public void setLessonName(String lessonName) {
        mLessonName = lessonName;
    }

    public int getLessonType() {
        return mLessonType;
    }

    public void setLessonType(int lessonType) {
        mLessonType = lessonType;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        mClassName = className;
    }

    /**
     * Conversion examples: null gives null, an empty string gives 0, and "12" gives 12.
     * Non-numeric text that came from JSON makes Integer.valueOf throw NumberFormatException.
     */
    public Integer getCgap() {
        if (mCgap == null) {
            return null;
        }
        return mCgap.isEmpty() ? 0 : Integer.valueOf(mCgap);
    }

    public void setCgap(Integer cgap) {
        // null stays null, so getCgap can tell an absent id apart from 0. For example, 7 is stored
        // as "7".
        mCgap = cgap == null ? null : String.valueOf(cgap);
    }
}
