/*
 * Binds the create-question screen. The public constructor lets the data-binding runtime collect
 * twelve views from the inflated root into an array. The private constructor passes ten of those
 * views to QueImageBindingBase and keeps the scroll root and a second title view for itself. The
 * binding has no variables, so its only state is a dirty bit. invalidateAll sets that bit, and
 * executeBindings consumes it to write a fixed literal into the second title view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.view.QueImageView;

public class CreateQuestionBinding extends QueImageBindingBase { 

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed here because
	 * mapBindings fills them from the views' binding tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.btnBack, 3);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.addImage, 4);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.image, 5);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.textView, 6);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.textView2, 7);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.quTitle, 8);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.textSum, 9);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.description, 10);
		sViewsWithIds.put(com.pritera.android.microbusiness.R.id.determine, 11);
	}
	// views
	private final ScrollView scrollView;
	private final TextView titleView2;
	// run time fields
	private long dirtyFlags = -1L;

	public CreateQuestionBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
	}

	private CreateQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order must match QueImageBindingBase's constructor parameters: slot 2 is the
		// toolbar layout and slot 3 the back button.
		super(bindingComponent, root, 0,
				(RelativeLayout) bindings[4],
				(EditText) bindings[10],
				(Button) bindings[11],
				(QueImageView) bindings[5],
				(EditText) bindings[8],
				(TextView) bindings[9],
				(TextView) bindings[6],
				(TextView) bindings[7],
				(RelativeLayout) bindings[2],
				(ImageButton) bindings[3]);
		this.scrollView = (ScrollView) bindings[0];
		// Removes the marker tag that mapBindings used to find the view, so the view's tag is free
		// for other use.
		this.scrollView.setTag(null);
		this.titleView2 = (TextView) bindings[1];
		this.titleView2.setTag(null);
		setRootTag(root);
		// Marks the title for its first bind and schedules executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning replaces the initial -1, in which every bit is set, with just bit 0x1, the
			// only bit executeBindings checks.
			dirtyFlags = 1;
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

	@Override
	protected void executeBindings() {
		// The flags are read and cleared in one locked step, so an invalidateAll racing with this
		// pass either lands in it or sets the bit again for the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only invalidateAll sets bit 0x1, so the title is written on the first pass and after
		// each full invalidation.
		if ((dirtyFlags & 0x1L) != 0) {
			TextViewBindingAdapter.setText(this.titleView2, "从空白创建问卷");
		}
	}
}
