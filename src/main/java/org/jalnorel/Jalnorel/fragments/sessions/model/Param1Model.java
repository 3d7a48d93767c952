package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * Holds one student's row of a text parameter: the student's name, the
 * value and the student id.
 */
public class Param1Model {

    private String mStudentName;
    private String mRemarks;
    private int mId;

    public Param1Model(String studentName, String remarks, int id) {
        mStudentName = studentName;
        mRemarks = remarks;
        mId = id;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public String getmRemarks() {
        return mRemarks;
    }

    public void setmRemarks(String remarks) {
        mRemarks = remarks;
    }

    public int getId() {
        return mId;
    }
}
