/*
 * Declares the view fields and the detail variable for a row whose image sits inside a
 * FrameLayout, next to a divider and an included date binding. FriendCircleDetailFrameBindingImpl
 * maps the views into these fields and implements setDetail.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public abstract class FriendCircleDetailFrameBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView image;
    public final FrameLayout imageFrame;
    public final View divider;
    protected FriendCircleDetail detail;
    public final AbstractDayMonthBinding dateItem;

    protected FriendCircleDetailFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AbstractDayMonthBinding DateItem
        , View divider
        , FrameLayout imageFrame
        , com.facebook.drawee.view.SimpleDraweeView image
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dateItem = DateItem;
        // Registers dateItem as a binding contained in this one; the subclass's invalidateAll,
        // hasPendingBindings and executeBindings all call into it.
        setContainedBinding(this.dateItem);
        this.divider = divider;
        this.imageFrame = imageFrame;
        this.image = image;
    }
    public abstract void setDetail(FriendCircleDetail detail);
}
