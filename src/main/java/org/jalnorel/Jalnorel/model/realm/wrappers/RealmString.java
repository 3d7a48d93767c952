/*
 * Wraps a single String in a Realm object, so plain text can be stored wherever a RealmObject is
 * required.
 */
package org.jalnorel.Jalnorel.model.realm.wrappers;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String value;

    public RealmString() {
    }

    public RealmString(String string) {
        setValue(string);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
