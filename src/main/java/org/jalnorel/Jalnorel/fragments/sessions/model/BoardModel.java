package org.jalnorel.Jalnorel.fragments.sessions.model;

/**
 * One student's board row: went up or did not go up, with remarks and a mark. The board id is
 * kept so that a new Board made for the student carries it.
 */
public class BoardModel {

    private boolean mDoesntGoUP;
    private boolean mGoesUp;
    private String mStudentName;
    private String mRemarks;
    private String mNote;
    private String mBoardId;

    public BoardModel(boolean doesntGoUp, boolean goesUp, String studentName, String remarks,
                      String note, String boardId) {
        mDoesntGoUP = doesntGoUp;
        mGoesUp = goesUp;
        mStudentName = studentName;
        mRemarks = remarks;
        mNote = note;
        mBoardId = boardId;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public boolean isGoesUp() {
        return mGoesUp;
    }

    public void setGoesUp(boolean goesUp) {
        mGoesUp = goesUp;
    }

    public boolean isDoesntGoUP() {
        return mDoesntGoUP;
    }

    public void setDoesntGoUP(boolean doesntGoUP) {
        mDoesntGoUP = doesntGoUP;
    }

    public String getmRemarks() {
        return mRemarks;
    }

    public void setmRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getmNote() {
        return mNote;
    }

    public void setmNote(String note) {
        mNote = note;
    }

    public String getBoardId() {
        return mBoardId;
    }
}
