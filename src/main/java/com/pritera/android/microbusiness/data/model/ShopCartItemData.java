/*
 * Serializable cart group with a description, group id, enabled flag and a list of items, each
 * holding product id, name, price, quantity and thumbnail.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCartItemData implements Serializable {

    public String desc;
    public int groupId;
    public boolean enable;
    public ArrayList<ItemListBean> itemList;

    public static class ItemListBean  implements Serializable {

        public String productId;
        /**
         * Boxed Double, so the price can be null and unboxing it then throws.
         */
        public Double price;
        public String productName;
        public int purchaseQuantity;
        public String thumbImg;
    }
}
