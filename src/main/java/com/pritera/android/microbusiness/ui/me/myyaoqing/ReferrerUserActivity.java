/*
 * Hosts two instances of the child-user list fragment, with flags 0 and 1, in a view pager driven
 * by a fixed two-tab layout. Click handlers in the layout open the referrer detail screen or the
 * search screen. initTabs needs the binding that onCreate sets, which is why it runs last there.
 * The pager index later doubles as the search screen's page flag.
 */
package com.pritera.android.microbusiness.ui.me.myyaoqing;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ReferrerTabBindingBase;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.view.IndicatorDrawable;

/**
 * @function 我的邀请
 */
public class ReferrerUserActivity extends StatusBarActivity {

    private ReferrerTabBindingBase binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ReferrerUserActivity.class);
    }

    private void initTabs() {
        String[] tabTitles = {"我邀请的经销商", "待激活经销商"};
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Removes every tab-selected listener, including any added by setupWithViewPager, so the
        // single listener below switches pages without the scroll animation.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        View tabStrip = binding.tabLayout.getChildAt(0);
        tabStrip.setBackground(new IndicatorDrawable(tabStrip, Color.parseColor("#FFA500")));
        binding.viewPager.setLocked(false);
        // Created once and returned by getItem each time, so index 0 maps to flag 0 and index 1 to
        // flag 1.
        final BaseFragment[] fragments = {
                ReferrerChildUserFragment.newInstance(0),
                ReferrerChildUserFragment.newInstance(1)
        };
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index within the two titles.
                return tabTitles[position % tabTitles.length];
            }
        });
    }

    public void myReferrerUser(View view) {
        // A null child user makes the detail screen fetch the current user's own referrer instead
        // of showing a passed one.
        startActivity(ReferrerUserDetailActivity.newIntent(this, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referrer_user);
        binding.setText("我的邀请");
        binding.setActivity(this);
        initTabs();
    }

    public void search(View view) {
        // The current pager index, 0 or 1, is passed as the search flag, matching the flag of the
        // fragment on that page.
        startActivity(SearchReferrerUserActivity.newIntent(this, binding.viewPager.getCurrentItem()));
    }
}
