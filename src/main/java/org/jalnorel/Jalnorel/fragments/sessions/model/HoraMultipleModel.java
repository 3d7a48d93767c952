/*
 * Holds one student's row for a from/to hour parameter, built from a stored session value. The
 * student name and id are fixed at construction, while both hours can be replaced through their
 * setters after the row is shown.
 */
package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * One student's from/to row. Both hours are "HHmm", or "" when not chosen yet.
 */
public class HoraMultipleModel {

    private String mStudentName;
    private String mFromHour;
    private String mToHour;
    /**
     * The session student's id, which the register fragment also uses to match the stored
     * parameter to this row.
     */
    private int mStudentId;

    public HoraMultipleModel(String studentName, String fromHour, String toHour, int studentId) {
        mStudentName = studentName;
        mFromHour = fromHour;
        mToHour = toHour;
        mStudentId = studentId;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public String getmFromHour() {
        return mFromHour;
    }

    public void setmFromHour(String fromHour) {
        mFromHour = fromHour;
    }

    public String getmToHour() {
        return mToHour;
    }

    public void setmToHour(String toHour) {
        mToHour = toHour;
    }

    public int getStudentId() {
        return mStudentId;
    }
}
