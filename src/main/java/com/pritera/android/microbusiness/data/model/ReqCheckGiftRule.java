/*
 * Serializable request made of groups, each pairing a groupId string with products and their
 * purchase quantities. The outer list and each group's product list both start empty, so items can
 * be added straight after construction.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqCheckGiftRule implements Serializable {

    /**
     * groupId : 1
     * purchaseProductList : [{"productId":"1","purchaseQuantity":10},{"productId":"2","purchaseQuantity":10}]
     */

    public List<ShopCartGroup> checkGiftRuleItemList;

    public ReqCheckGiftRule() {
        checkGiftRuleItemList = new ArrayList<>();
    }

    /**
     * Holds the groupId and purchaseProductList shape shown in the sample above, which lives in
     * each group rather than at the top level.
     */
    public static class ShopCartGroup implements Serializable {
        public String groupId;
        public List<ProductBean> purchaseProductList;


        public ShopCartGroup() {
            purchaseProductList = new ArrayList<>();
        }

        public static class ProductBean implements Serializable {


            /**
             * productId : 1
             * purchaseQuantity : 10
             */

            public String productId;
            public int purchaseQuantity;

            @Override
            public String toString() {
                // Builds text such as ProductBean{productId='1', purchaseQuantity=10}; a null
                // productId prints as null inside the quotes.
                return "ProductBean{" +
                        "productId='" + productId + '\'' +
                        ", purchaseQuantity=" + purchaseQuantity +
                        '}';
            }
        }
    }
}
