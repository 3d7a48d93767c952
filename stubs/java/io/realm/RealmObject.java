// Stands in for Realm Java's io.realm.RealmObject, the base of the stored model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Set when a Realm deletes the object; transient, so Gson leaves it out. */
    transient boolean deleted;

    /** True until a Realm deletes the object; an object never stored is valid too. */
    public boolean isValid() {
        return !deleted;
    }
}
