/*
 * Buyer order detail that reuses CommonOrderDetailActivity unchanged, with order type 0.
 */
package com.pritera.android.microbusiness.ui.order;

public class BuyerOrderStatus5 extends CommonOrderDetailActivity {
    @Override
    public int getOrderType() {
        return 0;
    }

}
