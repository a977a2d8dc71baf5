/*
 * Binds a picker layout with a cancel button and a NumberPickerView to PickerBindingBase.
 * mapBindings returns 3 slots: the root at 0, cancel at 1 and picker at 2. The private constructor
 * casts slots 1 and 2 into the base fields in that order. With no layout variables, the one dirty
 * bit set by invalidateAll only marks a pending pass, which executeBindings clears without
 * touching any view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.NumberPickerView;

public class PickerBinding extends PickerBindingBase  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.picker, 2);
    }
    
    public PickerBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root plus the cancel and picker ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (NumberPickerView) bindings[2]
            );
        this.rootLayout  = (LinearLayout) bindings[0];
        this.rootLayout .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * No observable field is registered, so no change can trigger a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
