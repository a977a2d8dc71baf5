/*
 * Shows an order detail screen through CommonOrderDetailActivity, with getOrderType returning 1.
 */
package com.pritera.android.microbusiness.ui.order;

public class SellerOrderStatus4 extends CommonOrderDetailActivity {
    @Override
    public int getOrderType() {
        return 1;
    }
}
