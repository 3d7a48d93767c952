package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * One student's homework row: done, not done or not collected, with remarks. The homework id is
 * kept so that a new Homework made for the student carries it.
 */
public class HomeworkModel {

    private String mStudentName;
    private String mRemarks;
    private boolean mDone;
    private boolean mNotDone;
    private boolean mNotCollected;
    private String mHomeworkID;

    public HomeworkModel(String studentName, String remarks, boolean done, boolean notDone,
                         boolean notCollected, String homeworkId) {
        mStudentName = studentName;
        mRemarks = remarks;
        mDone = done;
        mNotDone = notDone;
        mNotCollected = notCollected;
        mHomeworkID = homeworkId;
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

    public boolean ismDone() {
        return mDone;
    }

    public void setmDone(boolean done) {
        mDone = done;
    }

    public boolean ismNotDone() {
        return mNotDone;
    }

    public void setmNotDone(boolean notDone) {
        mNotDone = notDone;
    }

    public boolean ismNotCollected() {
        return mNotCollected;
    }

    public void setmNotCollected(boolean notCollected) {
        mNotCollected = notCollected;
    }

    public String getmHomeworkID() {
        return mHomeworkID;
    }
}
