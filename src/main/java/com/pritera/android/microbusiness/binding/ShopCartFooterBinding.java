/*
 * Abstract binding for a shop cart footer layout that exposes the root layout and an image button
 * and holds a text value for a subclass to display.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class ShopCartFooterBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageButton button;

    /**
     * Protected so the subclass can read it while rebinding; nothing in this class assigns it.
     */
    protected String text;

    protected ShopCartFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout rootLayout, ImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
    }


}
