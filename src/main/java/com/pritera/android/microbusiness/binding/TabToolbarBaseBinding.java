/*
 * Abstract base that holds final references to a title TextView, a TabLayout, a menu ImageButton
 * and a ProductViewPager. It declares no variables or bindings of its own.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class TabToolbarBaseBinding extends ViewDataBinding {

    protected TabToolbarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title, TabLayout tabLayout, ImageButton menu, ProductViewPager viewPager) {
        // title is stored as titleText and menu as menuButton. The tab layout and pager keep their
        // names.
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.tabLayout = tabLayout;
        this.menuButton = menu;
        this.viewPager = viewPager;
    }

    public final TextView titleText;

    public final TabLayout tabLayout;

    public final ImageButton menuButton;

    public final ProductViewPager viewPager;
}
