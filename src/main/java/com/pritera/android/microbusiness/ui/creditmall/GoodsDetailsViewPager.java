/*
 * Hosts a two-tab goods screen: the first tab is a GoodsDetailFragment and the second a
 * GoodsCommentFragment, both built for the product id of the Goods object passed in the Intent.
 * The tabs are tied to the ViewPager, so selecting a tab and swiping stay in sync. A subscription
 * on the app's RxBus listens for String events and switches to the second tab when the
 * "SCROOLOW_LAST_PAGE" string arrives.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityGoodsDetailViewpagerBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.model.creditmall.Goods;
import com.pritera.android.microbusiness.ui.BaseActivity;

import rx.functions.Action1;

public class GoodsDetailsViewPager extends BaseActivity {
    Goods goods;
    private ActivityGoodsDetailViewpagerBinding binding;

    private void initTabs() {
        // The title order must match getItem: index 0 is the detail page and index 1 is the
        // comment page.
        final String[] titles = {"商品", "评价"};

        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[i]));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Reads goods.imProductId, so goods must already be set; onCreate assigns it
                // before initTabs.
                return
                        position == 0 ?
                                GoodsDetailFragment.newInstance(goods.imProductId) :
                                GoodsCommentFragment.newInstance(goods.imProductId);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside the two titles.
                return titles[position % titles.length];
            }
        });

        // setupWithViewPager rebuilds the tab list from the adapter's page titles, so the labels
        // shown come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_viewpager);
        // Cast from the "EXTRA_KEY_OBJECT" extra; a missing extra leaves goods null.
        goods = (Goods) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        initTabs();
        // Every String posted on the bus reaches this handler; only "SCROOLOW_LAST_PAGE" acts,
        // switching to page 1, the comment tab.
        subscriptions.add(
                RxBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s.equals("SCROOLOW_LAST_PAGE")) {
                            binding.viewPager.setCurrentItem(1);
                        }
                    }
                })
        );
    }

    public void shareWeb(View v){

    }


}
