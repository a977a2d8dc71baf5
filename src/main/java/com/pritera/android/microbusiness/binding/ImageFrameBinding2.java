/*
 * Abstract binding base that holds an ImageView, its FrameLayout and a countLabel string that
 * subclasses read when they build their text; the constructor passes the binding arguments on to
 * ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ImageFrameBinding2 extends ViewDataBinding{

    public final ImageView imageView;
    public final FrameLayout frameLayout;
    // variables
    protected String countLabel;


    protected ImageFrameBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ImageView imageView, FrameLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.frameLayout = layout;
    }



}
