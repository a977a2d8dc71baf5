/*
 * Serializable order creation payload. Freight and order price travel as strings, while product
 * lines reuse Order.OrderProduct.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class OrderAdd implements Serializable {

    public int customerId;
    public int customerStatus;
    public String freight;
    public String orderPrice;

    public List<Order.OrderProduct> orderProducts;
    public int orderStatus;
    public String payDt;
    public int payType;
    public String remark;
}
