/*
 * Supplies the footer for the generic order detail screen: createFooterView inflates it during
 * base setup, and fillOrder later binds the loaded order, an OrderActions click handler and the
 * payment voucher images into it.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderDetailActionBaseBinding;
import com.pritera.android.microbusiness.data.model.Order;

import java.util.ArrayList;

public class CommonOrderDetailActivity extends OrderDetailBaseActivity {

    OrderDetailActionBaseBinding footerBinding;


    @Override
    public void fillOrder(Order order) {
        this.footerBinding.setOrder(order);
        this.footerBinding.setClickHandler(new OrderActions(this));
        this.footerBinding.sixPayVouchers.showVouchers(new ArrayList<>(order.payimages), true);
        if (getOrderType() == 1 && order.activityOrderType == 2) {
            this.footerBinding.payLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getOrderType() {
        // -1 is sent as the order type in every detail request from this screen, and it fails each
        // getOrderType() == 1 check in the base class, so neither countdown starts here.
        return -1;
    }

    @Override
    public View createFooterView() {
        this.footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_order_status_common, null, false);
        return this.footerBinding.getRoot();
    }
}
