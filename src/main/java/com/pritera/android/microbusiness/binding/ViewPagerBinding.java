/*
 * Abstract binding holding two indicator text views, an image and a pager as final fields,
 * assigned once in the constructor. It declares no variables or setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final TextView indicatorOne;
    public final ViewPager pager;
    public final TextView indicatorTwo;
    public final ImageView image;

    /**
     * The pager comes last in the argument list, though it is declared second among the fields.
     */
    protected ViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextView indicatorOne, TextView indicatorTwo, ImageView image, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.image = image;
        this.pager = pager;
    }

}
