/*
 * Hosts three fragment pages in a view pager with a bottom row of checkable tabs, keeping the
 * checked tab, the title and the status bar mode in step with the current page. onCreate binds the
 * layout before initViews, which needs the binding, and locks the pager afterwards. The starting
 * page comes from an intent int extra. Tab clicks and page changes both go through selectTab,
 * which checks one tab and sets the title from tabTitles.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ImagePagerAdapter2;
import com.pritera.android.microbusiness.binding.CustomerMainBaseBinding;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;

import java.util.ArrayList;

public class CustomerMainActivity extends DarkStatusActivity {

    private CustomerMainBaseBinding binding;

    /**
     * Pages are added in the same order as the bottom tabs and tabTitles, since one index
     * addresses all three.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    private String[] tabTitles = new String[] {"统计", "订单管理", "客户管理"};

    // Handler object passed to the layout binding
    public class BindingHandler {

    }

    private void initViews() {
        fragments.add(new StatisticsFragment());
        fragments.add(new CustomerOrderFragment2());
        fragments.add(new CustomerManagementFragment());
        ImagePagerAdapter2 adapter2 = new ImagePagerAdapter2(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter2);
        // With no extra the pager opens on page 0.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(getString(R.string.positon_from_shopcart), 0));

        // Highlights the tab of the page the pager started on; onPageSelected keeps it in step
        // on later page changes.
        selectTab(binding.viewPager.getCurrentItem());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Page 0 uses dark status bar mode and every other page light mode; the tab-click
                // path reaches here too, because setCurrentItem fires onPageSelected when the page
                // actually changes.
                if(position==0) {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(CustomerMainActivity.this);
                } else {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(CustomerMainActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayout linearLayout = binding.bottomLayout;
        // Each tab's index is stored as its tag and read back on click, so child order in
        // bottomLayout decides which page a tab opens; every child must be a CheckedTextView or
        // the cast fails.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            CheckedTextView tab = (CheckedTextView) linearLayout.getChildAt(i);
            tab.setTag(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) tab.getTag();
                    selectTab(position);
                    binding.viewPager.setCurrentItem(position);
                }
            });
        }
    }

    public void selectTab(int index) {
        LinearLayout linearLayout = binding.bottomLayout;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            CheckedTextView tab = (CheckedTextView) linearLayout.getChildAt(i);
            // Exactly one tab ends up checked, the one at index.
            if(i == index)
                tab.setChecked(true);
            else
                tab.setChecked(false);
        }
        // index must be below tabTitles.length, which is 3, or this throws.
        binding.setTitle(tabTitles[index]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer);
        binding.setListener(new BindingHandler());
        initViews();
        // The lock is applied only after initViews has set the adapter, the current item and the
        // listeners.
        binding.viewPager.setLocked(true);
        binding.viewPager.applyLock();
    }
}
