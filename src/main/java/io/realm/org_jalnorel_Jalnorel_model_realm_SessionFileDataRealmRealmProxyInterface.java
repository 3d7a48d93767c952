/*
 * Pairs a getter and setter for each field of a session file entry: name, description, document
 * type and file path as strings, and visible as a boolean.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$visible();
    public void realmSet$visible(boolean value);
    public String realmGet$documentType();
    public void realmSet$documentType(String value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
}
