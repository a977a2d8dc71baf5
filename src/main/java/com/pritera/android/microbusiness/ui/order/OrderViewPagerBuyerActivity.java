/*
 * Buyer order lists split into five tabs: handle, wait-pay, deliver, delivered and received. Each
 * page is an OrderListFragment for the order type whose int value is the page position plus one.
 * onCreate picks the starting type from saved state, then from the intent, then falls back to
 * handle, and only after that inflates the layout and calls setupViewPager. setupViewPager builds
 * the tabs, links them to the pager, selects the starting page and swaps in a custom scroller
 * through reflection.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.OrderViewPagerBuyerBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.RoundedBackgroundDrawable;
import com.pritera.android.microbusiness.view.ViewPagerScroller;

import java.lang.reflect.Field;

/**
 * 采购商的订单列表
 */
public class OrderViewPagerBuyerActivity extends BaseActivity {

    /**
     * After onCreate this is never null; it only selects which page is shown first.
     */
    private Order.OrderType orderType;

    private OrderViewPagerBuyerBinding binding;

    private void setupViewPager() {

        // The tab order must follow the position-plus-one mapping in getItem, so reordering these
        // titles also changes which order type each tab loads.
        final String[] titles = {
                getString(R.string.order_handle),
                getString(R.string.order_wait_pay),
                getString(R.string.order_deliver),
                getString(R.string.order_delivered),
                getString(R.string.order_received)
        };
        for (int index = 0; index != titles.length; ++index) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[index]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Removes the listener that setupWithViewPager installed, so the replacement below is the
        // only one and tab taps jump to their page without animation.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        binding.viewPager.setCurrentItem(tab.getPosition(), false);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }
                });
        View firstTab = binding.tabLayout.getChildAt(0);
        firstTab.setBackground(new RoundedBackgroundDrawable(firstTab, Color.parseColor("#FFA500"), 16));

        binding.viewPager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                    @Override
                    public int getCount() {
                        return titles.length;
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // Position 0 maps to type value 1 and position 4 to value 5; for example,
                        // the deliver tab at position 2 loads fromValue(3).
                        int realOrderType = position + 1;
                        return OrderListFragment.newInstance(Order.OrderType.fromValue(realOrderType), false);
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles[position % titles.length];
                    }
                });

        if (orderType != null) {
            // This is the inverse of getItem's mapping: a type whose value is 3 opens page 2. A
            // value of 1 or less would give a position of 0 or below, and the ViewPager clamps
            // that to the first page.
            int orderTypeValue = orderType.getIntValue() - 1;
            binding.viewPager.setCurrentItem(orderTypeValue);
        }
        // A limit of 5 is larger than the four neighbours any of the five pages can have, so every
        // page stays alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(5);


        // Replaces the pager's private scroller with a ViewPagerScroller. If the field cannot be
        // found or set, only a stack trace is printed and the default scroller stays in place.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(binding.viewPager.getContext(), 0);
            mScroller.set(binding.viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored state is checked first and takes precedence over the intent, and it uses a
            // different key than the intent extra.
            orderType = (Order.OrderType) savedInstanceState.getSerializable("EXTRA_KEY_OBJECT");
        } else {
            orderType = (Order.OrderType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        }
        if (orderType == null) {
            // Used when neither the saved state nor the intent supplies a type, so the pager
            // always has a starting page.
            orderType = Order.OrderType.OrderListTypeHandle;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_viewpager_buyer);

        // Must come after setContentView because setupViewPager reads the binding.
        setupViewPager();

    }


}
