/*
 * Stand-in for Realm's RealmObject (io.realm, realm-android-library; the served builds need Realm's
 * Gradle transformer and native library, so they can't be used): a stored model. Objects a Realm
 * keeps (created in it, copied into it or found by a query) are "managed": the Realm's own
 * instances, so changes to them are the stored data.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store keeping this object, or null when it is not kept. */
    transient RealmStore realmStore;

    /**
     * Removes this managed object from its Realm.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.remove(this);
    }
}
