package io.realm;

/**
 * Realm accessors for ConfigRealm, one getter and setter pair per persisted field.
 */
public interface org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
