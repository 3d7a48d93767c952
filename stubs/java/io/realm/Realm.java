// Stands in for Realm Java's io.realm.Realm, whose native core does not load on this JVM. The
// objects live in memory for the life of the process, in one store per Realm file (the folder
// given to init plus the configuration's name), shared by every instance opened on that file.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static File directory;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * The store starts empty at the configuration's schema version and lasts as long as the
     * process, so there is never an older file to migrate.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = new File(directory, configuration.getRealmFileName()).getPath();
        Store store = stores.get(path);
        if (store == null) {
            store = new Store();
            stores.put(path, store);
        }
        return new Realm(store);
    }

    /** The store stays in memory for the other instances and later calls. */
    public void close() {
    }

    public void beginTransaction() {
        store.inTransaction = true;
    }

    public void commitTransaction() {
        store.inTransaction = false;
    }

    /** Ends the transaction; changes already made to the objects stay as they are. */
    public void cancelTransaction() {
        store.inTransaction = false;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            store.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Keeps the given object itself: the returned object is the one handed over. */
    public <E extends RealmModel> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.add(object);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** The objects of one Realm file, by class, in the order they were added. */
    static class Store {
        private final Map<Class<?>, List<Object>> objects = new HashMap<>();
        private boolean inTransaction;

        synchronized void add(Object object) {
            checkInTransaction();
            List<Object> list = objects.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                objects.put(object.getClass(), list);
            }
            for (Object stored : list) {
                if (stored == object) {
                    return;
                }
            }
            list.add(object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).deleted = false;
            }
        }

        synchronized void remove(Object object) {
            checkInTransaction();
            List<Object> list = objects.get(object.getClass());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == object) {
                        list.remove(i);
                        break;
                    }
                }
            }
            if (object instanceof RealmObject) {
                ((RealmObject) object).deleted = true;
            }
        }

        synchronized List<Object> all(Class<?> clazz) {
            List<Object> list = objects.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }

        private void checkInTransaction() {
            if (!inTransaction) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }
    }
}
