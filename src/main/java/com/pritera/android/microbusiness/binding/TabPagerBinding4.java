/*
 * Abstract binding base that only exposes four views as public final fields: an ImageView, a
 * TabLayout, an ImageButton and a ProductViewPager. It declares no data variables and no setters,
 * and nothing in it connects the TabLayout to the pager; subclasses supply the four views through
 * the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class TabPagerBinding4 extends ViewDataBinding {
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ImageButton imageButton;
    public final ProductViewPager viewPager;

    protected TabPagerBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView, TabLayout tabLayout, ImageButton imageButton, ProductViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.imageButton = imageButton;
        this.viewPager = viewPager;
    }
}
