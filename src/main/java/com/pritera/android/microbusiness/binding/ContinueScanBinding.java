/*
 * Binds a layout whose root LinearLayout contains one Button with id continueScan, exposed as the
 * base class's continueScanButton. mapBindings fills a two-slot array from the inflated root. The
 * private constructor casts slot 1 to the button and slot 0 to the root, then schedules a first
 * rebind. With no bound variables, onFieldChange always returns false and executeBindings just
 * resets the dirty flags.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ContinueScanBinding extends ContinueScanBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.continueScan, 1);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 is the only flag used: invalidateAll sets it, executeBindings clears it, and
     * hasPendingBindings reports whether it is still set.
     */
    private long dirtyFlags = -1L;
    public ContinueScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContinueScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}
