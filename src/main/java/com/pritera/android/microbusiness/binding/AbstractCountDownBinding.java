/*
 * Base binding for a layout with a countdown TextView and a Fresco SimpleDraweeView. The
 * constructor only stores the two views it is given, and CountDownBinding supplies them from the
 * inflated layout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractCountDownBinding extends ViewDataBinding {

    public final TextView countDown;

    public final com.facebook.drawee.view.SimpleDraweeView imageView;

    protected AbstractCountDownBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView countDown, com.facebook.drawee.view.SimpleDraweeView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.countDown = countDown;
        this.imageView = imageView;
    }

}
