/*
 * Declares the abstract binding for the customer-analysis screen. It holds the views that a
 * concrete binding pulls from the layout, plus the tab-click handler that the subclass's
 * setListener stores and later wraps into click listeners. Each view field is final and assigned
 * once in the constructor, so it can be read as soon as the binding is built.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pritera.android.microbusiness.ui.crm.CustomerAnalysisActivity;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public abstract class CustomerAnalysisBaseBinding extends ViewDataBinding { 

	public final CustomerDateChooseView chooseDateView;
	public final LinearLayout top5Layout;
	public final PieChart pieChart;
	public final TextView tvFirstAction;
	public final TextView tvSecondAction;
	public final TextView tvNew;
	public final TextView tvNewAmount;
	public final TextView tvOld;
	public final TextView tvOldAmount;
	/**
	 * Set by setListener in CustomerAnalysisBindingImpl and read when bindings execute, to build
	 * the wrappers for the two action tabs.
	 */
	protected CustomerAnalysisActivity.TabClickHandler listener;
	protected CustomerAnalysisBaseBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
		, CustomerDateChooseView chooseDateView
		, LinearLayout top5Layout
		, PieChart pieChart
		, TextView tvFirstAction
		, TextView tvSecondAction
		, TextView tvNew
		, TextView tvNewAmount
		, TextView tvOld
		, TextView tvOldAmount
		) {
		super(bindingComponent, root, localFieldCount);
		this.chooseDateView = chooseDateView;
		this.top5Layout = top5Layout;
		this.pieChart = pieChart;
		this.tvFirstAction = tvFirstAction;
		this.tvSecondAction = tvSecondAction;
		this.tvNew = tvNew;
		this.tvNewAmount = tvNewAmount;
		this.tvOld = tvOld;
		this.tvOldAmount = tvOldAmount;
	}
	/**
	 * CustomerAnalysisBindingImpl stores the handler, sets its own dirty bit and schedules a
	 * rebind that attaches it to the two action tabs.
	 */
	public abstract void setListener(CustomerAnalysisActivity.TabClickHandler listener);

}
