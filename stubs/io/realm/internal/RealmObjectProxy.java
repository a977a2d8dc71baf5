/*
 * Stand-in for Realm's RealmObjectProxy (io.realm.internal, realm-android-library; the served builds
 * need Realm's Gradle transformer and native library): the generated subclasses of models. This
 * stand-in makes no such subclasses; models stay their own classes.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
