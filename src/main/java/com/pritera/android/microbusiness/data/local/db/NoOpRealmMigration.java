/*
 * Realm migration hook whose migrate accepts any pair of old and new schema versions and leaves
 * the DynamicRealm unchanged.
 */
package com.pritera.android.microbusiness.data.local.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class NoOpRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // no schema changes to migrate
    }
}
