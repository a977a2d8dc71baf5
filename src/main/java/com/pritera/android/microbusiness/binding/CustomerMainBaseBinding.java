/*
 * Declares the abstract binding for the customer main screen. It exposes the root, the pager,
 * three checkable tabs, a bottom bar and its divider as final fields set in the constructor. It
 * keeps a title and a BindingHandler in protected fields that the subclass's setters fill.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.ui.crm.CustomerMainActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class CustomerMainBaseBinding extends ViewDataBinding { 

	public final LinearLayout bottomLayout;
	public final View bottomDivider;
	public final LinearLayout rootLayout;
	public final CheckedTextView firstTab;
	public final CheckedTextView secondTab;
	public final CheckedTextView thirdTab;
	public final ProductViewPager viewPager;
	/**
	 * Written by setTitle in CustomerMainBindingImpl.
	 */
	protected String title;
	protected CustomerMainActivity.BindingHandler listener;
	protected CustomerMainBaseBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
		, LinearLayout bottomLayout
		, View bottomDivider
		, LinearLayout rootLayout
		, CheckedTextView firstTab
		, CheckedTextView secondTab
		, CheckedTextView thirdTab
		, ProductViewPager viewPager
		) {
		super(bindingComponent, root, localFieldCount);
		this.bottomLayout = bottomLayout;
		this.bottomDivider = bottomDivider;
		this.rootLayout = rootLayout;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
		this.viewPager = viewPager;
	}
	/**
	 * CustomerMainBindingImpl implements both setters as plain field assignments that set no dirty
	 * bit and schedule no rebind.
	 */
	public abstract void setTitle(String title);
	public abstract void setListener(CustomerMainActivity.BindingHandler listener);

}
