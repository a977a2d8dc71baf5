/*
 * Abstract base for the products-analysis binding: it exposes the date chooser, root layout, two
 * pie charts, two date labels and the previous and next tab buttons as public final views assigned
 * once in the constructor, and keeps a protected handler that a subclass stores through
 * setHandler.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pritera.android.microbusiness.ui.crm.ProductsAnalysisActivity;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public abstract class BaseProductsAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final CustomerDateChooseView dateChooseView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final PieChart pieChartAmount;

    @NonNull
    public final PieChart pieChartNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateCount;

    @NonNull
    public final TextView btnPreviousTab;

    @NonNull
    public final TextView btnNextTab;

    /**
     * Protected so the subclass's setHandler can store it and its binding pass can read it.
     */
    protected ProductsAnalysisActivity.TabSwitchListener handler;

    /**
     * The subclass passes views already found in the layout; localFieldCount goes to
     * ViewDataBinding and sets how many observable slots the subclass may register.
     */
    protected BaseProductsAnalysisBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          CustomerDateChooseView chooseDateView,
                                          LinearLayout llRoot, PieChart pieChartStaAmount, PieChart pieChartStaNum,
                                          TextView tvDate, TextView tvDateCount,
                                          TextView btnPreviousTab, TextView btnNextTab) {
        super(bindingComponent, root, localFieldCount);
        this.dateChooseView = chooseDateView;
        this.llRoot = llRoot;
        this.pieChartAmount = pieChartStaAmount;
        this.pieChartNum = pieChartStaNum;
        this.tvDate = tvDate;
        this.tvDateCount = tvDateCount;
        this.btnPreviousTab = btnPreviousTab;
        this.btnNextTab = btnNextTab;
    }

    public abstract void setHandler(@Nullable ProductsAnalysisActivity.TabSwitchListener handler);
}
