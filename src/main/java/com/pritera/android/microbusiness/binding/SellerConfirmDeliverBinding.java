/*
 * Base binding for the seller delivery-confirmation screen. It holds the confirm text view, the
 * included toolbar binding and the list, and leaves setting the title and the activity to
 * subclasses. Subclasses are expected to mark their own dirty state when these setters are called.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.order.SellerConfirmDeliverActivity;

public abstract class SellerConfirmDeliverBinding extends ViewDataBinding {

    protected String title;
    protected SellerConfirmDeliverActivity activity;
    public final TextView confirmView;
    public final ShopCartTitleBinding toolbar;
    public final RecyclerView recyclerView;

    protected SellerConfirmDeliverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          TextView confirmView, ShopCartTitleBinding toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmView = confirmView;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding ties it to this binding's lifecycle, so
        // subclasses can invalidate it and execute its bindings.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(String title);

    public abstract void setActivity(SellerConfirmDeliverActivity activity);

}
