/*
 * Declares the customer-profile binding contract: public final references to a bar chart, a pie
 * chart, a date chooser, province and city layouts, and three text views, plus a protected handler
 * field. The constructor only stores the view references it is given. Binding the handler is left
 * to setHandler, which CustomerProfileBindingImpl implements by marking the handler dirty and
 * scheduling a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.pritera.android.microbusiness.ui.crm.CustomerProfileActivity;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public abstract class CustomerProfileBinding extends ViewDataBinding {
    /**
     * Set only through setHandler; it is read during executeBindings to build the click listeners.
     */
    protected CustomerProfileActivity.ProfileHandler mHandler;
    public final BarChart barChart;
    public final CustomerDateChooseView chooseDateView;
    public final LinearLayout llCities;
    public final LinearLayout llProvinces;
    public final PieChart pieChart;
    public final TextView tvProvince;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The views come from the subclass's
     * mapped slot array.
     */
    protected CustomerProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BarChart barChart, CustomerDateChooseView chooseDateView, LinearLayout llCities, LinearLayout llProvinces, PieChart pieChart, TextView tvProvince, TextView textOne, TextView textTwo) {
        super(bindingComponent, root, localFieldCount);
        this.barChart = barChart;
        this.chooseDateView = chooseDateView;
        this.llCities = llCities;
        this.llProvinces = llProvinces;
        this.pieChart = pieChart;
        this.tvProvince = tvProvince;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    /**
     * Implementations should store the handler and request a rebind so the click listeners pick it
     * up.
     */
    public abstract void setHandler(CustomerProfileActivity.ProfileHandler profileHandler);
}
