/*
 * Exposes a tab layout, a back button and a pager as public final fields assigned once by the
 * constructor; it has no binding variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class TabPagerBinding3 extends ViewDataBinding {

	public final ProductViewPager pager;
    public final TabLayout tabLayout;
	public final ImageButton backButton;

    /**
     * Arguments come in the slot order used by the subclass. The local field count goes straight
     * to ViewDataBinding.
     */
    protected TabPagerBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ImageButton backButton
        , ProductViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        this.pager = pager;
    }

}
