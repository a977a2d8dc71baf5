/*
 * Stand-in for Realm (io.realm, realm-android-library; the served builds need Realm's Gradle
 * transformer and native library, so they can't be used): keeps model objects in memory, one store
 * per configuration, and queries them. Writes happen in transactions (one thread at a time); objects
 * created in or copied into the Realm are its own ("managed") instances, copyFromRealm gives
 * detached copies. Models are identified by their @PrimaryKey field where they have one.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {

    /**
     * Work done in one write transaction.
     */
    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private final RealmStore store;
    /** This instance began the transaction now open. */
    private boolean began;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Realm hands out one counted instance per thread; this stub makes a new one each call,
        // all sharing one store.
        return new Realm(RealmStore.forName(configuration.name));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /**
     * Starts a write transaction, waiting while another thread is in one.
     */
    public void beginTransaction() {
        if (store.inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        began = true;
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.writeLock.unlock();
        began = false;
    }

    /**
     * A new managed object of clazz.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    /**
     * A new managed object of clazz with primaryKeyValue as its primary key.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        Field primaryKey = RealmStore.primaryKeyField(clazz);
        if (primaryKey == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no @PrimaryKey field.");
        }
        if (store.findByPrimaryKey(clazz, primaryKey, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = RealmStore.newInstance(clazz);
        try {
            primaryKey.set(object, primaryKeyValue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        store.add(object);
        return object;
    }

    /**
     * The managed copy of object (object itself when already managed).
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        store.checkInTransaction();
        if (store.contains(object)) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKeyField(object.getClass());
        if (primaryKey != null
                && store.findByPrimaryKey(object.getClass(), primaryKey, RealmStore.read(object, primaryKey.getName())) != null) {
            throw new IllegalArgumentException("Primary key value already exists: "
                    + RealmStore.read(object, primaryKey.getName()));
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /**
     * Like copyToRealm, but an object with the same primary key is updated with object's values
     * instead (and returned).
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        if (store.contains(object)) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKeyField(object.getClass());
        if (primaryKey != null) {
            RealmModel kept = store.findByPrimaryKey(object.getClass(), primaryKey,
                    RealmStore.read(object, primaryKey.getName()));
            if (kept != null) {
                RealmStore.copyFields(object, kept);
                return (E) kept;
            }
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /**
     * Stores a copy of object (nothing when it is already managed).
     */
    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    /**
     * Detached copies of managed objects: changing them changes nothing stored.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Realm throws IllegalArgumentException for objects it does not manage; this stub copies
        // any object given.
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    /**
     * Runs transaction in a write transaction after the calling code (on the calling thread's
     * looper), then onSuccess, or onError with what it threw (changes already made stay).
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                Realm realm = new Realm(store);
                try {
                    realm.beginTransaction();
                    transaction.execute(realm);
                    realm.commitTransaction();
                } catch (RuntimeException e) {
                    realm.close();
                    if (onError == null) {
                        throw e;
                    }
                    onError.onError(e);
                    return;
                }
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        };
        // Realm runs the transaction on a background thread; this stub runs it on the calling
        // thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            run.run();
        } else {
            new Handler(looper).post(run);
        }
    }

    /**
     * Closes this instance; a transaction it began and left open is ended (its changes stay).
     */
    @Override
    public void close() {
        if (began && store.inTransaction()) {
            store.writeLock.unlock();
        }
        began = false;
    }
}
