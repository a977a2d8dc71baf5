/*
 * Binds the customer main layout. The constructor maps seven slots, passes the pager, tabs, bottom
 * bar and divider to the base class, and clears the root's tag. The setters only store their
 * values, and executeBindings only clears the flags, so no view content is written during a pass.
 * The views are reached through the base class's public fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.crm.CustomerMainActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class CustomerMainBindingImpl extends CustomerMainBaseBinding { 

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.pager, 1);
		// Slot 2 is passed to the base class as the plain View bottomDivider.
		sViewsWithIds.put(2131297052, 2);
		sViewsWithIds.put(R.id.bottom, 3);
		sViewsWithIds.put(R.id.tab0, 4);
		sViewsWithIds.put(R.id.tab1, 5);
		sViewsWithIds.put(R.id.tab2, 6);
	}
	// run time fields
	private long dirtyFlags = -1L;

	public CustomerMainBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
	}

	private CustomerMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[3],
				(View) bindings[2],
				(LinearLayout) bindings[0],
				(CheckedTextView) bindings[4],
				(CheckedTextView) bindings[5],
				(CheckedTextView) bindings[6],
				(ProductViewPager) bindings[1]);
		// Only the root carries a binding tag to clear; every other slot was found by id.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the initial all-bits value with 4 and schedules a pass, which only clears
			// it again.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setTitle(String Title) {
		this.title = Title;
	}

	public void setListener(CustomerMainActivity.BindingHandler Listener) {
		this.listener = Listener;
	}

	@Override
	protected void executeBindings() {
		// Reading and zeroing the flags is all a pass does, so hasPendingBindings reports false
		// afterwards.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
