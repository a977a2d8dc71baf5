/*
 * Binds the order-merge layout, which has no variables. The constructor maps the root LinearLayout
 * and the close button, and the dirty flag only lets the rebind cycle start and finish.
 * invalidateAll sets the single bit and executeBindings clears it without writing to any view, so
 * hasPendingBindings is true only between those two calls.
 */
package com.pritera.android.microbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ViewOrderMergeBindingImpl extends ViewOrderMergeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The close button is found by its id; the merge buttons are not mapped.
        sViewsWithIds.put(R.id.btnClose, 1);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ViewOrderMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested: slot 0 is the root, found by its tag, and slot 1 is the close
        // button, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewOrderMergeBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // localFieldCount 0 means no observable is tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the root is mapped, so the first rebind pass runs once the view is ready.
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
            // The snapshot is taken and then dropped, because with no variables there is nothing
            // to write; zeroing the field is what ends the pending state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
