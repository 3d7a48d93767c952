/*
 * Declares accessors for one key string paired with a RealmList of SessionParamRealm entries, so a
 * single key relates to many parameters.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.SessionParamRealm;

public interface org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList<SessionParamRealm> realmGet$value();
    public void realmSet$value(RealmList<SessionParamRealm> value);
}
