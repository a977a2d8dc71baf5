/*
 * Base binding that exposes the content frame and keeps a title variable for subclasses to push
 * into the layout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContentToolbarBinding extends ViewDataBinding {
    // views
    public final FrameLayout flContent;
    // variables
    protected String mTitle;


    protected ContentToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout flContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.flContent = flContent;
    }
    /**
     * ContentToolbarBindingImpl stores the value in mTitle, marks it dirty and schedules a rebind.
     */
    public abstract void setTitle(String Title);
}
