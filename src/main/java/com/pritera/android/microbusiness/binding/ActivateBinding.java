/*
 * Connects an activation layout to the fields of ActivateBindingBase. The public constructor finds
 * the root and two id-tagged views through mapBindings, and the private constructor casts them
 * into place, registers the binding on the root and schedules a first pass. The layout declares no
 * variables, so the single dirty bit only records that a pass is pending. executeBindings clears
 * that bit without binding anything, and hasPendingBindings reports whether it is still set.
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

public class ActivateBinding extends ActivateBindingBase  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Each number is an index into the array that mapBindings returns; index 0 is always the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip, 1);
        sViewsWithIds.put(R.id.btnActivate, 2);
    }
    
    public ActivateBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout  = (LinearLayout) bindings[0];
        this.rootLayout .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Returns false because no observable field is registered (the local field count passed up is
     * 0), so no change can trigger a rebind.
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
