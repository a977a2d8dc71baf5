/*
 * Stand-in for Realm's RealmModel (io.realm, realm-android-library; the served builds need Realm's
 * Gradle transformer and native library, so they can't be used): what a Realm stores.
 */
package io.realm;

public interface RealmModel {
}
