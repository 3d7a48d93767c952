/*
 * Holds one student's answer to a yes/no parameter as two separate flags, along with a fixed name
 * and student id. Each flag has its own setter, so setting one never changes the other.
 */
package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * One student's yes/no row. Both flags false means no answer yet.
 */
public class SiNoModel {

    private String mStudentName;
    private boolean mSi;
    private boolean mNo;
    private int mStudentId;

    public SiNoModel(String studentName, boolean si, boolean no, int studentId) {
        mStudentName = studentName;
        mSi = si;
        mNo = no;
        mStudentId = studentId;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public boolean ismSi() {
        return mSi;
    }

    public void setmSi(boolean si) {
        mSi = si;
    }

    public boolean ismNo() {
        return mNo;
    }

    public void setmNo(boolean no) {
        mNo = no;
    }

    /**
     * Returns the id given at construction; no setter exists, so it stays fixed for the row's
     * life.
     */
    public int getmStudentId() {
        return mStudentId;
    }
}
