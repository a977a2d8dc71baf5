/*
 * Stand-in for the CategoryRealmProxyInterface that Realm's annotation processor (io.realm, not
 * usable here: it needs Realm's Gradle transformer and native library) generates for the model
 * com.pritera.android.microbusiness.data.local.db.Category: its stored fields' accessors.
 */
package io.realm;

public interface CategoryRealmProxyInterface {

    String realmGet$categoryId();

    void realmSet$categoryId(String categoryId);

    int realmGet$typeId();

    void realmSet$typeId(int typeId);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$imageUrl();

    void realmSet$imageUrl(String imageUrl);

    String realmGet$imageUrl2();

    void realmSet$imageUrl2(String imageUrl2);

    boolean realmGet$isChecked();

    void realmSet$isChecked(boolean isChecked);
}
