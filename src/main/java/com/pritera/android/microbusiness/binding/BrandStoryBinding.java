/*
 * Concrete binding for the brand story layout. It maps the view tree into three slots, passes the
 * background image and RecyclerView up to the base class and keeps the root FrameLayout. Nothing
 * is bound from data, so executeBindings only clears the pending flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;

public class BrandStoryBinding extends BrandStoryBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map read by mapBindings: the image lands in slot 1 and the RecyclerView in slot
     * 2, and slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mRootLayout;
    private long mDirtyFlags = -1;

    public BrandStoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BrandStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1],(RecyclerView) bindings[2]);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first pass runs and clears the
        // flag.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.item_brandStory_bg_Iv,1);
        sViewsWithIds.put(R.id.item_brandStory_Rv,2);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
