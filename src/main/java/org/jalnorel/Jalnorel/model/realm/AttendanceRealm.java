/*
 * Stores one attendance record as a Realm object: an id, a type number, and present, absent,
 * delayed and justified flags, copied from an Attendance. As in the other Realm classes here, the
 * public accessors call the realmGet$ and realmSet$ pairs rather than the fields, so an overriding
 * proxy subclass decides where the data lives. Each flag is copied and set on its own, and none is
 * derived from another.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxyInterface;

import org.jalnorel.Jalnorel.model.sessions.Attendance;

public class AttendanceRealm extends RealmObject
        implements org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxyInterface {

    private String id;
    private boolean absent;
    private boolean delayed;
    private boolean justified;
    private boolean present;
    private int type;

    public AttendanceRealm() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Context injection comes first, so that the following realmSet$ calls reach storage on a
     * managed proxy. A null Attendance returns early, leaving id null, type 0 and every flag
     * false.
     */
    public AttendanceRealm(Attendance attendanceRealm) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (attendanceRealm == null)
            return;

        // Copies all six values as they are; a null id stays null.
        realmSet$id(attendanceRealm.getId());
        realmSet$absent(attendanceRealm.isAbsent());
        realmSet$delayed(attendanceRealm.isDelayed());
        realmSet$justified(attendanceRealm.isJustified());
        realmSet$present(attendanceRealm.isPresent());
        realmSet$type(attendanceRealm.getType());
    }


    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public boolean isAbsent() {
        return realmGet$absent();
    }

    public void setAbsent(boolean absent) {
        realmSet$absent(absent);
    }

    public boolean isDelayed() {
        return realmGet$delayed();
    }

    public void setDelayed(boolean delayed) {
        realmSet$delayed(delayed);
    }

    public boolean isJustified() {
        return realmGet$justified();
    }

    public void setJustified(boolean justified) {
        realmSet$justified(justified);
    }

    /**
     * type is a bare int, and this class defines no meaning for its values.
     */
    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public boolean isPresent() {
        return realmGet$present();
    }

    public void setPresent(boolean present) {
        realmSet$present(present);
    }

    /**
     * Proxy-interface accessors that hold the unmanaged field storage; each public getter and
     * setter above goes through one of these.
     */
    @Override
    public boolean realmGet$absent() {
        return absent;
    }

    @Override
    public boolean realmGet$delayed() {
        return delayed;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$justified() {
        return justified;
    }

    @Override
    public boolean realmGet$present() {
        return present;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$absent(boolean absent) {
        this.absent = absent;
    }

    @Override
    public void realmSet$delayed(boolean delayed) {
        this.delayed = delayed;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$justified(boolean justified) {
        this.justified = justified;
    }

    @Override
    public void realmSet$present(boolean present) {
        this.present = present;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
