/*
 * Gives access to two lists of session file entries, generic and specific, each a RealmList of
 * file-data records read and set as a whole.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.SessionFileDataRealm;

public interface org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface {
    public RealmList<SessionFileDataRealm> realmGet$generics();
    public void realmSet$generics(RealmList<SessionFileDataRealm> value);
    public RealmList<SessionFileDataRealm> realmGet$specifics();
    public void realmSet$specifics(RealmList<SessionFileDataRealm> value);
}
