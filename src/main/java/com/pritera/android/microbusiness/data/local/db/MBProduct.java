/*
 * MBProduct stores one product for Realm: the ids (id, memberId, categoryId), descriptive strings,
 * two prices, stock and a thumbnail. Each field is exposed through a realmGet$/realmSet$ pair that
 * a Realm-generated proxy overrides to reach the stored object, while a plain instance reads and
 * writes its own field. It declares no primary key and no equals or hashCode of its own.
 */
package com.pritera.android.microbusiness.data.local.db;

import io.realm.MBProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

import java.io.Serializable;

public class MBProduct extends RealmObject implements MBProductRealmProxyInterface, Serializable{

    public String brand ;
    public String categoryId ;
    public String detail ;
    public String id ;
    /**
     * Both prices are boxed Double, so either can be null. Unboxing a null into a double throws
     * NullPointerException.
     */
    public Double marketPrice ;
    public String memberId ;
    public String name ;
    public String preShip ;
    public Double price ;
    public String size ;
    public String specValue ;
    /**
     * stock is a boxed Integer for the same reason: it can be null and must be checked before any
     * arithmetic.
     */
    public Integer stock ;
    public String thumbImg ;

    public MBProduct() {
        // Realm proxy subclasses need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each accessor pair only passes its value through. The proxy interface requires one such pair
     * for every persisted field.
     */
    @Override
    public String realmGet$brand() {
        return this.brand;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public String realmGet$categoryId() {
        return this.categoryId;
    }

    @Override
    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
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
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * The setters store the Double exactly as given, with no rounding, range check or null check.
     */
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

    @Override
    public Integer realmGet$stock() {
        return this.stock;
    }

    @Override
    public void realmSet$stock(Integer stock) {
        this.stock = stock;
    }

    /**
     * thumbImg is kept as the string given; nothing here checks its form.
     */
    @Override
    public String realmGet$thumbImg() {
        return this.thumbImg;
    }

    @Override
    public void realmSet$thumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

}
