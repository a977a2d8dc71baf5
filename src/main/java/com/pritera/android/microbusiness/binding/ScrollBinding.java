/*
 * Vertical counterpart of the horizontal scroll binding: the root ScrollView and its inner
 * LinearLayout are mapped and handed to ScrollBindingBase. Nothing is bound, so executeBindings
 * only clears the dirty flags.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ScrollBinding extends ScrollBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is the inner layout found by id. Slot 0 is the root, which must be a ScrollView
        // for the constructor's cast to succeed.
        sViewsWithIds.put(R.id.verticalLayout, 1);
    }

    public ScrollBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((LinearLayout) bindings[1]), ((android.widget.ScrollView) bindings[0]));

        // Only the root's tag is cleared; the inner layout is looked up by its id.
        this.verticalScroll.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwrites the initial -1 flags with 0x1 and schedules a rebind, so hasPendingBindings stays
     * true until the rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
