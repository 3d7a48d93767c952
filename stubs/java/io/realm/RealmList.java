// Stands in for Realm Java's io.realm.RealmList, the list type of a model's to-many fields: here a
// plain list of the objects themselves.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
