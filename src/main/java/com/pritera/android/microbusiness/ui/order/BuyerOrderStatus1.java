/*
 * Buyer-side order status screen that adds a data-bound footer for the order and a visible action
 * button that opens the buyer's order lists. The footer binding exists only after createFooterView
 * has run, so bindOrder depends on that call coming first.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderFooterBinding;
import com.pritera.android.microbusiness.data.model.Order;

public class BuyerOrderStatus1 extends BaseOrderStatusActivity {

    /**
     * Assigned only in createFooterView, so it stays null until then.
     */
    OrderFooterBinding binding;

    @Override
    public void bindOrder(Order order) {
        binding.setOrder(order);
    }

    @Override
    public int getRefreshType() {
        return 0;
    }

    @Override
    public View createFooterView() {
        // The footer is inflated with no parent and is not attached; only its root view is
        // returned to the caller.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_buyer_order_status1, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action button is turned on only here; its click goes straight to the order list
        // pager and does not use the order shown on this screen.
        statusBinding.btnAction.setVisibility(View.VISIBLE);
        statusBinding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the buyer's order lists. The pager has no tab for the handle type (its
                // position, intValue - 2, is -1), so it shows its first tab.
                OrderViewPagerActivity.start(BuyerOrderStatus1.this, false, Order.OrderType.OrderListTypeHandle);
            }
        });
    }
}
