/*
 * Shows a goods search screen with a search bar, a cart badge and three result tabs. setupTabs
 * builds a ViewPager of GoodsListFragment pages, each created with a sort key and the goods type
 * read from the Intent. No query runs here: onSearch hides the keyboard and posts a
 * GoodsSearchEvent on RxBus for its subscribers. ShopCartPresenter reloads the cart count on each
 * onResume and whenever the string CHANGE_GOODS_CART_NUMBER arrives on RxBus.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;

import com.meiqia.meiqiasdk.util.MQUtils;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.SearchGoodsBinding;
import com.pritera.android.microbusiness.model.GoodsSearchEvent;
import com.pritera.android.microbusiness.presenter.CartView;
import com.pritera.android.microbusiness.presenter.SearchGoodsPresenter;
import com.pritera.android.microbusiness.presenter.SearchGoodsView;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.rx.RxBus;

import rx.functions.Action1;

/**
 * The search goods page.
 */
public class SearchGoodsActivity extends BaseActivity implements SearchGoodsView, CartView {
    //结果集商品类型
    int goodsType;

    SearchGoodsBinding binding;

    SearchGoodsPresenter searchPresenter;
    ShopCartPresenter shopCartPresenter;

    /**
     * Setup the tabs of the results: comprehensive, sales and price.
     */
    private void setupTabs() {
        // The order of these titles fixes the page positions that getItem switches on.
        String[] titles = {"综合", "销量", "价格"};
        for (String title : titles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 2, and any other position, use the ascPrice key; only position 1
                // uses cost.
                switch (position) {
                    case 0:
                        return GoodsListFragment.newInstance("ascPrice", goodsType);

                    case 1:
                        return GoodsListFragment.newInstance("cost", goodsType);

                    case 2:
                        return GoodsListFragment.newInstance("ascPrice", goodsType);
                    default:
                        return GoodsListFragment.newInstance("ascPrice", goodsType);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside the three titles.
                return titles[position % titles.length];
            }
        });

        // setupWithViewPager fills the tabs from the adapter's page titles, which match the titles
        // added above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 3 is more than the neighbours any page has, so all three pages stay alive
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Show the correct number of cart.
     */
    private void refreshCartCount() {
        shopCartPresenter.loadCartCount();
    }

    /**
     * 跳转到购物车页面。
     */
    @Override
    public void onClickCart() {
        openActivity(GoodsCartActivity.class);
    }

    @Override
    public void onSearch(String key) {
        //收键盘
        MQUtils.closeKeyboard(SearchGoodsActivity.this);
        //发送搜索的商品名字
        GoodsSearchEvent goodsSearchEvent = new GoodsSearchEvent(key);
        // The typed key reaches the result lists only through this event.
        RxBus.getInstance().post(goodsSearchEvent);

    }

    @Override
    public void afterSearchTextChanged(Editable text) {

    }

    /**
     * Focus the search input.
     */
    public void focusSearchInput() {
        binding.searchBar.etSearch.requestFocus();
        MQUtils.openKeyboard(binding.searchBar.etSearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_search);
        // Read before setupTabs because getItem passes goodsType to every fragment; it defaults to
        // 1 when the extra is missing.
        goodsType = getIntent().getIntExtra("EXTRA_KEY_GOODS_TYPE", 1);

        setupTabs();

        binding.setTitle("输入商品名称搜索");

        // Setup the search box.
        searchPresenter = new SearchGoodsPresenter(this, this, binding.searchBar.etSearch, binding.searchBar.ivClear, binding.searchBar.tvSearch);
        // This activity is passed twice to each presenter, and it implements both SearchGoodsView
        // and CartView.
        shopCartPresenter = new ShopCartPresenter(this, this, binding.cartView);

        focusSearchInput();

        //监听购物车数量
        subscriptions.add(RxBus.getInstance().toObservable(String.class).subscribe((Action1<String>) event -> {
                    if (event.equals("CHANGE_GOODS_CART_NUMBER")) {
                        refreshCartCount();
                    }
                }

        ));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means returning from another screen, such as
        // GoodsCartActivity, reloads the count.
        refreshCartCount();
    }
}
