/*
 * Describes a named group under a string key, holding a list of items that are each paired with
 * their per-student entries.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;

public interface org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<ItemWithListRealm> realmGet$itemWithListRealmList();
    public void realmSet$itemWithListRealmList(RealmList<ItemWithListRealm> value);
}
