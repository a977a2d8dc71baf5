/*
 * Runs the mall screen: it inflates the mall layout, puts a ProductFragment into the productPage
 * container and ties a ShopCartPresenter to the cart bar inside the layout. It listens on the
 * RxBus for two events. An EmptyEventD, which the product list and the search screen post on cart
 * changes, makes the presenter re-read the cart count. The string "vb_mall_red_dot" hides the red
 * dot. The cart bar's retry action opens the cart, openVbWeb opens the web shop, and reLoadData
 * passes on to the product fragment.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ProductPageBinding;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.presenter.RetryView;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.pritera.android.microbusiness.ui.webview.VBWebActivity;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

import org.parceler.Parcel;

public class MallFragment extends BaseFragment implements RetryView {
    private ProductFragment productFragment;
    private ProductPageBinding binding;
    private ShopCartPresenter presenter;

    /**
     * Uses the child fragment manager, so the product list is tied to this fragment, and replace
     * leaves one fragment in the container when the view is created again.
     */
    private void addProductFragment() {
        productFragment = ProductFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.productPage, productFragment);
        transaction.commit();
    }

    private void subscribeEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEventD.class, new Consumer<EmptyEventD>() {
            @Override
            public void accept(EmptyEventD event) throws Exception {
                refreshCart();
            }
        }));
        // 隐藏红点
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                // Every String posted on the bus reaches this consumer, and values other than this
                // one are ignored.
                if (event.equals("vb_mall_red_dot")) {
                    binding.redDotView.setVisibility(View.GONE);
                }
            }
        }));
    }

    private void refreshCart() {
        presenter.refreshCartCount();
    }


    @Override
    public void onRetry() {
        // Go to shopcart
        StatService.trackCustomEvent(getContext(), "mallclickshopcar", "ok");
        startActivity(ShopCartActivity.newIntent(getActivity()));
    }

    /**
     * Click target for the layout, since the fragment is set as the binding's presenter. While
     * ApiUrls.shopUrl is empty it returns before logging an event or opening a screen.
     */
    public void openVbWeb(View v) {
        if (TextUtils.isEmpty(ApiUrls.shopUrl)) {
            return;
        }
        StatService.trackCustomEvent(getContext(), "mallclickvb", "ok");

        startActivity(VBWebActivity.newIntent(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mall, container, false);
        binding.setPresenter(this);
        addProductFragment();
        // The presenter must exist before subscribeEvents and refreshCart run, because both reach
        // presenter.refreshCartCount. The cast requires the host activity to be a
        // BaseLoadingActivity.
        presenter = new ShopCartPresenter((BaseLoadingActivity) getContext(), this, binding.shopCartBinding);
        subscribeEvents();
        refreshCart();
        binding.titleView.setText(ApiUrls.mallUrl);
        return binding.getRoot();
    }

    @Override
    public void reLoadData() {
        // productFragment stays null until onCreateView has run, so an earlier call does nothing.
        if (productFragment != null) {
            productFragment.reLoadData();
        }
    }

    /**
     * The page state (tab position, cart count) the mall layout's data binding keeps.
     */
    @Parcel
    public static class DataHandler {
        public ObservableInt position = new ObservableInt(0);
        public ObservableInt shopcartCount = new ObservableInt(0);
    }
}
