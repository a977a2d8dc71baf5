package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.presenter.ShopCartPresenter;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for the shop cart button (view_shop_cart) that screens include: the number of products
 * in the cart, kept up to date from the view model's shopcartCount.
 */
public abstract class ShopCartBindingBase extends ViewDataBinding {
    /**
     * The number of products in the cart.
     */
    public final TextView tvCount;

    protected ShopCartPresenter.ShopCartViewModel viewModel;

    protected ShopCartBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvCount = tvCount;
    }

    /**
     * Supplies shopcartCount, which keeps tvCount up to date.
     */
    public abstract void setViewModel(ShopCartPresenter.ShopCartViewModel viewModel);
}
