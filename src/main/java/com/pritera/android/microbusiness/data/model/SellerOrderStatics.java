/*
 * Serializable seller order statistics: five integer order counts plus a monthly sale amount kept
 * as a float, all public.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class SellerOrderStatics implements Serializable {

    public int sellerWaitPayOrderCnt;
    public int sellerWaitCheckOrderCnt;
    public int sellerHasReceivedOrderCnt;
    public float monthlySaleMoney;
    public int sellerWaitShipOrderCnt;
    public int sellerHasShipOrderCnt;
}
