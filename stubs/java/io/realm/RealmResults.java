// Stands in for Realm Java's io.realm.RealmResults: the live result of a query, which follows
// later changes to the stored objects.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.rows().get(location);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    /** Iterates over the results as they are when the loop starts. */
    @Override
    public Iterator<E> iterator() {
        return query.rows().iterator();
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (E object : query.rows()) {
            query.getStore().remove(object);
            deleted = true;
        }
        return deleted;
    }
}
