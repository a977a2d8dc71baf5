/*
 * Declares the views of the product page layout, including the binding of an included shop-cart
 * layout. Also declares the MallFragment presenter that a subclass wires to the page's click area.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.mall.MallFragment;

public abstract class ProductPageBinding extends ViewDataBinding {
    public final View redDotView;
    public final TextView titleView;
    public final FrameLayout productPage;
    public final RelativeLayout rootLayout;
    public final ShopCartBindingBase shopCartBinding;
    // variables
    protected MallFragment presenter;

    protected ProductPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View redDotView
            , TextView titleView, FrameLayout productPage, RelativeLayout rootLayout
            , ShopCartBindingBase shopCartBinding) {
        super(bindingComponent, root, localFieldCount);
        this.redDotView = redDotView;
        this.titleView = titleView;
        this.productPage = productPage;
        this.rootLayout = rootLayout;
        this.shopCartBinding = shopCartBinding;
        // Registers the shop-cart binding as nested inside this one, so a rebind the child
        // requests is forwarded to this binding.
        setContainedBinding(this.shopCartBinding);
    }

    /**
     * The implementation stores the presenter and requests a rebind that attaches or removes the
     * click listener.
     */
    public abstract void setPresenter(MallFragment presenter);
}
