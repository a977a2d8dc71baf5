/*
 * Base binding that exposes a TabLayout and a ProductViewPager, which TabPagerBindingImpl fills
 * along with the toolbar title; it declares no variables and so has no setters to implement.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ProductViewPager viewPager;

    protected TabPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , ProductViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
