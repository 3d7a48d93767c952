/*
 * Serializable record of an earlier attendance for one subject, holding the subject name, a
 * schedule string and three flags. Gson fills it from JSON, and two constructors copy it from
 * another instance or from an AttendancePreviousRealm. Unlike Attendance, no fallback text is
 * applied: null strings are copied as null.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.AttendancePreviousRealm;

public class AttendancePrevious implements Serializable {

    @SerializedName("nom_assignatura")
    private String mSubjectName;

    @SerializedName("absencia")
    private boolean mAbsent;

    @SerializedName("retart")
    private boolean mDelayed;

    @SerializedName("justificat")
    private boolean mJustified;

    /**
     * Filled from the "horari" key and read back through getDuration.
     */
    @SerializedName("horari")
    private String mDuration;

    /**
     * A null source leaves the strings null and the flags false; otherwise strings are shared by
     * reference, String being immutable.
     */
    public AttendancePrevious(AttendancePrevious attendance) {
        if (attendance == null) {
            return;
        }

        mSubjectName = attendance.getSubjectName();
        mDuration = attendance.getDuration();
        mAbsent = attendance.isAbsent();
        mDelayed = attendance.isDelayed();
        mJustified = attendance.isJustified();
    }

    /**
     * Same field-by-field copy from the realm object, with the same null handling.
     */
    public AttendancePrevious(AttendancePreviousRealm attendancePreviousRealm) {
        if (attendancePreviousRealm == null) {
            return;
        }

        mSubjectName = attendancePreviousRealm.getSubjectName();
        mDuration = attendancePreviousRealm.getDuration();
        mAbsent = attendancePreviousRealm.isAbsent();
        mDelayed = attendancePreviousRealm.isDelayed();
        mJustified = attendancePreviousRealm.isJustified();
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String subjectName) {
        mSubjectName = subjectName;
    }

    public boolean isAbsent() {
        return mAbsent;
    }

    public void setAbsent(boolean absent) {
        mAbsent = absent;
    }

    public boolean isDelayed() {
        return mDelayed;
    }

    public void setDelayed(boolean delayed) {
        mDelayed = delayed;
    }

    public boolean isJustified() {
        return mJustified;
    }

    public void setJustified(boolean justified) {
        mJustified = justified;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }
}
