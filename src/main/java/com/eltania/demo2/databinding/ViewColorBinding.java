/*
 * Binds the view_color layout, whose root is a FlowLayout. Without an id table, mapBindings
 * collects just the root into slot 0, and that view becomes the flowLayout field. Pending rebinds
 * are tracked in one dirty-flag word, which only invalidateAll sets.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.eltania.demo2.widget.FlowLayout;

public class ViewColorBinding extends FlowLayoutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means no child view is looked up by id; the single slot requested below holds
        // the root.
        sViewsWithIds = null;
    }
    public ViewColorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[0]
            );
        // Because the FlowLayout is the root, its layout tag is cleared here, and then setRootTag
        // links this binding to it.
        this.flowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to all ones at first and replaced by 1 in the constructor through invalidateAll.
     */
    private long dirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under one lock, so after this call hasPendingBindings returns false
            // unless invalidateAll runs again.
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
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
