/*
 * Abstract data binding for a screen with a logo image, a content container, a tab strip, a
 * product view pager and an included shop-cart binding. The constructor only stores the view
 * references it is given. A subclass supplies the title setter and the binding logic.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class MainTabsBinding extends ViewDataBinding {
    // views
    public final ImageView logoImage;
    public final FrameLayout contentContainer;
    public final TabLayout tabLayout;
    public final ProductViewPager viewPager;
    public final ShopCartBindingBase shopCart;

    // variables
    protected String title;

    protected MainTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView logoImage
            , FrameLayout contentContainer
            , TabLayout tabLayout
            , ProductViewPager viewPager
            , ShopCartBindingBase shopCart
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.shopCart = shopCart;
        // Registers the included shop-cart binding as contained in this one, so its rebinds are
        // scheduled through this binding.
        setContainedBinding(this.shopCart);
    }

    public abstract void setTitle(String title);
}
