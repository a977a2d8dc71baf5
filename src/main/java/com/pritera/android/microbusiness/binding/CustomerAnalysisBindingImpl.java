/*
 * Binds the customer-analysis layout and its three included layouts: a blue toolbar and two
 * section titles. Construction maps fourteen slots, registers the includes as contained bindings
 * and invalidates everything. setListener and invalidateAll set dirty bits, and executeBindings
 * reads them to decide whether to rebuild the tab click listeners, write the fixed title texts, or
 * both. Each pass ends by executing the included bindings, so they refresh in the same frame as
 * this binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.crm.CustomerAnalysisActivity;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public class CustomerAnalysisBindingImpl extends CustomerAnalysisBaseBinding { 

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 0, the root, includes the toolbar at slot 4. Slot 1 includes the same title layout
		// twice, at slots 5 and 6. The size 14 matches the bindings array built by mapBindings.
		includes = new ViewDataBinding.IncludedLayouts(14);
		includes.setIncludes(1, new String[] {"include_customer_analysis_title", "include_customer_analysis_title"}, new int[] {5, 6}, new int[] {R.layout.include_customer_analysis_title, R.layout.include_customer_analysis_title});
		includes.setIncludes(0, new String[] {"include_toolbar_customer_blue"}, new int[] {4}, new int[] {R.layout.include_toolbar_customer_blue});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.chooseDateView, 7);
		sViewsWithIds.put(R.id.pieChartTrade, 8);
		sViewsWithIds.put(R.id.tvNew, 9);
		sViewsWithIds.put(R.id.tvNewAmount, 10);
		sViewsWithIds.put(R.id.tvOld, 11);
		sViewsWithIds.put(R.id.tvOldAmount, 12);
		sViewsWithIds.put(R.id.llTop5, 13);
	}
	// views
	private final LinearLayout rootLayout;
	private final LinearLayout containerLayout;
	/**
	 * Included-layout bindings have their own dirty flags, so this class invalidates, polls and
	 * executes each one alongside itself.
	 */
	private final ShopCartHeaderBinding includedToolbar;
	private final AbstractValueBinding includedTitleOne;
	private final AbstractValueBinding includedTitleTwo;
	/**
	 * Cached wrappers, created on the first pass with a handler and then reused, so setting the
	 * handler again does not allocate new listener objects.
	 */
	private CustomerAnalysisBindingImpl.ClickListenerOne firstListener;
	private CustomerAnalysisBindingImpl.ClickListenerTwo secondListener;
	// run time fields
	private long dirtyFlags = -1L;

	public CustomerAnalysisBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
	}

	private CustomerAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(CustomerDateChooseView) bindings[7],
				(LinearLayout) bindings[13],
				(PieChart) bindings[8],
				(TextView) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[9],
				(TextView) bindings[10],
				(TextView) bindings[11],
				(TextView) bindings[12]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.tvFirstAction.setTag(null);
		this.tvSecondAction.setTag(null);
		this.includedToolbar = (ShopCartHeaderBinding) bindings[4];
		setContainedBinding(this.includedToolbar);
		this.includedTitleOne = (AbstractValueBinding) bindings[5];
		setContainedBinding(this.includedTitleOne);
		this.includedTitleTwo = (AbstractValueBinding) bindings[6];
		setContainedBinding(this.includedTitleTwo);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 means the listener changed and 0x2 means a full invalidation. Setting 2 here
			// still runs both sections of executeBindings, because its masks 0x3 and 0x2 each
			// contain this bit.
			dirtyFlags = 2;
		}
		// The includes keep their own flags, so they must be invalidated separately for their
		// texts to be rewritten.
		includedToolbar.invalidateAll();
		includedTitleOne.invalidateAll();
		includedTitleTwo.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in any included binding counts as pending for this binding too.
		if (this.includedToolbar.hasPendingBindings()) {
			return true;
		}
		if (this.includedTitleOne.hasPendingBindings()) {
			return true;
		}
		if (this.includedTitleTwo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Sets only bit 0x1, so the next pass reattaches the click listeners without rewriting the
	 * titles.
	 */
	public void setListener(CustomerAnalysisActivity.TabClickHandler Listener) {
		this.listener = Listener;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CustomerAnalysisActivity.TabClickHandler listener = this.listener;
		CustomerAnalysisBindingImpl.ClickListenerOne listenerOne = null;
		CustomerAnalysisBindingImpl.ClickListenerTwo listenerTwo = null;
		// Example: after setListener alone the flags are 0x1, so this block runs but the 0x2 block
		// below is skipped.
		if ((dirtyFlags & 0x3L) != 0) {
			// listener not null
			if (listener != null) {
				// With a null handler both wrappers stay null, so the tabs below are given null
				// click listeners.
				listenerOne = this.firstListener;
				if (listenerOne == null) {
					listenerOne = new CustomerAnalysisBindingImpl.ClickListenerOne();
					this.firstListener = listenerOne;
				}
				// The wrapper's setListener returns the wrapper itself for a non-null handler.
				listenerOne = listenerOne.setListener(listener);
				listenerTwo = this.secondListener;
				if (listenerTwo == null) {
					listenerTwo = new CustomerAnalysisBindingImpl.ClickListenerTwo();
					this.secondListener = listenerTwo;
				}
				listenerTwo = listenerTwo.setListener(listener);
			}
		}
		// Fixed literals for the toolbar and the two section titles, written only on a full
		// invalidation.
		if ((dirtyFlags & 0x2L) != 0) {
			this.includedToolbar.setText("客户分析");
			this.includedTitleOne.setValue("客户分析");
			this.includedTitleTwo.setValue("TOP5零售客户");
		}
		if ((dirtyFlags & 0x3L) != 0) {

				// Through the wrappers, tvFirstAction calls onAmountTabClick and tvSecondAction
				// calls onCountTabClick.
				this.tvFirstAction.setOnClickListener(listenerOne);
				this.tvSecondAction.setOnClickListener(listenerTwo);
		}
		// Runs each include's own pending work after the parent has pushed its values into them.
		executeBindingsOn(this.includedToolbar);
		executeBindingsOn(this.includedTitleOne);
		executeBindingsOn(this.includedTitleTwo);
	}
	// callback impls
	public static class ClickListenerOne implements View.OnClickListener {
		/**
		 * Handler that onClick forwards to without a null check. executeBindings installs this
		 * wrapper only after setListener was given a non-null handler.
		 */
		private CustomerAnalysisActivity.TabClickHandler listener;

		public CustomerAnalysisBindingImpl.ClickListenerOne setListener(CustomerAnalysisActivity.TabClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onAmountTabClick(arg0);
		}
	}

	/**
	 * Same pattern as ClickListenerOne, but clicks go to onCountTabClick.
	 */
	public static class ClickListenerTwo implements View.OnClickListener {
		private CustomerAnalysisActivity.TabClickHandler listener;

		public CustomerAnalysisBindingImpl.ClickListenerTwo setListener(CustomerAnalysisActivity.TabClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onCountTabClick(arg0);
		}
	}
}
