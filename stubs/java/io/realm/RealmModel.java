// Stands in for Realm Java's io.realm.RealmModel, the mark of a class that Realm stores.
package io.realm;

public interface RealmModel {
}
