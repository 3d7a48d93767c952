/*
 * Has the same shape as the file-data accessors but for links: name, description, a visibility
 * flag and the link string, each with a getter and setter.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$visible();
    public void realmSet$visible(boolean value);
    public String realmGet$link();
    public void realmSet$link(String value);
}
