/*
 * Shows an order list for error or closed orders. onCreate reads a seller flag and an order type
 * from the launching intent and titles the toolbar for those two types; any other or missing type
 * leaves the title unset. It then hosts an OrderListFragment built from the same two values in the
 * content frame.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ContentToolbarBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

public class OtherOrdersActivity extends StatusBarActivity {

    private ContentToolbarBinding binding;
    private Order.OrderType orderType;
    private boolean isSeller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_orders);
        // A missing extra counts as not a seller.
        isSeller = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);
        orderType = (Order.OrderType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        if (orderType == Order.OrderType.ErrorOrders) {
            binding.setTitle(getString(R.string.error_orders));
        } else if (orderType == Order.OrderType.ClosedOrders) {
            binding.setTitle(getString(R.string.closed_orders));
        }
        OrderListFragment orderListFragment = OrderListFragment.newInstance(orderType, isSeller, false, false);
        // The list is added only on a fresh start; after the activity is recreated the restored
        // one is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.flContent.getId(), orderListFragment).commit();
        }
    }
}
