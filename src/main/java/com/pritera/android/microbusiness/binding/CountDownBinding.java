/*
 * Concrete binding for the countdown layout. mapBindings finds the root FrameLayout, the image
 * view and the countdown text in the inflated view tree, and those views are handed to the base
 * class. The dirty-flag methods follow the framework's pattern, but executeBindings only clears
 * the flags, so no view values are set from here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CountDownBinding extends AbstractCountDownBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public CountDownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root FrameLayout, and the id table
        // below puts imageView at slot 1 and countDown at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CountDownBinding.sIncludes, CountDownBinding.sViewsWithIds));
    }

    private CountDownBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] boundjests) {
        // The base constructor takes countDown before imageView, so slot 2 is passed ahead of slot
        // 1.
        super(bindingComponent, root, 0, (TextView) boundjests[2], (com.facebook.drawee.view.SimpleDraweeView) boundjests[1]);
        this.mBoundView0 = (FrameLayout) boundjests[0];
        // Clears the root view's tag after mapBindings has used it to locate the view.
        this.mBoundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full refresh. It replaces the initial -1 that the field
                // held.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them under the lock. Since nothing is bound, that reset alone
        // makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.imageView, 1);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.countDown, 2);
    }

}
