/*
 * Realm-persisted snapshot of a student in a session, built from a SessionStudent. The nested
 * homework, board and both attendance collections are converted into their Realm counterparts. The
 * converting constructor builds this whole graph at once. Afterwards the getters hand out the
 * stored lists and child objects themselves, so changes made through them change this object's
 * state.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.Attendance;
import org.jalnorel.Jalnorel.model.sessions.AttendancePrevious;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class SessionStudentRealm extends RealmObject {

    private int id;
    private String name;
    private RealmList<AttendanceRealm> attendances;
    private RealmList<AttendancePreviousRealm> previousAttendances;
    private HomeworkRealm homework;
    private BoardRealm board;

    public SessionStudentRealm(){
    }

    public SessionStudentRealm(SessionStudent student){

        // A null student gives an object with id 0 and a null name, null lists, null homework and
        // null board.
        if(student == null)
            return;

        setId(student.getId());
        setName(student.getName());
        // The homework and board wrappers are created even when the student's own homework or
        // board is null; what they then hold is decided by their constructors.
        setHomework(new HomeworkRealm(student.getHomework()));
        setBoard(new BoardRealm(student.getBoard()));

        // A new list is set even when the source collection is null, so missing attendances are
        // stored as an empty list rather than null. For example, 3 attendances and null previous
        // attendances give lists of size 3 and 0.
        RealmList<AttendanceRealm> attendanceRealms = new RealmList<>();
        if(student.getAttendances() != null) {
            for (Attendance attendance : student.getAttendances()) {
                attendanceRealms.add(new AttendanceRealm(attendance));
            }
        }
        setAttendances(attendanceRealms);

        RealmList<AttendancePreviousRealm> attendancePreviousRealms = new RealmList<>();
        if(student.getPreviousAttendances() != null) {
            for (AttendancePrevious attendancePrevious : student.getPreviousAttendances()) {
                attendancePreviousRealms.add(new AttendancePreviousRealm(attendancePrevious));
            }
        }
        setPreviousAttendances(attendancePreviousRealms);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<AttendanceRealm> getAttendances() {
        return attendances;
    }

    public void setAttendances(RealmList<AttendanceRealm> attendances) {
        this.attendances = attendances;
    }

    public RealmList<AttendancePreviousRealm> getPreviousAttendances() {
        return previousAttendances;
    }

    public void setPreviousAttendances(RealmList<AttendancePreviousRealm> previousAttendances) {
        this.previousAttendances = previousAttendances;
    }

    public HomeworkRealm getHomework() {
        return homework;
    }

    public void setHomework(HomeworkRealm homework) {
        this.homework = homework;
    }

    public BoardRealm getBoard() {
        return board;
    }

    public void setBoard(BoardRealm board) {
        this.board = board;
    }
}
