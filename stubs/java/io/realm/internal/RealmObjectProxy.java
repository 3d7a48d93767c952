// Stands in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the generated
// managed proxies. The in-memory stand-in keeps the model objects themselves, so no class here
// implements it.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();
}
