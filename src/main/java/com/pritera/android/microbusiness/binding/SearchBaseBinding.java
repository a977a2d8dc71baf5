/*
 * Abstract base for a search screen binding. It holds the search icon, tab layout and product
 * pager, plus a title variable set through the subclass's setTitle.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class SearchBaseBinding extends ViewDataBinding {

    protected SearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView searchImg, TabLayout tablayout, ProductViewPager viewPager) {
        // searchImg is stored as searchImage and tablayout as tabLayout.
        super(bindingComponent, root, localFieldCount);
        this.searchImage = searchImg;
        this.tabLayout = tablayout;
        this.viewPager = viewPager;
    }

    public final ImageView searchImage;
    public final TabLayout tabLayout;
    public final ProductViewPager viewPager;

    /**
     * Set only through setTitle and passed by the subclass to its toolbar binding.
     */
    protected String title;

    public abstract void setTitle(String String);
}
