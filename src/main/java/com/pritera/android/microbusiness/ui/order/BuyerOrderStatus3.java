/*
 * Read-only detail for a buyer order in this state: the footer shows the order and its payment
 * vouchers, with no actions.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderVouchersBinding;
import com.pritera.android.microbusiness.data.model.Order;

import java.util.ArrayList;

public class BuyerOrderStatus3 extends OrderDetailBaseActivity {

    OrderVouchersBinding footerBinding;

    @Override
    public int getOrderType() {
        return 0;
    }

    @Override
    public View createFooterView() {
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_buyer_order_status3, null, false);
        return footerBinding.getRoot();
    }

    @Override
    public void fillOrder(Order order) {
        footerBinding.setOrder(order);
        // The voucher list is copied so the view receives its own list rather than the order's.
        footerBinding.vouchersView.showVouchers(new ArrayList<>(order.payimages), true);
    }
}
