/*
 * Base for the rebate sell screen binding: three public TextViews fixed at construction, plus a
 * Data2 model and a RebateFragment handler that subclasses store through the two abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Data2;
import com.pritera.android.microbusiness.ui.sell.RebateFragment;

public abstract class SellRebateBaseBinding extends ViewDataBinding {

    public final TextView detailsText;
    public final TextView monthText;
    public final TextView pickMonthText;

    protected Data2 sellData;
    protected RebateFragment sellHandler;
    /**
     * The pick-month view comes first in the argument list, ahead of the details and month views,
     * which differs from the field order.
     */
    protected SellRebateBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView pickMonthText, TextView detailsText
										, TextView monthText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.detailsText = detailsText;
        this.monthText = monthText;
		this.pickMonthText = pickMonthText;
    }
    public abstract void setSellData(Data2 sellData);
    public abstract void setSellHandler(RebateFragment sellHandler);

}
