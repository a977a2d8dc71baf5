/*
 * Hosts two fixed tabs, poster categories and video categories, in a ViewPager linked to a
 * TabLayout, and starts on the tab given by the "EXTRA_KEY_INDEX" extra, 0 by default. The search
 * icon opens the poster or video search screen that matches the current tab.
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
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.message.SearchPosterActivity;
import com.pritera.android.microbusiness.ui.message.SearchVideoActivity;

public class SiBuChannelActivity extends StatusBarActivity implements View.OnClickListener {

    private int initialTab;
    private TabPagerBinding4 binding;

    private void setupViewPager() {

        // Both fragments are created once and returned by index from getItem, in the same order as
        // titles.
        Fragment[] pages = {new PosterCategoryFragment(), new VideoCategoryFragment()};
        final String[] titles = {"海报", "视频"};

        for (int i = 0; i < titles.length; i++) {
            // setupWithViewPager below fills the tabs again from the adapter's page titles.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[i]));
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        FragmentManager fragmentManager = getSupportFragmentManager();
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {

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

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 2 keeps both pages in memory while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(initialTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel);
        initialTab = getIntent().getIntExtra("EXTRA_KEY_INDEX", 0);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.imageView.setOnClickListener(this);
        setupViewPager();
    }

    @Override
    public void onClick(View v) {
        // Tab 0 opens poster search and any other tab opens video search.
        startActivity(binding.viewPager.getCurrentItem() == 0 ? SearchPosterActivity.class : SearchVideoActivity.class);
    }
}
