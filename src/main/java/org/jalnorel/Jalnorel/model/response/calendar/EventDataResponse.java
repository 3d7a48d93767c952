/*
 * Holds the fields of one calendar event as sent by the server, filled by Gson through the
 * @SerializedName keys rather than by a constructor or setters. Fields absent from the JSON stay
 * null, so every getter can return null, including the Integer ones. The recipient keys v_cgap,
 * t_usuaris, v_cicles_*, v_cursos_alu and v_equips are the same ones OtherAddressesResponse reads.
 * Here, though, they carry plain integer lists instead of objects.
 */
package org.jalnorel.Jalnorel.model.response.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EventDataResponse implements Serializable {

    @SerializedName("id")
    private Integer mId;

    @SerializedName("overrideId")
    private Integer mOverrideId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    /**
     * Dates and times are kept as the raw strings from the JSON; nothing here parses them or
     * checks their format.
     */
    @SerializedName("eventDate")
    private String mDate;

    @SerializedName("timeType")
    private String mTimeType;

    @SerializedName("repeatType")
    private String mRepeatType;

    /**
     * Gson converts the JSON object's string keys to Integer, so {"1":2} becomes key 1 with value
     * 2. A key that is not numeric makes the parse fail.
     */
    @SerializedName("repeatDays")
    private Map<Integer, Integer> mRepeatDays;

    @SerializedName("endDate")
    private String mEndDate;

    @SerializedName("frequency")
    private Integer mFrequency;

    @SerializedName("v_cgap")
    private List<Integer> mStudentsOfTheSubjects;

    @SerializedName("t_usuaris")
    private List<Integer> mOtherAddressesShare;

    /**
     * The ind_* and chk_notificar2 values are Integer, not Boolean, so the is... getters below
     * return a number or null and callers must compare it themselves.
     */
    @SerializedName("ind_pd")
    private Integer mSharedWithAllTeachers;

    @SerializedName("v_cicles_pd")
    private List<Integer> mTeachersPerCycle;

    @SerializedName("ind_tutors")
    private Integer mSharedWithAllTutors;

    @SerializedName("v_cicles_tutors")
    private List<Integer> mTutorsPerCycle;

    @SerializedName("ind_alu")
    private Integer mSharedWithAllStudents;

    @SerializedName("v_cicles_alu")
    private List<Integer> mStudentsPerCycle;

    @SerializedName("v_cursos_alu")
    private List<Integer> mStudentsPerYear;

    @SerializedName("ind_equips")
    private Integer mSharedWithAllTeams;

    @SerializedName("v_equips")
    private List<Integer> mTeamMembers;

    @SerializedName("chk_notificar2")
    private Integer mPreviouslyShared;

    @SerializedName("v_lloc")
    private String mEventLocalization;

    /**
     * These later fields use plain names without the m prefix. Gson maps them only through the
     * annotation, so renaming a Java field is harmless, but changing the key string breaks the
     * mapping.
     */
    @SerializedName("duration")
    private Integer duration;

    @SerializedName("time")
    private String timeStart;

    @SerializedName("id_inventari")
    private Integer inventoryId;

    @SerializedName("nom_inventari")
    private String inventoryName;

    @SerializedName("id_aula")
    private Integer roomId;

    @SerializedName("nom_aula")
    private String roomName;

    public Integer getId() {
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

    public Map<Integer, Integer> getRepeatDays() {
        return mRepeatDays;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public Integer getFrequency() {
        return mFrequency;
    }

    public List<Integer> getStudentsOfTheSubjects() {
        return mStudentsOfTheSubjects;
    }

    public List<Integer> getOtherAddressesShare() {
        return mOtherAddressesShare;
    }

    /**
     * Despite the is prefix, this returns the raw Integer, or null when ind_pd was absent.
     */
    public Integer isSharedWithAllTeachers() {
        return mSharedWithAllTeachers;
    }

    public List<Integer> getTeachersPerCycle() {
        return mTeachersPerCycle;
    }

    public Integer isSharedWithAllTutors() {
        return mSharedWithAllTutors;
    }

    public List<Integer> getTutorsPerCycle() {
        return mTutorsPerCycle;
    }

    public Integer isSharedWithAllStudents() {
        return mSharedWithAllStudents;
    }

    public List<Integer> getStudentsPerCycle() {
        return mStudentsPerCycle;
    }

    public List<Integer> getStudentsPerYear() {
        return mStudentsPerYear;
    }

    public Integer isSharedWithAllTeams() {
        return mSharedWithAllTeams;
    }

    public List<Integer> getTeamMembers() {
        return mTeamMembers;
    }

    public Integer isPreviouslyShared() {
        return mPreviouslyShared;
    }

    public String getLocalization() {
        return mEventLocalization;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    /**
     * The inventory and room id and name come under separate keys and are not checked against each
     * other, so either one can be null on its own.
     */
    public Integer getInventoryId() {
        return inventoryId;
    }

    public String getRoomName() {
        return roomName;
    }

    public Integer getRoomId() {
        return roomId;
    }
}
