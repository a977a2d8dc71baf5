/*
 * Abstract binding base for a sell screen footer. It exposes a button, two layouts, four total
 * text views and a nested OrderCountBindingBase as public final fields. It also carries the
 * refresh model and fragment as protected variables for a subclass. The constructor registers the
 * nested binding as contained so it rebinds and releases with this one.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.sell.SellFragment;

abstract public class SellFooterBinding extends ViewDataBinding {

    public final Button btnActivate;
    public final LinearLayout linearLayout;
    public final OrderCountBindingBase orderStatus;
    public final LinearLayout rootLayout;
    public final TextView totalLabel;
    public final TextView totalMoney;
    public final TextView totalChecked;
    public final TextView totalOrderSize;
    /**
     * Unlike SellBottomBinding, no abstract setters are declared for these two variables, so
     * subclasses assign them directly.
     */
    protected SellFragment.RefreshUserViewModel refreshUserViewModel;
    protected SellFragment sellFragment;
    protected SellFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                Button btnActivate, LinearLayout linearLayout, OrderCountBindingBase orderStatus, LinearLayout rootLayout,
                                TextView totalLabel, TextView totalMoney, TextView totalChecked, TextView totalOrderSize) {
        super(bindingComponent, root, localFieldCount);
        this.btnActivate = btnActivate;
        this.linearLayout = linearLayout;
        this.orderStatus = orderStatus;
        // Called right after orderStatus is assigned, so the contained binding registered is the
        // one passed in.
        setContainedBinding(this.orderStatus);
        this.rootLayout = rootLayout;
        this.totalLabel = totalLabel;
        this.totalMoney = totalMoney;
        this.totalChecked = totalChecked;
        this.totalOrderSize = totalOrderSize;
    }
}
