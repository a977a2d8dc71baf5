/*
 * Serializable retail order record: pay total and freight as doubles, buyer contact and address
 * strings, express details and a list of ordered products. Each product entry holds its own price
 * and amount alongside a nested product description.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class RetailOrder implements Serializable {
    public double payMoney;
    public double freight;
    public String id;
    public String orderDate;
    public String contact;
    public String address;
    public String zipCode;
    public String phone;
    public String expressName;
    public String area;
    public String province;
    public String city;
    public String expressStart;
    public String expressEnd;
    public String code;

    public List<ProductsBean> products;
    
    public static class ProductsBean implements Serializable {
        public double price;
        public int amount;
        public String productId;
        /**
         * Nested product details; productId appears both here and on the entry, and nothing in
         * these classes keeps the two equal.
         */
        public ProductBean product;

        public static class ProductBean implements Serializable {
            public String productId;
            public String name;
            public String size;
            public String info;
            /**
             * details is typed Object, unlike the string description fields, so its runtime type
             * depends on what fills it.
             */
            public Object details;
            public String brand;
            public String thumbImg;
            public String preShip;
            public long categoryId;
            public int boxNum;
            /**
             * retailPrice and marketPrice sit beside the entry's own price, and nothing here ties
             * the entry price to either of them.
             */
            public double retailPrice;
            public double marketPrice;
            public String shareText;
        }
    }
}
