/*
 * Abstract binding base for a sell screen's lower section. It holds a button, a title, a container
 * and a nested SellBindingBase as public fields, plus two protected variables. Subclasses set
 * those variables through the abstract setters. SellSummaryBinding is the concrete form that maps
 * and binds them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.sell.SellFragment;

abstract public class SellBottomBinding extends ViewDataBinding {

    public final Button btnActivate;
    public final TextView titleText;
    public final LinearLayout linearLayout;
    /**
     * A nested binding, not a view; the constructor registers it as contained so the framework
     * ties its lifecycle to this one.
     */
    public final SellBindingBase orderStatus;
    protected SellFragment.RefreshUserViewModel refreshUserViewModel;
    protected SellFragment sellFragment;
    protected SellBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         Button btnActivate, TextView titleText, LinearLayout linearLayout, SellBindingBase orderStatus) {
        super(bindingComponent, root, localFieldCount);
        this.btnActivate = btnActivate;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.orderStatus = orderStatus;
        // Must follow the assignment, because setContainedBinding is given the field's value.
        setContainedBinding(this.orderStatus);
    }

    /**
     * Implementations must store the model and schedule a rebind; SellSummaryBinding also
     * registers it for change events.
     */
    public abstract void setRefreshUserViewModel(SellFragment.RefreshUserViewModel refreshUserViewModel);

    /**
     * The fragment is later used both as the fragment and as the click listener of the nested
     * order-status binding.
     */
    public abstract void setSellFragment(SellFragment sellNavFragment);
}
