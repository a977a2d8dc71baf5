/*
 * Binding for a color-filter item with a FrameLayout root that looks up a ColorView, a name text
 * and a selection image by id and exposes them. It binds no variables, so what these views show is
 * set by code that uses the public fields. Its dirty-flag methods follow the framework cycle with
 * a single full-rebind bit.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ColorView;

public class ColorFilterBinding extends AbstractColorFilterBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final FrameLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    static {
        // Slot 1 holds the ColorView, slot 2 the name text and slot 3 the select image; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_filter, 1);
        sViewsWithIds.put(R.id.tv_filter_name, 2);
        sViewsWithIds.put(R.id.image_select, 3);
    }
    
    public ColorFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private ColorFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameter order, so slot 3 goes to
        // selectImage and slot 2 to filterName.
        super(bindingComponent, root, 0, (ColorView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Nothing is bound, so clearing the flags is the whole pass.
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
