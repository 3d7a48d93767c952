package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * Holds one student's free-text row: the student's name, the text and the
 * student id.
 */
public class TextLliureModel {

    private String mStudentName;
    private String mRemarks;
    private int mId;

    public TextLliureModel(String studentName, String remarks, int id) {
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
