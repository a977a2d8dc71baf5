/*
 * Serializable request with an int groupId and products with their purchase quantities. The list
 * begins empty, and groupId is an int here but a String in ReqCheckGiftRule.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqShopCartFree implements Serializable {
    public int groupId;
    public List<ProductBean> purchaseProductList;

    public ReqShopCartFree() {
        purchaseProductList = new ArrayList<>();
    }

    public static class ProductBean implements Serializable {
        public String productId;
        public int purchaseQuantity;
    }
}
