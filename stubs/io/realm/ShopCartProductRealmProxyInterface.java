/*
 * Stand-in for the ShopCartProductRealmProxyInterface that Realm's annotation processor (io.realm, not
 * usable here: it needs Realm's Gradle transformer and native library) generates for the model
 * com.pritera.android.microbusiness.data.local.db.ShopCartProduct: its stored fields' accessors.
 */
package io.realm;

public interface ShopCartProductRealmProxyInterface {

    String realmGet$primaryKey();

    void realmSet$primaryKey(String primaryKey);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$desc();

    void realmSet$desc(String desc);

    String realmGet$thumbImg();

    void realmSet$thumbImg(String thumbImg);

    Integer realmGet$amount();

    void realmSet$amount(Integer amount);

    Integer realmGet$stock();

    void realmSet$stock(Integer stock);

    int realmGet$groupId();

    void realmSet$groupId(int groupId);

    String realmGet$memberId();

    void realmSet$memberId(String memberId);

    String realmGet$brand();

    void realmSet$brand(String brand);

    Double realmGet$marketPrice();

    void realmSet$marketPrice(Double marketPrice);

    Double realmGet$price();

    void realmSet$price(Double price);

    Boolean realmGet$checked();

    void realmSet$checked(Boolean checked);

    String realmGet$detail();

    void realmSet$detail(String detail);

    String realmGet$size();

    void realmSet$size(String size);

    String realmGet$specValue();

    void realmSet$specValue(String specValue);

    boolean realmGet$enable();

    void realmSet$enable(boolean enable);

    boolean realmGet$isCurrentGroupLast();

    void realmSet$isCurrentGroupLast(boolean currentGroupLast);

    String realmGet$preShip();

    void realmSet$preShip(String preShip);
}
