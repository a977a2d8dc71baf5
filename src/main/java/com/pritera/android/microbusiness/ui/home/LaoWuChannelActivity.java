/*
 * Shows a channel screen with two tabs, a friend-circle message feed and a training course list.
 * It uses a translucent, light-mode status bar. The screen opens on the tab index given by the
 * "EXTRA_KEY_INDEX" extra, 0 when absent, and hides the layout's image view.
 */
package com.pritera.android.microbusiness.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.TabPagerBinding4;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.message.FriendCircleFragment;
import com.pritera.android.microbusiness.ui.message.MessageType;

public class LaoWuChannelActivity extends BaseLoadingActivity {

    private TabPagerBinding4 binding;

    private int initialIndex;

    private void setupTabs() {
        String[] titles = {
                getString(R.string.micro_business_friend_circle),
                getString(R.string.lao_wu_training_course)};

        // Both pages are created up front; getItem returns these same instances by position.
        Fragment[] pages = {
                FriendCircleFragment.newInstance(MessageType.FriendCircle),
                new CourseListFragment()};

        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                    .setText(titles[i]));
        }


        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentManager fm = getSupportFragmentManager();
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position % titles.length];
            }
        });

        // With the adapter already set, this rebuilds the tabs from getPageTitle, which returns
        // the same two titles added above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // A limit of 2 covers both pages, so neither is destroyed when the other is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        // Applied after the adapter is set, so the pager has pages to select.
        binding.viewPager.setCurrentItem(initialIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Read before setupTabs, which selects this page.
        initialIndex = getIntent().getIntExtra("EXTRA_KEY_INDEX", 0);

        binding.imageView.setVisibility(View.GONE);
        setupTabs();
    }
}
