/*
 * Serializable order statistics: order, customer and paying counts, sales money, unit price, and
 * two conversion rates kept as strings.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class StaOrder implements Serializable {

    public int orderCount;
    public int orderNum;
    public double orderMoney;
    public int customerNum;
    public int orderCustomerNum;
    public int payOrderNum;
    public String payConRate;
    public double totalSaleMoney;
    public double unitPrice;
    public String orderConRate;
    public int payCustomerNum;
}
