/*
 * Declares the view fields and the two bound variables shared with SelectSpecPopBinding. The seven
 * public final views are set once in the constructor. viewModel and callback are protected and
 * start null, and the subclass reads them at the start of each executeBindings pass. While
 * callback is null it builds no click listeners, and while viewModel is null it falls back to
 * defaults such as a count of 0.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop;

public abstract class SelectSpecPopBindingBase extends ViewDataBinding {
    public final LinearLayout addProductNumberLayout;
    public final LinearLayout bottomLayout;
    public final ImageView ivShopCart;
    public final ImageView popFinish;
    public final TextView popTitle;
    public final RecyclerView recyclerView;
    public final TextView priceView;
    /**
     * Read by executeBindings; null hides both the decrease and the add buttons.
     */
    protected SelectSpecPop.SelectSpecViewModel viewModel;
    protected SelectSpecPop.CartClickHandler callback;
    protected SelectSpecPopBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout addProductNumberLayout, LinearLayout bottomLayout, ImageView ivShopCart, ImageView popFinish
        , TextView popTitle, RecyclerView recyclerView, TextView priceView) {
        super(bindingComponent, root_, localFieldCount);
        this.addProductNumberLayout = addProductNumberLayout;
        this.bottomLayout = bottomLayout;
        this.ivShopCart = ivShopCart;
        this.popFinish = popFinish;
        this.popTitle = popTitle;
        this.recyclerView = recyclerView;
        this.priceView = priceView;
    }
}
