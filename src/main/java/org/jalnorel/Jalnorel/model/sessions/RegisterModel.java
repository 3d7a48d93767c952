/*
 * One row of a class register: a student's name and numeric id, attendance, homework and board
 * statuses typed by enums from RegisterStatusUtils, and a justified flag. It has no JSON mapping
 * and no realm constructor; values come only through the full constructor and the setters. Nothing
 * here checks the statuses against each other, so the justified flag may be set alongside any
 * attendance status.
 */
package org.jalnorel.Jalnorel.model.sessions;

import org.jalnorel.Jalnorel.utils.RegisterStatusUtils.AttendanceStatusType;
import org.jalnorel.Jalnorel.utils.RegisterStatusUtils.BoardStatusType;
import org.jalnorel.Jalnorel.utils.RegisterStatusUtils.HomeworkStatusType;

public class RegisterModel {

    private String mStudentName;
    /**
     * Numeric id, unlike the String ids of the session records.
     */
    private int mStudentId;
    private AttendanceStatusType mAttendanceStatus;
    private HomeworkStatusType mHomeworkStatus;
    private BoardStatusType mBoardStatus;
    /**
     * Kept apart from mAttendanceStatus and exposed through isJustified and setJustified.
     */
    private boolean mIsJustified;

    /**
     * Stores every argument as given, with no null checks, so any status may be null and its
     * getter returns it unchanged.
     */
    public RegisterModel(String mStudentName, int mStudentId,
                         AttendanceStatusType mAttendanceStatus,
                         HomeworkStatusType mHomeworkStatus,
                         BoardStatusType mBoardStatus,
                         boolean mIsJustified) {
        this.mStudentName = mStudentName;
        this.mStudentId = mStudentId;
        this.mAttendanceStatus = mAttendanceStatus;
        this.mHomeworkStatus = mHomeworkStatus;
        this.mBoardStatus = mBoardStatus;
        this.mIsJustified = mIsJustified;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        this.mStudentName = studentName;
    }

    public int getStudentId() {
        return mStudentId;
    }

    public void setStudentId(int studentId) {
        this.mStudentId = studentId;
    }

    public AttendanceStatusType getAttendanceStatus() {
        return mAttendanceStatus;
    }

    public void setAttendanceStatus(AttendanceStatusType attendanceStatus) {
        mAttendanceStatus = attendanceStatus;
    }

    public HomeworkStatusType getHomeworkStatus() {
        return mHomeworkStatus;
    }

    public void setHomeworkStatus(HomeworkStatusType homeworkStatus) {
        mHomeworkStatus = homeworkStatus;
    }

    public BoardStatusType getBoardStatus() {
        return mBoardStatus;
    }

    public void setBoardStatus(BoardStatusType boardStatus) {
        mBoardStatus = boardStatus;
    }

    public boolean isJustified() {
        return mIsJustified;
    }

    public void setJustified(boolean justified) {
        mIsJustified = justified;
    }
}
