/*
 * Pairs a string key with a list of item definitions, so keyed item lists can be stored as
 * ordinary records.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.items.ItemRealm;

public interface org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList<ItemRealm> realmGet$value();
    public void realmSet$value(RealmList<ItemRealm> value);
}
