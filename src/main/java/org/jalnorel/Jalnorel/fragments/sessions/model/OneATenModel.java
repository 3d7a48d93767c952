package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * Holds one student's 1-to-10 row: the student's name, the mark as text
 * (as the server sends it) and the student id.
 */
public class OneATenModel {

    private String mStudentName;
    private String mRemarks;
    private int mId;

    public OneATenModel(String studentName, String remarks, int id) {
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
