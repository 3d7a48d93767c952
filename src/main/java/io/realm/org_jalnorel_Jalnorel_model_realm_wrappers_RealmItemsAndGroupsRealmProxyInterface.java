/*
 * Pairs one item-group entry with one item-with-list record, joining the entry's session-day link
 * to the item and its per-student data.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry;

public interface org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface {
    public RealmItemGroupEntry realmGet$itemGroupEntry();
    public void realmSet$itemGroupEntry(RealmItemGroupEntry value);
    public ItemWithListRealm realmGet$itemWithList();
    public void realmSet$itemWithList(ItemWithListRealm value);
}
