/*
 * Shows a brand detail screen built from five string extras that newIntent writes and onCreate
 * reads back. It titles the screen with the brand, or with a fixed default when the brand is
 * empty. Below the title are two fixed tabs over a view pager holding a BrandInfoFragment and a
 * PosterHotFragment. A ShopCartPresenter keeps the cart view's count current: it refreshes once on
 * creation and again on every EmptyEventD posted to RxBus. As the RetryView, onRetry logs a
 * tracking event and opens the shopping cart.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.MainTabsBinding;
import com.pritera.android.microbusiness.presenter.RetryView;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.pritera.android.microbusiness.view.IndicatorDrawable;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

public class BrandInfoActivity extends StatusBarActivity implements RetryView {
    /**
     * The extra keys must match those read in onCreate; the description travels under "dec".
     */
    public static Intent newIntent(Context context, String categoryId, String categoryId2,
                                   String imgUrl, String dec, String brand) {
        Intent intent = new Intent(context, BrandInfoActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryId2", categoryId2);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("dec", dec);
        intent.putExtra("brand", brand);
        return intent;
    }

    public MainTabsBinding binding;
    public String categoryId;
    public String categoryId2;
    public String imgUrl;
    public String description;
    public String brand;

    private void initTabs() {
        // Two fixed titles; getCount returns titles.length, so the fragments array below must have
        // the same length.
        String[] titles = {"\u54c1\u724c\u6545\u4e8b", "\u670b\u53cb\u5708\u7d20\u6750"};
        for (String title : titles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Once the adapter is set below, the tabs follow the pager, and getPageTitle supplies the
        // same titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Any earlier listeners are removed first; selecting a tab then jumps the pager to that
        // page without a smooth scroll.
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

        // The TabLayout's first child is its tab strip, and an IndicatorDrawable in dark grey
        // becomes its background.
        View tabStrip = binding.tabLayout.getChildAt(0);
        tabStrip.setBackground(new IndicatorDrawable(tabStrip, Color.parseColor("#ff333333")));

        binding.viewPager.setLocked(false);
        BaseFragment[] fragments = {
                BrandInfoFragment.newInstance(),
                PosterHotFragment.newInstance()};

        // Returns the prebuilt fragment instances by position; titles and fragments are captured
        // as effectively final locals.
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
                // The modulo keeps any position inside the titles array.
                return titles[position % titles.length];
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("categoryId");
        categoryId2 = getIntent().getStringExtra("categoryId2");
        imgUrl = getIntent().getStringExtra("imgUrl");
        description = getIntent().getStringExtra("dec");
        brand = getIntent().getStringExtra("brand");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_info);
        // TextUtils.isEmpty covers both a missing and an empty brand extra.
        binding.setTitle(TextUtils.isEmpty(brand) ? "\u54c1\u724c\u4fe1\u606f" : brand);
        initTabs();
        // Must come after setContentView, since binding.shopCart is handed to the presenter.
        shopCartPresenter = new ShopCartPresenter(this, this, binding.shopCart);
        // Loads the first count now; later updates come from the event subscription.
        refreshCart();
        subscribeEvents();
    }

    /**
     * Assigned in onCreate before refreshCart and subscribeEvents, both of which use it.
     */
    private ShopCartPresenter shopCartPresenter;

    private void subscribeEvents() {
        // Disposed through mCompositeDisposable; each EmptyEventD triggers a new cart count
        // request.
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(EmptyEventD.class, new Consumer<EmptyEventD>() {
                    @Override
                    public void accept(EmptyEventD eventD) throws Exception {
                        refreshCart();
                    }
                }));
    }

    private void refreshCart() {
        shopCartPresenter.refreshCartCount();
    }

    @Override
    public void onRetry() {
        // The tracking event is recorded before the cart screen starts.
        StatService.trackCustomEvent(this, "mallclickshopcar", "ok");
        startActivity(ShopCartActivity.class);
    }
}
