/*
 * Shows two reward lists in a swipeable pager under a fixed tab bar. onCreate inflates the layout,
 * then setupViewPager adds the tabs, links them to the pager, paints the indicator and installs an
 * adapter over two RebateFragment pages. The titles array sets both the tab labels and the page
 * count, so its length must match the fragments array.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.TabPagerBinding3;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.view.IndicatorDrawable;

public class RebateActivity extends StatusBarActivity {

    private TabPagerBinding3 binding;

    /**
     * Must run after binding is set in onCreate, because every step reads the tab layout or the
     * pager from it.
     */
    private void setupViewPager() {

        final String[] titles = new String[]{
                "收到的奖励",
                "奖励他人"
        };

        for (int i = 0; i < titles.length; i ++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[i]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.pager);

        // Existing tab listeners are removed before the custom one is added, so a tab tap jumps
        // straight to its page with no smooth scroll.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // No animation when moving between tabs
                binding.pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Set the color of TabLayout indicator
        View slidingTabStrip = binding.tabLayout.getChildAt(0);
        // The tab layout's first child holds the tabs; the indicator color is set by giving that
        // child an IndicatorDrawable as its background.
        Drawable drawable = new IndicatorDrawable(slidingTabStrip, Color.parseColor("#FFA500"));
        slidingTabStrip.setBackground(drawable);

        binding.pager.setLocked(false);

        // Indexes 0 and 1 line up with the two titles. getItem returns these same instances by
        // position, so a position of 2 or more would throw.
        final BaseFragment[] fragments = new BaseFragment[] {
                RebateFragment.newInstance(0),
                RebateFragment.newInstance(1),
        };

        binding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The count comes from titles, not fragments, so the two arrays must stay the same
                // length.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position % titles.length];
            }

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rebate);
        setupViewPager();
    }
}
