/*
 * Holder that pairs a double freight amount with a list of ProductsBean entries. The class and
 * every accessor are final, so none can be overridden, and getProducts hands back the stored list
 * without copying it.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public final class CalcMultipleProductPremium implements Serializable {
    private double freight;
    private List<ProductsBean> products;

    /**
     * Static nested class, so each entry of a productId and an int purchaseQuantity serializes
     * without any outer instance. The quantity defaults to 0.
     */
    public static final class ProductsBean implements Serializable {
        private String productId;
        private int purchaseQuantity;

        public final String getProductId() {
            return this.productId;
        }

        public final void setProductId(String productId) {
            this.productId = productId;
        }

        public final int getPurchaseQuantity() {
            return this.purchaseQuantity;
        }

        public final void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }
    }

    public final double getFreight() {
        return this.freight;
    }

    public final void setFreight(double freight) {
        this.freight = freight;
    }

    public final List<ProductsBean> getProducts() {
        return this.products;
    }

    public final void setProducts(List<ProductsBean> products) {
        this.products = products;
    }
}
