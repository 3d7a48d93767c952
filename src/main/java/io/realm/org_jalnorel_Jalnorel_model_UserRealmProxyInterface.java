/*
 * Defines the accessor contract for a stored user record. Each persisted field gets a realmGet$
 * reader and a realmSet$ writer, and Realm's generated proxy class implements them so that reads
 * and writes on a managed object go through the database instead of plain Java fields.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_UserRealmProxyInterface {
    /**
     * The int and boolean accessors use primitives, so unlike the String accessors they can never
     * return or accept null.
     */
    public int realmGet$globalUserId();
    public void realmSet$globalUserId(int value);
    public String realmGet$endpoint();
    public void realmSet$endpoint(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$attendanceType();
    public void realmSet$attendanceType(String value);
    public int realmGet$teacherAttendance();
    public void realmSet$teacherAttendance(int value);
    public String realmGet$oauthToken();
    public void realmSet$oauthToken(String value);
    public String realmGet$oauthID();
    public void realmSet$oauthID(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public int realmGet$userType();
    public void realmSet$userType(int value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public boolean realmGet$offlineMode();
    public void realmSet$offlineMode(boolean value);
    public String realmGet$secret();
    public void realmSet$secret(String value);
}
