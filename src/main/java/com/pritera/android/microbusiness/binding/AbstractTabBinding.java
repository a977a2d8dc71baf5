/*
 * Base binding for a screen with a back button, a tab strip and a ProductViewPager inside a
 * LinearLayout. The constructor only stores the views that TabBinding passes in.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class AbstractTabBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final LinearLayout container;

    public final ProductViewPager viewPager;

    public final TabLayout tabLayout;

    /**
     * The parameter order (container, tabLayout, backButton, viewPager) differs from the field
     * order, and TabBinding casts its slots 0, 2, 1 and 3 to match it.
     */
    protected AbstractTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, TabLayout tabLayout, ImageButton backButton, ProductViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        this.viewPager = viewPager;
    }

}
