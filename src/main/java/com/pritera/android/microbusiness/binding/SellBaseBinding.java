/*
 * Base for a sell screen binding that keeps a details TextView and a month TextView as public
 * final fields set once in the constructor. It also has a protected RebateFragment handler and a
 * Data2 model that subclasses may fill; nothing in this class writes those two.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Data2;
import com.pritera.android.microbusiness.ui.sell.RebateFragment;

public abstract class SellBaseBinding extends ViewDataBinding {
    public final TextView detailsText;
    public final TextView monthText;
    protected RebateFragment sellHandler;
    protected Data2 sellData;

    protected SellBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView detailsText
            , TextView monthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailsText = detailsText;
        this.monthText = monthText;
    }

}
