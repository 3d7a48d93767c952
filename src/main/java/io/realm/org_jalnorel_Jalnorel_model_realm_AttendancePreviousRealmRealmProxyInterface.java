/*
 * Defines the accessor contract for a past attendance entry, with one realmGet$/realmSet$ pair per
 * stored field for Realm's generated proxy to implement.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxyInterface {
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$subjectName();
    public void realmSet$subjectName(String value);
    /**
     * Absent, justified and delayed are independent booleans, and nothing here restricts how they
     * combine.
     */
    public boolean realmGet$absent();
    public void realmSet$absent(boolean value);
    public boolean realmGet$justified();
    public void realmSet$justified(boolean value);
    public boolean realmGet$delayed();
    public void realmSet$delayed(boolean value);
}
