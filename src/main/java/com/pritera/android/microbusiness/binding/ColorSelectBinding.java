/*
 * Binds the color-select layout, which shows no data. The constructor finds the root and the two
 * image views, and the binding pass only clears the dirty flags. invalidateAll, hasPendingBindings
 * and executeBindings all share mDirtyFlags under the object's lock.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ColorSelectBinding extends AbstractColorSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: img_color to 1 and img_select to 2. Slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_color, 1);
        sViewsWithIds.put(R.id.img_select, 2);
    }
    // views
    private final LinearLayout mRootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1. So
     * hasPendingBindings is true from creation until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ColorSelectBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 3 covers slots 0 to 2. Mapping a higher slot would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ColorSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for lookup, since the view is already found.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the whole pass, because no view depends on data. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
