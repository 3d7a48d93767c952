package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * One student's row of the phone attendance list. The flags are a copy of one attendance record
 * and are changed apart from it; the fragment and its adapters keep both in step.
 */
public class AttendanceModel {

    private boolean mAbsense;
    private boolean mLates;
    private boolean mPresent;
    private boolean mAuthorized;
    private String mStudentName;
    private int mStudentId;
    private String mReceptionNotice;

    public AttendanceModel(boolean absence, boolean late, boolean present, boolean justified,
                           String studentName, int studentId, String receptionNotice) {
        mAbsense = absence;
        mLates = late;
        mPresent = present;
        mAuthorized = justified;
        mStudentName = studentName;
        mStudentId = studentId;
        mReceptionNotice = receptionNotice;
    }

    public int getStudentId() {
        return mStudentId;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public String getmReceptionNotice() {
        return mReceptionNotice;
    }

    public boolean ismAbsense() {
        return mAbsense;
    }

    public void setmAbsense(boolean absense) {
        mAbsense = absense;
    }

    public boolean ismLates() {
        return mLates;
    }

    public void setmLates(boolean lates) {
        mLates = lates;
    }

    public boolean ismPresent() {
        return mPresent;
    }

    public void setmPresent(boolean present) {
        mPresent = present;
    }

    public boolean ismAuthorized() {
        return mAuthorized;
    }

    public void setmAuthorized(boolean authorized) {
        mAuthorized = authorized;
    }
}
