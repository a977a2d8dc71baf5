/*
 * Order statistics: a float monthly order amount plus int counts for orders in each buyer-side
 * state.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * 买手订单统计bean
 */

public class BuyerOrderStatics implements Serializable{

   public float monthlyOrderMoney;
   public int buyerWaitPayOrderCnt;
   public int buyerHasShipOrderCnt;
   public int buyerWaitShipOrderCnt;
   public int buyerHasReceivedOrderCnt;
   public int buyerWaitCheckOrderCnt;
}
