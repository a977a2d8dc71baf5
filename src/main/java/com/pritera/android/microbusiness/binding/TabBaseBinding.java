/*
 * Abstract base that holds final references to a TabLayoutView and a ProductViewPager. It declares
 * no variables or bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.TabLayoutView;

public abstract class TabBaseBinding extends ViewDataBinding {

    protected TabBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayoutView tabLayout, ProductViewPager viewPager) {
        // The arguments are stored as given. They are the views mapBindings placed in the
        // subclass's slots.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public final TabLayoutView tabLayout;

    public final ProductViewPager viewPager;

}
