/*
 * Request body for submitting an order: submit flag, address id, remark, express choice, order
 * origin and the product list. Each ShopCartGoods cart item is turned into an OrderProductItem,
 * which copies only the product id, the amount and the product type. All fields are private and
 * reached through getters and setters; OrderProductItem has no accessors of its own.
 */
package com.pritera.android.microbusiness.model.creditmall;

import com.pritera.android.microbusiness.model.daohelper.ShopCartGoods;

import java.io.Serializable;
import java.util.List;

public class OrderCommit implements Serializable {
    private String isSubmit;
    private String addressId;
    private String remark;
    private String express;
    /**
     * Defaults to 0 when no value is set, while Order starts its own orderFrom at -1.
     */
    private int orderFrom = 0;
    private List<OrderProductItem> products;
    public String getAddressId() {
        return addressId;
    }

    public String getExpress() {
        return express;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public List<OrderProductItem> getProducts() {
        return products;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setProducts(List<OrderProductItem> products) {
        this.products = products;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public static class OrderProductItem {
        private String productId;
        private int amount;
        private int productType;

        /**
         * Copies the three values when it is built, so later changes to the cart item do not reach
         * this entry; a null goods throws NullPointerException.
         */
        public OrderProductItem(ShopCartGoods goods) {
            this.productId = goods.getProductId();
            this.amount = goods.getAmount();
            this.productType = goods.getProductType();
        }
    }
}
