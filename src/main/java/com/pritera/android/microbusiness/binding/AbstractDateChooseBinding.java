/*
 * Base for a date-range chooser binding. It holds four triangle images and six option labels
 * passed in by a subclass constructor, plus the DateClickHandler whose methods the subclass wires
 * to the labels as click targets. setSelectedDate is left to the subclass so it can mark bindings
 * dirty and request a rebind. getSelectedDate returns whatever was last stored.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class AbstractDateChooseBinding extends android.databinding.ViewDataBinding {

    public final android.widget.ImageView customerDaysTriangle;

    public final android.widget.ImageView last30DaysTriangle;

    public final android.widget.ImageView last7DaysTriangle;

    public final android.widget.TextView customerDaysLabel;

    public final android.widget.TextView last30DaysLabel;

    public final android.widget.TextView last7DaysLabel;

    public final android.widget.TextView optionFiveLabel;

    public final android.widget.TextView optionSixLabel;

    public final android.widget.ImageView yesterdayTriangle;

    public final android.widget.TextView yesterdayLabel;

    /**
     * Held here so getSelectedDate can return it; it is the only binding variable this base
     * declares.
     */
    protected com.pritera.android.microbusiness.view.crm.CustomerDateChooseView.DateClickHandler selectedDate;

    /**
     * Views are copied to same-named final fields in this parameter order, so a subclass must pass
     * them in exactly this sequence. Two views of the same type swapped here would still compile
     * but bind the wrong widget.
     */
    protected AbstractDateChooseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView customerDaysTriangle
            , android.widget.ImageView last30DaysTriangle
            , android.widget.ImageView last7DaysTriangle
            , android.widget.ImageView yesterdayTriangle
            , android.widget.TextView yesterdayLabel
            , android.widget.TextView last7DaysLabel
            , android.widget.TextView last30DaysLabel
            , android.widget.TextView customerDaysLabel
            , android.widget.TextView optionFiveLabel
            , android.widget.TextView optionSixLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.customerDaysTriangle = customerDaysTriangle;
        this.last30DaysTriangle = last30DaysTriangle;
        this.last7DaysTriangle = last7DaysTriangle;
        this.yesterdayTriangle = yesterdayTriangle;
        this.yesterdayLabel = yesterdayLabel;
        this.last7DaysLabel = last7DaysLabel;
        this.last30DaysLabel = last30DaysLabel;
        this.customerDaysLabel = customerDaysLabel;
        this.optionFiveLabel = optionFiveLabel;
        this.optionSixLabel = optionSixLabel;
    }

    public abstract void setSelectedDate(com.pritera.android.microbusiness.view.crm.CustomerDateChooseView.DateClickHandler selectedDate);

    public com.pritera.android.microbusiness.view.crm.CustomerDateChooseView.DateClickHandler getSelectedDate() {
        return selectedDate;
    }

}
