package com.pritera.android.microbusiness.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;

/**
 * The order detail screens' base, OrderDetailBaseActivity, under the names the first-status screen
 * uses: bindOrder is its fillOrder hook, getRefreshType its order type (0 for the buyer) and
 * statusBinding.btnAction the action view of its title bar.
 */
public abstract class BaseOrderStatusActivity extends OrderDetailBaseActivity {
    public StatusViews statusBinding;

    public abstract void bindOrder(Order order);

    public abstract int getRefreshType();

    @Override
    public void fillOrder(Order order) {
        bindOrder(order);
    }

    @Override
    public int getOrderType() {
        return getRefreshType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBinding = new StatusViews(binding.tvCancelOrder);
    }

    public static class StatusViews {
        public final TextView btnAction;

        StatusViews(TextView btnAction) {
            this.btnAction = btnAction;
        }
    }
}
