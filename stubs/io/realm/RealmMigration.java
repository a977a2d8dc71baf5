/*
 * Stand-in for Realm's RealmMigration (io.realm, realm-android-library): moves stored data from one
 * schema version to the next. The in-memory store starts empty in each process, so it never
 * migrates.
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
