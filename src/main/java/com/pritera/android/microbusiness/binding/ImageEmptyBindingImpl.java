/*
 * Binds the empty-state layout. The root slot includes the question-title layout at slot 1, and
 * the image is found by id at slot 2. The binding has no variables of its own. Its single
 * observable local field is handled by onFieldChange: a change reported there sets bit 0x1 and
 * returns true, so a rebind follows. Each pass only executes the included title binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ImageEmptyBindingImpl extends ImageEmptyBinding { 

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray sViewsWithIds;
	static {
		includes = new ViewDataBinding.IncludedLayouts(3);
		includes.setIncludes(0, new String[] {"include_question_title"}, new int[] {1}, new int[] {R.layout.include_question_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_empty, 2);
	}
	// views
	private final LinearLayout rootLayout;
	// run time fields
	private long dirtyFlags = -1L;

	public ImageEmptyBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
	}

	private ImageEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing 1 reserves one observable local field, which onFieldChange handles as local id
		// 0.
		super(bindingComponent, root, 1,
				(ImageView) bindings[2],
				(QuestionEditBindingBase) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 marks a change reported for the included title and 0x2 a full invalidation.
			// Neither bit is tested in executeBindings.
			dirtyFlags = 2;
		}
		// The include keeps its own flags, so invalidating it separately is what makes it redraw.
		includedTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.includedTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	private boolean onQuestionTitleChanged(QuestionEditBindingBase QuestionTitle, int fieldId) {
		switch (fieldId) {
			// Returning true tells the runtime to schedule a rebind. Any other field id falls
			// through and returns false.
			case 0 :
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onQuestionTitleChanged((QuestionEditBindingBase) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Runs the include's pending work on every pass, whatever flags were set.
		executeBindingsOn(this.includedTitle);
	}
}
