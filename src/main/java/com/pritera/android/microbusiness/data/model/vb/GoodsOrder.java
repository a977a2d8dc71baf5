/*
 * Models an order with buyer contact, address, payment, shipping and totals, plus a list of
 * Order1sBean lines. Each line holds quantities, unit and line price, points and the Goods2
 * product itself.
 */
package com.pritera.android.microbusiness.data.model.vb;

import java.io.Serializable;
import java.util.List;

public class GoodsOrder implements Serializable {

    /**
     * Defaults to -1 instead of the 0 that Java gives the other int fields here.
     */
    public int orderFrom = -1;

    public String orderCode;
    public String orderId;
    public String memberId;
    public String createDt;
    public String contact;
    public String phone;
    public String zipcode;
    public int orderStatus;
    public String buyerRemark;
    public String sellerRemark;
    /**
     * Money totals are doubles, while the points total is an int.
     */
    public double totalMoney;
    public int totalIntegral;
    public String province;    // 省
    public String city;        // 市
    public String area;        // 区
    public String address;     // 详细地址
    public String status;
    public String payType;     //支付类型
    public String expressName;//物流名称
    public String expressCode;//运单号
    public String expressCode2;//运单号
    public int ifEvaluate;
    public List<Order1sBean> order1s;

    /**
     * Each line keeps price and linePrice as doubles and integral and lineIntegral as ints;
     * purchaseQuantity is an int but shippedQuantity is a string.
     */
    public static class Order1sBean implements Serializable {

        public String order1Id;
        public String orderId;
        public String memberId;
        public String productId;
        public double price;
        public int purchaseQuantity;
        public String shippedQuantity;
        public double linePrice;
        public int integral;
        public int lineIntegral;
        public Goods2 product;
    }
}
