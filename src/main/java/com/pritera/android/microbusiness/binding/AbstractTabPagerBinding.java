package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.pritera.android.microbusiness.view.ProductViewPager;

/**
 * Base for a tab-and-pager layout exposing the TabLayout and the ProductViewPager; the title field
 * has no setter here.
 */
public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    public final TabLayout tabs;
    public final ProductViewPager viewPager;

    protected String title;

    protected AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabs
            , ProductViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

}
