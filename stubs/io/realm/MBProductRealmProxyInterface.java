/*
 * Stand-in for the MBProductRealmProxyInterface that Realm's annotation processor (io.realm, not
 * usable here: it needs Realm's Gradle transformer and native library) generates for the model
 * com.pritera.android.microbusiness.data.local.db.MBProduct: its stored fields' accessors.
 */
package io.realm;

public interface MBProductRealmProxyInterface {

    String realmGet$brand();

    void realmSet$brand(String brand);

    String realmGet$categoryId();

    void realmSet$categoryId(String categoryId);

    String realmGet$detail();

    void realmSet$detail(String detail);

    String realmGet$id();

    void realmSet$id(String id);

    Double realmGet$marketPrice();

    void realmSet$marketPrice(Double marketPrice);

    String realmGet$memberId();

    void realmSet$memberId(String memberId);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$preShip();

    void realmSet$preShip(String preShip);

    Double realmGet$price();

    void realmSet$price(Double price);

    String realmGet$size();

    void realmSet$size(String size);

    String realmGet$specValue();

    void realmSet$specValue(String specValue);

    Integer realmGet$stock();

    void realmSet$stock(Integer stock);

    String realmGet$thumbImg();

    void realmSet$thumbImg(String thumbImg);
}
