/*
 * Shows message notices as tabs over a pager of NoticeFragment pages. setupTabs picks the tabs
 * from the stored user. An activateStatus of 4 gives two tabs backed by NoticeFragment 0 and 1;
 * any other status gives one tab backed by NoticeFragment 1. The fragments array always has two
 * slots, but the adapter count follows titles, so with one tab the second slot is never requested.
 */
package com.pritera.android.microbusiness.ui.me;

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
import com.pritera.android.microbusiness.binding.SearchBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.view.IndicatorDrawable;

public class MessageNotiyActivity extends StatusBarActivity  {
    public static  Intent createIntent(Context context)
    {
        return new Intent(context,MessageNotiyActivity.class);
    }

    public SearchBaseBinding binding;

    private void setupTabs() {

        // Reads the user from local storage; this status decides both the tab titles and which
        // pages exist.
        boolean isChannel = DataManager.getInstance().getLocalData().getUser().activateStatus == 4;
        final String[] titles;
        if (isChannel) {
            titles = new String[] {"公告通知", "系统通知"};
        } else {
            titles = new String[] {"系统通知"};
        }

        for (int i = 0; i < titles.length; i ++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[i]));
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The default listeners are cleared and replaced, so tapping a tab jumps straight to its
        // page without the smooth-scroll animation.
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
        // The first child of the tab layout is its tab strip, whose background is replaced by a
        // drawable indicator.
        View tabStrip = binding.tabLayout.getChildAt(0);
        tabStrip.setBackground(new IndicatorDrawable(tabStrip, Color.parseColor("#FFA500")));
        binding.viewPager.setLocked(false);
        final BaseFragment[] fragments = new BaseFragment[2];
        if (isChannel) {
            fragments[0] = NoticeFragment.newInstance(0);
            fragments[1] = NoticeFragment.newInstance(1);
        } else {
            fragments[0] = NoticeFragment.newInstance(1);
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position is always below titles.length here, so the modulo leaves it unchanged.
                return titles[position % titles.length];
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_message_notiy);
        binding.setTitle("消息通知");
        setupTabs();
    }




}
