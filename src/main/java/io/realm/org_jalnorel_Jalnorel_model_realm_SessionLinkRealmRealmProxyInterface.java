/*
 * Holds two lists of session link entries, generic and specific, mirroring the file container but
 * typed to link-data records.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.SessionLinkDataRealm;

public interface org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface {
    public RealmList<SessionLinkDataRealm> realmGet$generics();
    public void realmSet$generics(RealmList<SessionLinkDataRealm> value);
    public RealmList<SessionLinkDataRealm> realmGet$specifics();
    public void realmSet$specifics(RealmList<SessionLinkDataRealm> value);
}
