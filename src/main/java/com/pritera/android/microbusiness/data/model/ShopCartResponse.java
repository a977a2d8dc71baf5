/*
 * Serializable cart response of lists of product ids, prices, gift rule numbers and gift ids, plus
 * other products; every list starts empty rather than null.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCartResponse implements Serializable {

    public ArrayList<String> productIds=new ArrayList<>();
    public ArrayList<Double> prices=new ArrayList<>();
    public ArrayList<Integer> giftRuleList=new ArrayList<>();
    public ArrayList<OtherProduct> otherProductList=new ArrayList<>();
    public ArrayList<String> giftIdList=new ArrayList<>();

    /**
     * Non-static inner class, so each OtherProduct keeps a reference to its enclosing
     * ShopCartResponse, and serializing one also serializes that outer object.
     */
    public class OtherProduct implements Serializable{
        public String productId;
        public int num;
        public String name;
        public String thumbImg;
        public double price;
    }
}
