/*
 * Defines the accessor contract for an attendance record holding a String id and an int type,
 * pairing a realmGet$ reader with a realmSet$ writer for each stored field.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * Present, absent, justified and delayed are separate flags, and nothing here keeps them
     * mutually exclusive.
     */
    public boolean realmGet$present();
    public void realmSet$present(boolean value);
    public boolean realmGet$absent();
    public void realmSet$absent(boolean value);
    public boolean realmGet$justified();
    public void realmSet$justified(boolean value);
    public boolean realmGet$delayed();
    public void realmSet$delayed(boolean value);
}
