/*
 * Stand-in for the ShopCartFreeRealmProxyInterface that Realm's annotation processor (io.realm, not
 * usable here: it needs Realm's Gradle transformer and native library) generates for the model
 * com.pritera.android.microbusiness.data.local.db.ShopCartFree: its stored fields' accessors.
 */
package io.realm;

public interface ShopCartFreeRealmProxyInterface {

    Integer realmGet$amount();

    void realmSet$amount(Integer amount);

    String realmGet$brand();

    void realmSet$brand(String brand);

    Boolean realmGet$checked();

    void realmSet$checked(Boolean checked);

    String realmGet$detail();

    void realmSet$detail(String detail);

    Integer realmGet$groupId();

    void realmSet$groupId(Integer groupId);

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

    String realmGet$primaryKey();

    void realmSet$primaryKey(String primaryKey);

    String realmGet$size();

    void realmSet$size(String size);

    String realmGet$specValue();

    void realmSet$specValue(String specValue);

    Integer realmGet$stock();

    void realmSet$stock(Integer stock);

    String realmGet$thumbImg();

    void realmSet$thumbImg(String thumbImg);
}
