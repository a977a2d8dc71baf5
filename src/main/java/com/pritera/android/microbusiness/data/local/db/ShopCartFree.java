/*
 * ShopCartFree stores one cart line for Realm. It has MBProduct's fields except categoryId, plus
 * amount, checked, groupId and a String primaryKey marked @PrimaryKey. Each field has a
 * realmGet$/realmSet$ pair that a Realm-generated proxy overrides to reach the stored object.
 * primaryKey is the only key and is separate from id, so Realm keeps at most one row per
 * primaryKey value. Creating a second row with a key already present is rejected, while
 * copyToRealmOrUpdate or insertOrUpdate replace the existing row.
 */
package com.pritera.android.microbusiness.data.local.db;

import io.realm.ShopCartFreeRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

import java.io.Serializable;

public class ShopCartFree extends RealmObject implements ShopCartFreeRealmProxyInterface, Serializable{

    /**
     * amount is a nullable Integer; no check here keeps it positive or ties it to stock.
     */
    public Integer amount ;
    public String brand ;
    /**
     * checked is a boxed Boolean, so a new cart line starts as null, not false. An if (checked)
     * throws NullPointerException until it is set.
     */
    public Boolean checked ;
    public String detail ;
    public Integer groupId ;
    public String id ;
    public Double marketPrice ;
    public String memberId ;
    public String name ;
    public String preShip ;
    public Double price ;
    /**
     * The key is its own field, not id, so the same product id can appear under several keys. Each
     * key value, null included, may be held by at most one row.
     */
    @PrimaryKey
    public String primaryKey ;
    public String size ;
    public String specValue ;
    public Integer stock ;
    public String thumbImg ;

    public ShopCartFree() {
        // Realm proxy subclasses need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$amount() {
        return this.amount;
    }

    @Override
    public void realmSet$amount(Integer amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$brand() {
        return this.brand;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public Boolean realmGet$checked() {
        return this.checked;
    }

    @Override
    public void realmSet$checked(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public String realmGet$detail() {
        return this.detail;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public Integer realmGet$groupId() {
        return this.groupId;
    }

    @Override
    public void realmSet$groupId(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public Double realmGet$marketPrice() {
        return this.marketPrice;
    }

    @Override
    public void realmSet$marketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    @Override
    public String realmGet$memberId() {
        return this.memberId;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$preShip() {
        return this.preShip;
    }

    @Override
    public void realmSet$preShip(String preShip) {
        this.preShip = preShip;
    }

    @Override
    public Double realmGet$price() {
        return this.price;
    }

    @Override
    public void realmSet$price(Double price) {
        this.price = price;
    }

    /**
     * Realm does not allow changing the primary key of an object it already manages, so set this
     * while the object is still unmanaged.
     */
    @Override
    public String realmGet$primaryKey() {
        return this.primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String realmGet$size() {
        return this.size;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public String realmGet$specValue() {
        return this.specValue;
    }

    @Override
    public void realmSet$specValue(String specValue) {
        this.specValue = specValue;
    }

    /**
     * stock sits beside amount on the same row. The two are independent values, and nothing here
     * compares them.
     */
    @Override
    public Integer realmGet$stock() {
        return this.stock;
    }

    @Override
    public void realmSet$stock(Integer stock) {
        this.stock = stock;
    }

    @Override
    public String realmGet$thumbImg() {
        return this.thumbImg;
    }

    @Override
    public void realmSet$thumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }



}
