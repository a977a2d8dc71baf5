/*
 * Monthly money totals and per-state order counts, kept separately for buyer and seller sides;
 * unlike the other models it has no id and uses float amounts.
 */
package com.pritera.android.microbusiness.model;

import java.io.Serializable;

public class OrderStat implements Serializable {

    public float monthlyOrderMoney;

    public float monthlySaleMoney;

    public float monthlyRetailMoney;

    public int buyerWaitingOrderCount;

    public int buyerWaitingPayOrderCount;

    public int buyerShipOrderCount;

    public int buyerClosedOrderCount;

    public int buyerShopOrderCount;

    public int sellerWaitingOrderCount;

    public int sellerWaitingPayOrderCount;

    public int sellerShipOrderCount;

    public int sellerClosedOrderCount;

    public int sellerShopOrderCount;
}
