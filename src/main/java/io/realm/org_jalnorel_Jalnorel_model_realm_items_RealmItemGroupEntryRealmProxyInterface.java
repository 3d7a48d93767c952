/*
 * Ties a string id and an item string to a session day record, linking item data back to the day
 * it belongs to.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;

public interface org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$item();
    public void realmSet$item(String value);
    public SessionDayRealm realmGet$sessionDay();
    public void realmSet$sessionDay(SessionDayRealm value);
}
