/*
 * Seller order list for a single order type taken from the intent. The type sets the title, the
 * number of pages and the fragment arguments. The pay and deliver types get two tabbed pages that
 * split the list by a flag passed to OrderListFragment; all other types get one page and a hidden
 * tab bar. If the intent carries no type, only the layout is inflated, with no title and no pager
 * adapter.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.OrderViewPagerSellerBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.RoundedBackgroundDrawable;

/**
 * 卖家的订单列表
 */
public class OrderViewPagerSellerActivity extends BaseActivity {

    private OrderViewPagerSellerBinding binding;

    /**
     * Returns null when the extra is missing, and onCreate checks for that.
     */
    private Order.OrderType getOrderTypeFromIntent() {
        return (Order.OrderType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
    }

    private void setupTabs(final Order.OrderType orderType) {
        // The array always has two slots; for types that hide the tab bar both entries stay null.
        String[] titles = new String[2];
        switch (orderType) {
            // Handle falls through into the same branch as delivered and received, so all three
            // hide the tab bar.
            case OrderListTypeHandle:
                //这个是没有页签的简单页
            case OrderListTypeDelivered:
            case OrderListTypeReceived:
                binding.tabLayout.setVisibility(View.GONE);
                break;
            // Pay type: page 0 is payment proof uploaded and page 1 is not yet uploaded, which
            // matches the flag set in getItem.
            case OrderListTypePay:
                titles[0] = "已传付款凭证";
                titles[1] = "未传付款凭证";
                break;
            // Deliver type: page 0 is not yet transferred to purchase and page 1 is transferred.
            case OrderListTypeDeliver:
                titles[0] = "未转采购";
                titles[1] = "已转采购";
                break;
            default:
                break;
        }
        for (int index = 0; index != titles.length; ++index) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[index]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Drops the listener that setupWithViewPager added, so the listener below switches pages
        // without scroll animation.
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
        firstTab.setBackground(new RoundedBackgroundDrawable(firstTab, Color.parseColor("#FFA500")));
        binding.viewPager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                    @Override
                    public CharSequence getPageTitle(int position) {
                        // For single-page types the only position is 0, whose entry is null, so
                        // the page title is null.
                        return titles[position % titles.length];
                    }

                    @Override
                    public int getCount() {
                        // This must agree with the switch in setupTabs: there are two pages
                        // exactly for the types that filled both titles.
                        switch (orderType) {
                            case OrderListTypePay:
                            case OrderListTypeDeliver:
                                return 2;
                            case OrderListTypeHandle:
                            case OrderListTypeDelivered:
                            case OrderListTypeReceived:
                            default:
                                return 1;
                        }
                    }

                    @Override
                    public Fragment getItem(int position) {
                        Fragment fragment;
                        switch (orderType) {
                            case OrderListTypePay: {
                                // Pay type: the third argument is true only on page 0 (uploaded)
                                // and false on page 1.
                                boolean isFirstPosition = position == 0;
                                fragment = OrderListFragment.newInstance(orderType, true, isFirstPosition, false, false);
                            }
                            break;
                            case OrderListTypeDeliver: {
                                // Deliver type: the fourth argument is true only on page 1
                                // (transferred), which is the reverse of the pay case.
                                boolean isFirstPosition = position == 1;
                                fragment = OrderListFragment.newInstance(orderType, true, false, isFirstPosition, false);
                            }
                            break;
                            case OrderListTypeHandle:
                            case OrderListTypeDelivered:
                            case OrderListTypeReceived:
                            default:
                                // Single-page types use the two-argument form with the seller flag
                                // set.
                                fragment = OrderListFragment.newInstance(orderType, true);
                        }
                        return fragment;
                    }

                });
        // A limit of 2 keeps both pages of a two-tab type loaded.
        binding.viewPager.setOffscreenPageLimit(2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_viewpager_seller);
        Order.OrderType orderType = getOrderTypeFromIntent();
        if (orderType != null) {
            // Fallback title for any type that no case below matches.
            String title = "订单列表";
            switch (orderType) {
                case OrderListTypeHandle:
                    title = "待确认订单";
                    break;
                case OrderListTypePay:
                    title = "待收款订单";
                    break;
                case OrderListTypeDeliver:
                    title = "待发货订单";
                    break;
                case OrderListTypeDelivered:
                    title = "已发货订单";
                    break;
                case OrderListTypeReceived:
                    title = "已收货订单";
                    break;
                default:
                    break;
            }
            binding.setTitle(title);
            // Tabs and the adapter are set up only when a type was found.
            setupTabs(orderType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

}
