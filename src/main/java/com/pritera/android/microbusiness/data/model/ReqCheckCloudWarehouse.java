/*
 * Serializable request body listing products with their purchase quantities; the constructor
 * creates an empty list, so callers can add ProductBean entries without a null check.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqCheckCloudWarehouse implements Serializable {
    public List<ProductBean> purchaseProductList;


    public ReqCheckCloudWarehouse() {
        purchaseProductList = new ArrayList<>();
    }

    public static class ProductBean implements Serializable {
        public String productId;
        public int purchaseQuantity;
    }
}
