/*
 * Binding for a layout with a CardView root and one SquareImageView, which it exposes for direct
 * use. It has no variables, so executeBindings only clears the dirty flags. invalidateAll sets one
 * full-rebind bit, and hasPendingBindings reports it until that pass runs.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.SquareImageView;

public class SquareImageBinding extends AbstractSquareImageBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final CardView rootLayout;
    
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The image is found by its id into slot 1, so its tag is not cleared; slot 0 is the
        // CardView root.
        sViewsWithIds.put(R.id.SquareImageView, 1);
    }
    
    public SquareImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private SquareImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SquareImageView) bindings[1]);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the single rebind bit and schedules the first, empty
        // pass.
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
            // Clearing the flags is all this pass does, and afterward hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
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
