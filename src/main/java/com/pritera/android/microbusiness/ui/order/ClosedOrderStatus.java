/*
 * Read-only detail for a closed order; the footer only binds the order.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderDetailBaseBinding;
import com.pritera.android.microbusiness.data.model.Order;

public class ClosedOrderStatus extends OrderDetailBaseActivity {

    OrderDetailBaseBinding footerBinding;

    @Override
    public int getOrderType() {
        // The boolean extra gives type 1 when true and 0 when absent or false, so one screen
        // serves both types.
        if (getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false)){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public View createFooterView() {
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_order_status7, null, false);
        return footerBinding.getRoot();
    }

    @Override
    public void fillOrder(Order order) {
        footerBinding.setOrder(order);
    }
}
