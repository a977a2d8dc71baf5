/*
 * Abstract binding for a shop cart banner layout: it exposes the root layout and an image button
 * and keeps the text that a subclass's setText stores and displays.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class ShopCartBannerBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageButton button;

    /**
     * Read by the subclass on each rebind; it is null until setText assigns it.
     */
    protected String text;

    protected ShopCartBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout rootLayout, ImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
    }

    public abstract void setText(String title);

}
