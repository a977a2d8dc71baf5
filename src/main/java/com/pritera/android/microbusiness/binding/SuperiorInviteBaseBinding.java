/*
 * Exposes two text views, invitePartnerView and mySuperiorView, as public final fields on a
 * ViewDataBinding; a concrete subclass supplies both through the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SuperiorInviteBaseBinding extends ViewDataBinding {
    // views
    public final TextView invitePartnerView;
    public final TextView mySuperiorView;

    protected SuperiorInviteBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView invitePartnerView, TextView mySuperiorView) {
        super(bindingComponent, view, localFieldCount);
        this.invitePartnerView = invitePartnerView;
        this.mySuperiorView = mySuperiorView;
    }
}
