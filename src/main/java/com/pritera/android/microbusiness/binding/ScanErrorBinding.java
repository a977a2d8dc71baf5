/*
 * Binds a layout whose root LinearLayout holds a TextView with id scanErrorTip and a Button with
 * id continueScan, exposed as scanErrorTip and continueScanButton in the base class. mapBindings
 * fills a three-slot array from the inflated root. The private constructor casts the slots,
 * attaches the binding to the root view and requests a first rebind. No variables are bound, so
 * executeBindings only resets the dirty flags.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class ScanErrorBinding extends ScanErrorBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scanErrorTip, 1);
        sViewsWithIds.put(R.id.continueScan, 2);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public ScanErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScanErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 2 is passed before the tip from slot 1, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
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
