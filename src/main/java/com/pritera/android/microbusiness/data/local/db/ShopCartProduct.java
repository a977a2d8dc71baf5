/*
 * Realm-stored shopping-cart line holding product identity, quantity, stock, prices, a checked
 * state and grouping flags under its own primary key. Each column is a public field with a
 * matching realmGet$/realmSet$ pair required by ShopCartProductRealmProxyInterface. In this class
 * those accessors read and write the fields directly, and a RealmObjectProxy instance has its
 * Realm context injected when it is constructed.
 */
package com.pritera.android.microbusiness.data.local.db;

import io.realm.RealmObject;
import io.realm.ShopCartProductRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ShopCartProduct extends RealmObject implements ShopCartProductRealmProxyInterface, Serializable {

    /**
     * Realm enforces uniqueness on primaryKey, not on id, so two rows can share an id as long as
     * their primaryKey values differ.
     */
    @PrimaryKey
    public String primaryKey;
    public String id;
    public String name;
    public String desc;
    public String thumbImg;
    /**
     * amount and stock are boxed and can be null, so unboxing either into an int without a null
     * check throws NullPointerException.
     */
    public Integer amount;
    public Integer stock;
    /**
     * groupId is a primitive, so an unset group reads as 0 rather than null.
     */
    public int groupId;
    public String memberId;
    public String brand;
    public Double marketPrice;
    public Double price;
    /**
     * checked is a nullable Boolean with three stored states, and using it directly in a condition
     * throws when it is null.
     */
    public Boolean checked;

    public String detail;
    public String size;
    public String specValue;
    public boolean enable;
    public boolean isCurrentGroupLast;

    public String preShip;

    /**
     * Only a RealmObjectProxy instance takes this branch. A plain instance created with new skips
     * it and keeps its values in its own fields.
     */
    public ShopCartProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each accessor pair maps one-to-one onto the field of the same name, so adding a column needs
     * both the field and its pair.
     */
    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public String realmGet$thumbImg() {
        return thumbImg;
    }

    @Override
    public void realmSet$thumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    @Override
    public Integer realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(Integer amount) {
        this.amount = amount;
    }

    @Override
    public Integer realmGet$stock() {
        return stock;
    }

    @Override
    public void realmSet$stock(Integer stock) {
        this.stock = stock;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public Double realmGet$marketPrice() {
        return marketPrice;
    }

    @Override
    public void realmSet$marketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    @Override
    public Double realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(Double price) {
        this.price = price;
    }

    @Override
    public Boolean realmGet$checked() {
        return checked;
    }

    @Override
    public void realmSet$checked(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public String realmGet$specValue() {
        return specValue;
    }

    @Override
    public void realmSet$specValue(String specValue) {
        this.specValue = specValue;
    }

    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean realmGet$isCurrentGroupLast() {
        return isCurrentGroupLast;
    }

    @Override
    public void realmSet$isCurrentGroupLast(boolean currentGroupLast) {
        isCurrentGroupLast = currentGroupLast;
    }

    @Override
    public String realmGet$preShip() {
        return preShip;
    }

    @Override
    public void realmSet$preShip(String preShip) {
        this.preShip = preShip;
    }
}
