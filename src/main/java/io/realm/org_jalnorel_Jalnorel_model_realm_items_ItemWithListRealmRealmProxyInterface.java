/*
 * Joins one item definition to the list of per-student entries for that item, so an item and its
 * student records are read together.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.items.ItemRealm;
import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;

public interface org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxyInterface {
    public ItemRealm realmGet$item();
    public void realmSet$item(ItemRealm value);
    public RealmList<StudentItemsRealm> realmGet$items();
    public void realmSet$items(RealmList<StudentItemsRealm> value);
}
