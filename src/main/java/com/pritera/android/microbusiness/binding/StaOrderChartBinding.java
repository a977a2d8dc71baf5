/*
 * Base binding for a sales-statistics screen with a date chooser, a line chart and paid-order and
 * total-order text views. Subclasses bind the views from the StaOrder passed to the abstract
 * setter.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.pritera.android.microbusiness.data.model.crm.StaOrder;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public abstract class StaOrderChartBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read during its rebind. It may be null, and subclasses
     * have to handle that.
     */
    protected StaOrder staOrder;
    public final CustomerDateChooseView dateChooser;
    public final LineChart lineChart;
    public final TextView orderPayView;
    public final TextView orderTotalView;

    protected StaOrderChartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   CustomerDateChooseView dateChooser, LineChart lineChart, TextView orderPayView, TextView orderTotalView) {
        // Only stores references. No listeners or data are attached here.
        super(bindingComponent, root, localFieldCount);
        this.dateChooser = dateChooser;
        this.lineChart = lineChart;
        this.orderPayView = orderPayView;
        this.orderTotalView = orderTotalView;
    }

    public abstract void setStaOrder(StaOrder staOrder);

}
