/*
 * Serializable attendance record for one session, filled by Gson from JSON keys or copied from an
 * AttendanceRealm or another Attendance. Four independent flags start false and the int type
 * starts at 0; nothing here keeps the flags mutually exclusive. Reads of the id go through getId,
 * which substitutes "noid" for a missing id.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.AttendanceRealm;

public class Attendance implements Serializable {

    @SerializedName("id_assistencia")
    private String mId;

    @SerializedName("absencia")
    private boolean mAbsent = false;

    @SerializedName("retard")
    private boolean mDelayed = false;

    @SerializedName("justificat")
    private boolean mJustified = false;

    @SerializedName("present")
    private boolean mPresent = false;

    @SerializedName("tipus")
    private int mType;

    public Attendance() {
    }

    /**
     * A null realm returns early and leaves every field at its default.
     */
    public Attendance(AttendanceRealm attendanceRealm) {
        if (attendanceRealm == null) {
            return;
        }

        // Precondition: the realm id must be non-null, since new String(null) throws
        // NullPointerException; the result is a distinct String object.
        mId = new String(attendanceRealm.getId());
        mAbsent = attendanceRealm.isAbsent();
        mDelayed = attendanceRealm.isDelayed();
        mJustified = attendanceRealm.isJustified();
        mPresent = attendanceRealm.isPresent();
        mType = attendanceRealm.getType();
    }

    public Attendance(Attendance attendance) {
        if (attendance == null) {
            return;
        }

        // Uses getId rather than the field, so a source with a null id gives a copy whose id is
        // the literal "noid", not null.
        mId = attendance.getId();
        mAbsent = attendance.isAbsent();
        mDelayed = attendance.isDelayed();
        mJustified = attendance.isJustified();
        mPresent = attendance.isPresent();
        mType = attendance.getType();
    }

    public String getId() {
        // The fallback keeps callers from seeing null; setId(null) makes the field null again
        // while this still returns "noid".
        return mId == null ? "noid" : mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean isAbsent() {
        return mAbsent;
    }

    public void setAbsent(boolean mAbsent) {
        this.mAbsent = mAbsent;
    }

    public boolean isDelayed() {
        return mDelayed;
    }

    public void setDelayed(boolean mDelayed) {
        this.mDelayed = mDelayed;
    }

    public boolean isJustified() {
        return mJustified;
    }

    public void setJustified(boolean mJustified) {
        this.mJustified = mJustified;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isPresent() {
        return mPresent;
    }

    public void setPresent(boolean mPresent) {
        this.mPresent = mPresent;
    }
}
