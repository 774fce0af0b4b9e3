// Stand-in for Realm Java's io.realm.Realm (see RealmStore): an open handle on one in-memory Realm,
// with its write transactions, queries and copies in and out.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (!isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.open(configuration));
    }

    public RealmConfiguration getConfiguration() {
        return store.configuration;
    }

    public void beginTransaction() {
        checkOpen();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkOpen();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkClass(clazz);
        return new RealmQuery<>(store, clazz, false);
    }

    /** Stores a copy of the object and of every model it links to; returns the stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyIn(objects, false);
    }

    /** As copyToRealm, but an object whose primary key is stored already overwrites that object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // A null object fails here with a NullPointerException from getClass, before copyIn's null
        // check is reached, while Realm throws IllegalArgumentException for it.
        store.checkHasPrimaryKey(object.getClass());
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            store.checkHasPrimaryKey(object.getClass());
        }
        return copyIn(objects, true);
    }

    /** A detached deep copy: later changes to it are not stored, and it stays usable after close. */
    public <E extends RealmModel> E copyFromRealm(E managedObject) {
        checkOpen();
        return store.copyOut(managedObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> managedObjects) {
        checkOpen();
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : managedObjects) {
            result.add(store.copyOut(object, copies));
        }
        return result;
    }

    private <E extends RealmModel> E copyIn(E object, boolean update) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyIn(object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> List<E> copyIn(Iterable<E> objects, boolean update) {
        checkOpen();
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            result.add(store.copyIn(object, update, copies));
        }
        return result;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // This only sets the flag and checks no thread, while Realm throws IllegalStateException
        // when an instance is closed on a thread other than the one that opened it.
        closed = true;
    }

    private void checkOpen() {
        // This checks only the closed flag, while Realm also throws when an instance is used on a
        // thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
