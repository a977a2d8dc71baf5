/*
 * Shows all orders through an OrderListFragment inside a vertical LinearLayout built in code under
 * a fixed header. The trade type from the intent decides whether the fragment lists sales orders.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ViewActivityHeaderBinding;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.ui.BaseActivity;

public class OrderSearchActivity extends BaseActivity {

    private void addHeader(LinearLayout linearLayout) {
        ViewActivityHeaderBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_activity_header, linearLayout, false);
        View rootView = headerBinding.getRoot();
        linearLayout.addView(rootView);
        headerBinding.setTitle("全部订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout mainView = new LinearLayout(this);
        mainView.setOrientation(LinearLayout.VERTICAL);
        // A fixed id gives the fragment transaction a container to target, and lets the restored
        // fragment find its container again after the activity is recreated.
        mainView.setId(R.id.container);
        addHeader(mainView);

        setContentView(mainView, linearLayoutParams);

        // The fragment is added only on first creation, because on recreation the FragmentManager
        // restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Order.OrderTradeType orderTradeType = (Order.OrderTradeType) getIntent().getSerializableExtra("EXTRA_KEY_TRADETYPE");
            // A missing extra casts to null and so counts as not a sales type.
            boolean isSalesType = (orderTradeType == Order.OrderTradeType.Sell) ? true : false;
            OrderListFragment fragment = OrderListFragment.newInstance(Order.OrderType.OrderListTypeAll, isSalesType,
                    false, false, true);
            getSupportFragmentManager().beginTransaction()
                    .add(mainView.getId(), fragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
