/*
 * Stores one earlier attendance entry (subject name, duration, and absent, delayed and justified
 * flags) as a Realm object, copied from an AttendancePrevious. Each public getter and setter calls
 * the matching realmGet$ or realmSet$ method instead of touching the field. A subclass that
 * overrides those methods, such as a managed proxy, therefore takes over where values are read and
 * written. On a plain instance they just use the fields.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxyInterface;

import org.jalnorel.Jalnorel.model.sessions.AttendancePrevious;

public class AttendancePreviousRealm extends RealmObject
        implements org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxyInterface {

    private String subjectName;
    private String duration;
    private boolean absent;
    private boolean delayed;
    private boolean justified;

    public AttendancePreviousRealm() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before the first realmSet$ call, since on a managed proxy those
     * calls reach Realm storage. A null source is allowed and leaves the strings null and the
     * flags false.
     */
    public AttendancePreviousRealm(AttendancePrevious attendanceRealm) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (attendanceRealm == null)
            return;

        // Values are copied as they are; null strings are not turned into "", unlike in BoardRealm
        // and ConfigRealm.
        realmSet$subjectName(attendanceRealm.getSubjectName());
        realmSet$duration(attendanceRealm.getDuration());
        realmSet$absent(attendanceRealm.isAbsent());
        realmSet$delayed(attendanceRealm.isDelayed());
        realmSet$justified(attendanceRealm.isJustified());
    }


    public String getSubjectName() {
        return realmGet$subjectName();
    }

    public void setSubjectName(String subjectName) {
        realmSet$subjectName(subjectName);
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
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
     * Plain field accessors required by the proxy interface; they are the only code in this class
     * that touches the fields.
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
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public boolean realmGet$justified() {
        return justified;
    }

    @Override
    public String realmGet$subjectName() {
        return subjectName;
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
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$justified(boolean justified) {
        this.justified = justified;
    }

    @Override
    public void realmSet$subjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
