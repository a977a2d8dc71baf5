/*
 * Exposes the five views of a sales item row as public final fields, so callers can fill them
 * directly. A subclass finds the views and passes them to the constructor in parameter order, and
 * the references do not change after that.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SellItemBindingBase extends ViewDataBinding {
    public final SimpleDraweeView imgCover;
    public final ImageView imgTop;
    public final TextView tvTitle;
    public final TextView tvSellAmount;
    public final TextView tvSellNum;

    protected SellItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imgCover
        , ImageView imgTop
        , TextView tvTitle
        , TextView tvSellAmount
        , TextView tvSellNum
        ) {
        // The references are stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.imgCover = imgCover;
        this.imgTop = imgTop;
        this.tvTitle = tvTitle;
        this.tvSellAmount = tvSellAmount;
        this.tvSellNum = tvSellNum;
    }
}
