/*
 * Holds one key and its list of SessionParam values as a Realm object. The constructor converts
 * each SessionParam into a SessionParamRealm.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.model.sessions.SessionParam;

public class RealmSessionParamMapWrapper extends RealmObject {

    private String key;
    private RealmList<SessionParamRealm> value;

    public RealmSessionParamMapWrapper() {

    }

    public RealmSessionParamMapWrapper(String key, ArrayList<SessionParam> value) {
        setKey(key);
        // The value list is always created, so a null input list gives an empty list. Elements are
        // converted in input order, and the key is stored as given, even when it is null.
        setValue(new RealmList<SessionParamRealm>());
        if (value != null) {
            for (SessionParam sp : value) {
                getValue().add(new SessionParamRealm(sp));
            }
        }

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<SessionParamRealm> getValue() {
        return value;
    }

    public void setValue(RealmList<SessionParamRealm> value) {
        this.value = value;
    }
}
