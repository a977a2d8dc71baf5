/*
 * Declares the subtitle view, divider, detail variable and included date binding for a text-only
 * row. FriendCircleDetailTextBindingImpl fills these fields and implements setDetail.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public abstract class FriendCircleDetailTextBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final View divider;
    protected FriendCircleDetail detail;
    public final AbstractDayMonthBinding dateItem;

    protected FriendCircleDetailTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AbstractDayMonthBinding DateItem
        , View divider
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dateItem = DateItem;
        // Registers the date binding as contained in this one; the subclass invalidates, queries
        // and executes it together with this binding.
        setContainedBinding(this.dateItem);
        this.divider = divider;
        this.subtitleView = subtitleView;
    }
    public abstract void setDetail(FriendCircleDetail detail);
}
