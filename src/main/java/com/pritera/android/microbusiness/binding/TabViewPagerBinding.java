package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.pritera.android.microbusiness.view.HackyViewPager;

/**
 * Base binding for a tab layout with a HackyViewPager below a shared toolbar.
 */
public abstract class TabViewPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final HackyViewPager viewPager;

    protected TabViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , HackyViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
