/*
 * Holds the views of a poster preview screen, namely an indicator, a container, a publish flag
 * view and a pager, plus an included toolbar binding. The constructor registers the toolbar
 * binding as a contained child through setContainedBinding, which links it to this binding as its
 * parent. Because the field is final, that pairing stays fixed for the binding's life.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.view.CircleIndicatorView;
import com.pritera.android.microbusiness.view.RecyclerViewPager;

public abstract class PosterPreviewBaseBinding extends ViewDataBinding {
    public final CircleIndicatorView circleIndicator;
    public final LinearLayout container;
    public final CheckedTextView publishFlag;
    public final RecyclerViewPager viewPager;

    public final ShopCartNoticeBinding toolbarPoster;

    protected PosterPreviewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleIndicatorView circleIndicator
        , LinearLayout container
        , CheckedTextView publishFlag
        , RecyclerViewPager viewPager
        , ShopCartNoticeBinding toolbarPoster
    ) {
        super(bindingComponent, root, localFieldCount);
        this.circleIndicator = circleIndicator;
        this.container = container;
        this.publishFlag = publishFlag;
        this.viewPager = viewPager;
        this.toolbarPoster = toolbarPoster;
        setContainedBinding(this.toolbarPoster);
    }

}
