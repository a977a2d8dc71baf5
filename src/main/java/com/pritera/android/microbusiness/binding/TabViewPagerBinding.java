/*
 * Holds the two views that TabViewPagerBindingImpl fills from its mapped bindings array; there are
 * no variables, so the subclass gets its toolbar title from a string resource instead.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.pritera.android.microbusiness.view.ProductViewPager;

/**
 * Base binding for a tab layout with a ProductViewPager below a shared toolbar.
 */
public abstract class TabViewPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ProductViewPager viewPager;

    /**
     * localFieldCount goes straight to the base class, and the shown subclass passes 0 because it
     * observes nothing.
     */
    protected TabViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , ProductViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
