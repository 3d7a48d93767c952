/*
 * Accessors for a term: an integer id, a name, a closed flag, and the list of item groups
 * belonging to it. Session days reach a term through their term field.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm;

public interface org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface {
    public int realmGet$termId();
    public void realmSet$termId(int value);
    public String realmGet$termName();
    public void realmSet$termName(String value);
    public boolean realmGet$closed();
    public void realmSet$closed(boolean value);
    public RealmList<GroupWithItemsRealm> realmGet$groupWithItems();
    public void realmSet$groupWithItems(RealmList<GroupWithItemsRealm> value);
}
