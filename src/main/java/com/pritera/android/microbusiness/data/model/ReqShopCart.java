/*
 * Serializable request listing cart products with id, name, thumbnail and purchase quantity; the
 * constructor starts with an empty list, so entries can be added directly.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqShopCart implements Serializable {
    public List<ProductBean> shoppingCartProductList;
    public ReqShopCart() {
        shoppingCartProductList = new ArrayList<>();
    }

    public static class ProductBean implements Serializable {
        public String productId;
        public String productName;
        public String thumbImg;
        public int purchaseQuantity;
    }
}
