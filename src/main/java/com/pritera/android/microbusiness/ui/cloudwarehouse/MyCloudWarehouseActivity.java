/*
 * Shows three cloud warehouse pages in a ViewPager with a fixed tab strip: access details, stock
 * (CloudWarehouseStockFragment created with true) and capacity. setupTabs reads the binding, so it
 * has to run after setContentView in onCreate. Tapping the title text opens WalletActivity.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.TabToolbarBaseBinding;

public class MyCloudWarehouseActivity extends QmuiBaseActivity {
    private TabToolbarBaseBinding binding;

    private void setupTabs() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WalletActivity.class);
            }
        });

        // pages and titles are matched by index, and getCount uses titles.length, so any page
        // added here needs a title at the same position.
        final Fragment[] pages = new Fragment[]{new AccessDetailsFragment(), CloudWarehouseStockFragment.newInstance(true), new CloudWarehouseCapacityFragment()};
        final String[] titles = new String[]{"进出明细", "我的库存", "我的用量"};

        for (int i = 0; i < titles.length; i++) {
            // TabLayout.setupWithViewPager later removes these tabs and builds new ones from
            // getPageTitle, so the tab text you see comes from the adapter.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[i]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(final int position) {
                // Returns the same prebuilt instance each time, including when
                // FragmentStatePagerAdapter asks again for a page it has destroyed.
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // getCount already keeps position below 3, so the modulo never changes the index.
                return titles[position % titles.length];
            }
        });

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_cloud_warehouse);
        setupTabs();
    }
}
