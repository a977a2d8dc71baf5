/*
 * Stand-in for Realm's DynamicRealm (io.realm, realm-android-library): a Realm seen without model
 * classes, handed to migrations. The in-memory store never migrates, so none is ever made.
 */
package io.realm;

public final class DynamicRealm {

    /**
     * Unlike Realm's DynamicRealm, this stub has no methods and no way to get an instance.
     */
    private DynamicRealm() {
    }
}
