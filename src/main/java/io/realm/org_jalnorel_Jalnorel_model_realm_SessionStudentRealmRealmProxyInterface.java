/*
 * Accessors for a student inside a session: numeric id and name, one homework record, one board
 * record, and two attendance lists, current and previous, each typed to its own Realm model.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.AttendancePreviousRealm;
import org.jalnorel.Jalnorel.model.realm.AttendanceRealm;
import org.jalnorel.Jalnorel.model.realm.BoardRealm;
import org.jalnorel.Jalnorel.model.realm.HomeworkRealm;

public interface org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public HomeworkRealm realmGet$homework();
    public void realmSet$homework(HomeworkRealm value);
    public RealmList<AttendanceRealm> realmGet$attendances();
    public void realmSet$attendances(RealmList<AttendanceRealm> value);
    public BoardRealm realmGet$board();
    public void realmSet$board(BoardRealm value);
    /**
     * Previous attendances use a different model type from current ones, so neither list can hold
     * the other's records.
     */
    public RealmList<AttendancePreviousRealm> realmGet$previousAttendances();
    public void realmSet$previousAttendances(RealmList<AttendancePreviousRealm> value);
}
