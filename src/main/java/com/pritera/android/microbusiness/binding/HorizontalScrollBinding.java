/*
 * Binds a layout whose root is a HorizontalScrollView holding a LinearLayout, and exposes both
 * views through the base class. No variables are bound, so executeBindings only clears the dirty
 * flags. The binding's role is to give callers typed access to the two views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class HorizontalScrollBinding extends HorizontalScrollBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Maps the inner layout's id to binding slot 1; slot 0 is the root scroll view.
        sViewsWithIds.put(R.id.horizontalLayout, 1);
    }

    public HorizontalScrollBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private HorizontalScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((LinearLayout) bindings[1]), ((android.widget.HorizontalScrollView) bindings[0]));

        // Only the root's tag is cleared; the inner layout is found by its id.
        this.horizontalScroll.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Taking and zeroing the flags is what makes hasPendingBindings
        // return false after a rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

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
