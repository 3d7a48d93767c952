/*
 * Holds one student's entry in a session register: id, name, current and earlier attendance
 * records, homework, board and a reception notice, which Gson maps from the annotated JSON keys.
 * Two constructors build deep copies from a storage object or from another SessionStudent,
 * rebuilding homework, board and every attendance record. getOrAddAttendance works on the current
 * attendance list in place. It relies on that list being set, which both constructors do for a
 * non-null source.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.AttendancePreviousRealm;
import org.jalnorel.Jalnorel.model.realm.AttendanceRealm;
import org.jalnorel.Jalnorel.model.realm.SessionStudentRealm;

public class SessionStudent implements Serializable {
    @SerializedName("id")
    private int mId;
    @SerializedName("nom")
    private String mName;
    @SerializedName("assistencia")
    private List<Attendance> mAttendances;
    @SerializedName("assistencia_antares")
    private List<AttendancePrevious> mPreviousAttendances;
    @SerializedName("deures")
    private Homework mHomework;
    @SerializedName("pissarra")
    private Board mBoard;
    /**
     * Selection flag not tied to any JSON key; neither constructor copies the source's value, so
     * an instance built by them starts selected.
     */
    private boolean mAttendanceSelected = true;
    /**
     * Neither constructor copies this notice, so converted and copied students have it null until
     * it is set.
     */
    @SerializedName("receptionNotice")
    private String receptionNotice;

    public SessionStudent(SessionStudentRealm object){
        // A null source leaves the lists, homework and board null.
        if (object == null){
            return;
        }
        this.mId = object.getId();
        this.mName = object.getName();
        // Homework and board are built even when the source has none, so these fields are set for
        // any non-null source.
        this.mHomework = new Homework(object.getHomework());
        this.mBoard = new Board(object.getBoard());
        // Attendance lists become empty when the source has none, so callers and
        // getOrAddAttendance can iterate them.
        List<Attendance> tmpAttendances = new ArrayList<>();
        if (object.getAttendances() != null){
            for (AttendanceRealm tmpAttendance: object.getAttendances()) {
                tmpAttendances.add(new Attendance(tmpAttendance));
            }
        }
        this.mAttendances = tmpAttendances;
        List<AttendancePrevious> tmpPreviousAttendances = new ArrayList<>();
        if (object.getPreviousAttendances() != null){
            for (AttendancePreviousRealm tmpPrevAttendance: object.getPreviousAttendances()) {
                tmpPreviousAttendances.add(new AttendancePrevious(tmpPrevAttendance));
            }
        }
        this.mPreviousAttendances = tmpPreviousAttendances;
    }

    public SessionStudent(SessionStudent object){
        if (object == null){
            return;
        }
        this.mId = object.getId();
        this.mName = object.getName();
        this.mHomework = new Homework(object.getHomework());
        this.mBoard = new Board(object.getBoard());
        List<Attendance> tmpAttendances = new ArrayList<>();
        if (object.getAttendances() != null) {
            for (Attendance tmpAttendance: object.getAttendances()) {
                tmpAttendances.add(new Attendance(tmpAttendance));
            }
        }
        this.mAttendances = tmpAttendances;
        List<AttendancePrevious> tmpPreviousAttendances = new ArrayList<>();
        if (object.getPreviousAttendances() != null) {
            for (AttendancePrevious tmpPrevAttendance: object.getPreviousAttendances()) {
                tmpPreviousAttendances.add(new AttendancePrevious(tmpPrevAttendance));
            }
        }
        this.mPreviousAttendances = tmpPreviousAttendances;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Returns the live list; getOrAddAttendance appends to this same list.
     */
    public List<Attendance> getAttendances() {
        return mAttendances;
    }

    public void setAttendances(List<Attendance> mAttendances) {
        this.mAttendances = mAttendances;
    }

    /**
     * The last attendance record of this type, or a new one appended when there is none, so a
     * rebuilt register reuses the record instead of adding another.
     */
    public Attendance getOrAddAttendance(int type) {
        Attendance attendance = null;
        // The loop has no early exit: with two records of type 2, the second one is returned.
        for (Attendance existing : mAttendances) {
            if (existing.getType() == type) {
                attendance = existing;
            }
        }
        // When nothing matches, the new record is added to the student's own list before it is
        // returned, so it stays part of this student.
        if (attendance == null) {
            attendance = new Attendance();
            mAttendances.add(attendance);
        }
        return attendance;
    }

    public List<AttendancePrevious> getPreviousAttendances() {
        return mPreviousAttendances;
    }

    public void setPreviousAttendances(List<AttendancePrevious> mPreviousAttendances) {
        this.mPreviousAttendances = mPreviousAttendances;
    }

    public Homework getHomework() {
        return mHomework;
    }

    public void setHomework(Homework mHomework) {
        this.mHomework = mHomework;
    }

    public Board getBoard() {
        return mBoard;
    }

    public void setBoard(Board mBoard) {
        this.mBoard = mBoard;
    }

    public boolean isAttendanceSelected() {
        return mAttendanceSelected;
    }

    public void setAttendanceSelected(boolean mAttendanceSelected) {
        this.mAttendanceSelected = mAttendanceSelected;
    }

    public String getReceptionNotice() {
        return receptionNotice;
    }

    public void setReceptionNotice(String receptionNotice) {
        this.receptionNotice = receptionNotice;
    }
}
