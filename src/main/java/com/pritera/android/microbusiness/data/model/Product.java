/*
 * Serializable product record with prices, images, descriptive text, stock, label and gift fields;
 * childList nests further Product objects of the same type.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {
    public String id;
    public String name;
    public String markerImg;
    public double price;
    public double marketPrice;
    public String thumbImg;
    public String specCode;
    public String specValue;
    public ArrayList<String> bannelImgs;
    public ArrayList<String> bannelThumbImgs;

    public String categoryId;
    public List<Product> childList;
    public String detail;
    public String size;
    public String info;
    public String brand;
    /**
     * amount starts at 0 and needQrcode at true for every new instance, whichever constructor is
     * used.
     */
    public int amount = 0;
    public boolean needQrcode = true;
    public String preShip;
    public int boxNum;
    public String shareText;
    public int stock;
    public String[] labelList;
    public int giftFlag;
    public String giftDesc;
    public boolean hasSpec;

    public Product() {
    }

    /**
     * Sets only id, so every other field keeps its default: prices are 0.0 and lists are null.
     */
    public Product(String productId) {
        this.id = productId;
    }
}
