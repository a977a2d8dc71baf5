/*
 * Shows goods orders as four swipeable tabs, each page an order-list fragment, and opens on a tab
 * index passed in the launching intent. onCreate binds the layout and reads that index before
 * setupViewPager runs, because setupViewPager uses both the binding and the stored index.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.a.OrderPagerAdapter;
import com.pritera.android.microbusiness.b.ActivityGoodsOrderViewpagerBinding;
import com.pritera.android.microbusiness.ui.BaseTabViewPagerActivity;
import com.pritera.android.microbusiness.ui.OrderListFragment;

import java.util.ArrayList;

public class GoodsOrderViewPagerActivity extends BaseTabViewPagerActivity {

    ActivityGoodsOrderViewpagerBinding binding;

    /**
     * Index of the tab shown first; it defaults to 0, the first tab, when the intent carries no
     * position extra.
     */
    int startPosition;

    private void setupViewPager() {
        String[] titles = {getString(R.string.all_goods_orders), "待兑换/支付",
                getString(R.string.goods_orders_wait_to_express), getString(R.string.goods_orders_wait_to_receive)
        };
        for (String title : titles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // One fragment per tab, each filtered by order status
        ArrayList<OrderListFragment> fragments = new ArrayList<>();
        // Fragments are added in the same order as titles, because the adapter receives both lists
        // and each fragment must line up with its tab title.
        fragments.add(OrderListFragmentFactory.create(-1)); //全部
        fragments.add(OrderListFragmentFactory.create(1));
        fragments.add(OrderListFragmentFactory.create(3));
        fragments.add(OrderListFragmentFactory.create(4));
        binding.viewPager.setAdapter(new OrderPagerAdapter(titles, fragments, getSupportFragmentManager()));
        binding.viewPager.setCurrentItem(startPosition);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_order_viewpager);
        // The caller must use this same key, or the screen falls back to the first tab.
        startPosition = getIntent().getIntExtra("EXTRA_KEY_POSITION", 0);
        setupViewPager();
    }
}
