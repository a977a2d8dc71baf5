/*
 * Base binding exposing the frame, list, relative layout and cancel text view of an order list
 * layout, plus a title variable; OrderListBindingImpl supplies the setter and pushes the title
 * into its included toolbar.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class OrderListBinding extends ViewDataBinding {
    // views
    public final FrameLayout frameLayout;
    public final ListView listView;
    public final RelativeLayout relativeLayout;
    public final TextView tvCancelOrder;
    // variables
    protected String mTitle;


    protected OrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        , ListView listView
        , RelativeLayout relativeLayout
        , TextView tvCancelOrder
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.listView = listView;
        this.relativeLayout = relativeLayout;
        this.tvCancelOrder = tvCancelOrder;
    }
    /**
     * OrderListBindingImpl stores the value in mTitle, sets dirty bit 0 and requests a rebind.
     */
    public abstract void setTitle(String Title);
}
