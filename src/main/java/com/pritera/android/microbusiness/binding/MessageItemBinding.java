/*
 * Abstract base for message layouts. It holds the bound Message and the views that subclasses read
 * from their bindings arrays, and it registers the included toolbar as a child binding. setMessage
 * is left to each layout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.Message;

public abstract class MessageItemBinding extends ViewDataBinding {
    // variables
    protected Message message;
    // views
    public final View anchorView;
    public final TextView titleText;
    public final TextView timeText;
    public final ShopCartItemBinding includedToolbar;

    protected MessageItemBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
            , View anchorView
            , TextView titleText
            , TextView timeText
            , ShopCartItemBinding includedToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.includedToolbar = includedToolbar;
        // Registers the included toolbar as a contained binding of this one, so the two are
        // managed together.
        this.setContainedBinding(this.includedToolbar);

    }

    /**
     * Implementations store the message, mark it dirty and request a rebind.
     */
    public abstract void setMessage(Message message);

}
