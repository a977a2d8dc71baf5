/*
 * Serializable order with its ids, express details, recipient address, totals, status values, and
 * line items as Order1sBean.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    public String orderId;
    public String orderCode;
    public String memberId;
    public String expressCode;
    public String expressCode2;
    public String expressName;
    public String createDt;
    public String contact;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String address;
    public String zipcode;
    /**
     * Starts at -1, unlike the 0 in OrderCommit, so an order whose data never sets this field
     * keeps -1.
     */
    public int orderFrom = -1;
    public double totalMoney;
    public int totalIntegral;
    public String sellerRemark;
    public String buyerRemark;
    public String payType;
    public String status;
    public int orderStatus;
    public List<Order1sBean> order1s;
    public int ifEvaluate;

    /**
     * Joins the address parts with no separator, so "A", "B", "C", "D" give "ABCD"; a null part
     * appears as "null" in the text.
     */
    public String getP_C_A_D() {
        return province + city + area + address;
    }


    /**
     * One product line of the order: unit price and integral, purchase quantity, shippedQuantity
     * held as a String, line totals, and the product as a Goods2.
     */
    public static class Order1sBean implements Serializable {

        public int integral;
        public double price;
        public String memberId;
        public Goods2 product;
        public int lineIntegral;
        public String order1Id;
        public int purchaseQuantity;
        public String shippedQuantity;
        public String productId;
        public String orderId;
        public double linePrice;
    }
}
