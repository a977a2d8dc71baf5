/*
 * One order line with its ids, the isEvaluate flag, price, integral and quantity amounts, and the
 * product details as a Goods3.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

public class AddCommentsGoods implements Serializable {
    public String orderId;
    public String productId;
    public String order1Id;
    public String memberId;
    public int isEvaluate;
    public int price;
    public int purchaseQuantity;
    public int shippedQuantity;
    public int integral;
    public int linePrice;
    public int lineIntegral;
    public Goods3 product;
}
