/*
 * Declares the abstract binding for the customer-order screen. It exposes a RecyclerView and the
 * included title binding, and keeps a title, a hint flag and a ClickHandler that subclass setters
 * fill.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;

public abstract class CustomerOrderBaseBinding extends ViewDataBinding { 

	public final RecyclerView recyclerView;
	public final TitleImageBinding includedTitle;
	protected String title;
	protected boolean showHint;
	protected CustomerOrderActivity.ClickHandler listener;
	protected CustomerOrderBaseBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
		, RecyclerView recyclerView
		, TitleImageBinding includedTitle
		) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.includedTitle = includedTitle;
		// Registering the include as a contained binding links it to this binding, so it rebinds
		// along with its parent.
		setContainedBinding(this.includedTitle);
	}
	public abstract void setListener(CustomerOrderActivity.ClickHandler listener);
	public abstract void setTitle(String title);
	public abstract void setShowHint(boolean showHint);

}
