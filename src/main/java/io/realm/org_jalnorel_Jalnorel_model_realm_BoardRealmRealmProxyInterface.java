/*
 * Defines the accessor contract for a board entry, with one realmGet$/realmSet$ pair per stored
 * field for Realm's generated proxy to implement.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxyInterface {
    public String realmGet$boardId();
    public void realmSet$boardId(String value);
    public String realmGet$observations();
    public void realmSet$observations(String value);
    /**
     * notAsked and asked are two separate booleans, so both can be true at once.
     */
    public boolean realmGet$notAsked();
    public void realmSet$notAsked(boolean value);
    public boolean realmGet$asked();
    public void realmSet$asked(boolean value);
    public String realmGet$note();
    public void realmSet$note(String value);
}
