/*
 * A package-private, Gson-mapped record that describes an event to save: its identity, date and
 * time type, repetition, who it is shared with, and any classroom or inventory booking. The fields
 * are private and have getters but no setters, so their values come from Gson filling them by
 * reflection. The SerializedName keys, which mix English names and short abbreviated keys, fix the
 * JSON shape. Sharing is expressed as "all" flags paired with arrays of ids.
 */
package org.jalnorel.Jalnorel.model.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class SaveEventData implements Serializable {

    /**
     * As a primitive int, the id reads as 0 when its key is absent, while mOverrideId is an
     * Integer and stays null.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("overrideId")
    private Integer mOverrideId;

    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;

    @SerializedName("eventDate")
    private String mDate;
    @SerializedName("timeType")
    private String mTimeType;

    @SerializedName("repeatType")
    private String mRepeatType;
    /**
     * Arrays stay null, not empty, when their key is missing from the JSON, so callers must expect
     * null from every int[] getter.
     */
    @SerializedName("repeatDays")
    private int[] mRepeatDays;
    @SerializedName("endDate")
    private String mEndDate;
    /**
     * An Integer, so a missing frequency stays null rather than becoming 0.
     */
    @SerializedName("frequency")
    private Integer mFrequency;

    @SerializedName("v_cgap")
    private int[] mSharedSubjects;
    @SerializedName("t_usuaris")
    private int[] mSharedUsers;
    /**
     * Each ind_* flag sits beside one or more v_* id arrays, such as ind_alu beside v_cicles_alu
     * and v_cursos_alu. Nothing in this class ties a flag to its arrays, so any rule linking them
     * lives in the code that reads these getters.
     */
    @SerializedName("ind_pd")
    private boolean mSharedWithAllTeachers;

    @SerializedName("v_cicles_pd")
    private int[] mSharedStages;

    @SerializedName("ind_tutors")
    private boolean mSharedWithAllTutors;
    @SerializedName("v_cicles_tutors")
    private int[] mSharedTutorsStages;

    @SerializedName("ind_alu")
    private boolean mSharedWithAllStudents;
    @SerializedName("v_cicles_alu")
    private int[] mSharedStudentsStages;

    @SerializedName("v_cursos_alu")
    private int[] mSharedSchoolCourses;

    @SerializedName("ind_equips")
    private boolean mSharedWithAllTeams;
    @SerializedName("v_equips")
    private int[] mSharedSchoolTeams;

    /**
     * A primitive boolean, so it reads as false when chk_notificar2 is absent.
     */
    @SerializedName("chk_notificar2")
    private boolean mPreviouslyShared;

    /**
     * The booking ids are primitive ints, so an absent classroom or inventory booking reads as 0.
     */
    @SerializedName("id_aula")
    private int mBookedClassroom;
    @SerializedName("id_inventari")
    private int mBookedInventory;
    @SerializedName("v_lloc")
    private String mEventText;

    public int getId() {
        return mId;
    }

    public Integer getOverrideId() {
        return mOverrideId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDate() {
        return mDate;
    }

    public String getTimeType() {
        return mTimeType;
    }

    public String getRepeatType() {
        return mRepeatType;
    }

    public int[] getRepeatDays() {
        return mRepeatDays;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public Integer getFrequency() {
        return mFrequency;
    }

    public int[] getSharedSubjects() {
        return mSharedSubjects;
    }

    public int[] getSharedUsers() {
        return mSharedUsers;
    }

    public boolean isSharedWithAllTeachers() {
        return mSharedWithAllTeachers;
    }

    public int[] getSharedStages() {
        return mSharedStages;
    }

    public boolean isSharedWithAllTutors() {
        return mSharedWithAllTutors;
    }

    public int[] getSharedTutorsStages() {
        return mSharedTutorsStages;
    }

    public boolean isSharedWithAllStudents() {
        return mSharedWithAllStudents;
    }

    public int[] getSharedStudentsStages() {
        return mSharedStudentsStages;
    }

    public int[] getSharedSchoolCourses() {
        return mSharedSchoolCourses;
    }

    public boolean isSharedWithAllTeams() {
        return mSharedWithAllTeams;
    }

    public int[] getSharedSchoolTeams() {
        return mSharedSchoolTeams;
    }

    public boolean isPreviouslyShared() {
        return mPreviouslyShared;
    }

    public int getBookedClassroom() {
        return mBookedClassroom;
    }

    public String getEventText() {
        return mEventText;
    }

    public int getBookedInventory() {
        return mBookedInventory;
    }
}
