/*
 * Holds the tab screen's search, tab and pager views as public fields, plus the two bound
 * variables its subclass reads when binding. The subclass passes the views in through the
 * constructor and implements the abstract setters, which store a variable and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class ReferrerTabBindingBase extends ViewDataBinding {
    public final TextView searchEdit;
    public final LinearLayout searchLayout;
    public final TabLayout tabLayout;
    public final ProductViewPager viewPager;
    // variables
    protected String text;
    protected ReferrerUserActivity activity;

    protected ReferrerTabBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView searchEdit
        , LinearLayout searchLayout
        , TabLayout tabLayout
        , ProductViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setText(String Text);
    public abstract void setActivity(ReferrerUserActivity Activity);
}
