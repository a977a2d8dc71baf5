/*
 * Shows a dealer screen with two tabs inside a ViewPager linked to a TabLayout, each page a
 * MemberCardFragment created with index 0 or 1. onCreate binds the layout first and then calls
 * initTabs, which needs the binding to exist. Tab taps switch pages through a custom listener. The
 * search action passes the current page index to SearchChildUserActivity, so that screen knows
 * which list was open.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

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
import com.pritera.android.microbusiness.binding.AbstractChildUserBinding;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.view.IndicatorDrawable;

public class ChildUserActivity extends StatusBarActivity {
    private AbstractChildUserBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ChildUserActivity.class);
    }

    private void initTabs() {
        String[] tabTitles = new String[]{"直属经销商", "待激活经销商"};
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager installs its own tab-selected listener. Clearing the listeners on the
        // next line removes it, so the listener added below is the only one, and it jumps to the
        // page with smooth scrolling off.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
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
        // The TabLayout's first child is its tab strip; its background is replaced with an
        // IndicatorDrawable built from that strip view and the given color.
        View tabStrip = binding.tabLayout.getChildAt(0);
        tabStrip.setBackground(new IndicatorDrawable(tabStrip, Color.parseColor("#FFA500")));
        binding.viewPager.setLocked(false);
        // Pages are created once here and returned as-is by getItem. This array must stay as long
        // as tabTitles, since getCount reports tabTitles.length and getItem indexes this array
        // directly.
        final BaseFragment[] fragments = new BaseFragment[]{
                MemberCardFragment.newInstance(0),
                MemberCardFragment.newInstance(1)
        };
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Supplies the text the linked TabLayout shows for each page; the modulo keeps the
                // index inside the two titles.
                return tabTitles[position % tabTitles.length];
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_user2);
        binding.setKeyword("我的经销商");
        binding.setActivity(this);
        initTabs();
    }

    public void parentUser(View view) {
        startActivity(ParentUserActivity.newIntent(this));
    }

    public void search(View view) {
        startActivity(SearchChildUserActivity.newIntent(this, binding.viewPager.getCurrentItem()));
    }
}
