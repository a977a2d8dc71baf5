/*
 * Holds the two views of an indicator pager layout, an IndecatorView and a ProductViewPager, as
 * public final fields. A subclass supplies both once through the constructor, which passes the
 * binding component, root and local field count up to ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;

public abstract class IndicatorPagerBaseBinding extends ViewDataBinding {
    public final IndecatorView indicator;
    public final ProductViewPager viewPager;


    protected IndicatorPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , IndecatorView indicator
            , ProductViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;

        this.viewPager = viewPager;
    }

}
