/*
 * Finds the card and image views of the brand story item by id and hands them to the parent class;
 * no data is bound. The constructor maps three slots, clears the root's tag, links the binding to
 * the root and schedules one executeBindings pass. That pass only consumes the dirty bits, because
 * there are no values to apply.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;

public class BrandStoryItemBindingImpl extends BrandStoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass. The only bit
     * used afterwards is 0x1, the full-rebind flag.
     */
    private long mDirtyFlags = -1L;
    static {
        // These ids place the card in slot 1 and the image in slot 2, the same indexes the private
        // constructor casts.
        sViewsWithIds.put(R.id.item_home_brandStory_cardView, 1);
        sViewsWithIds.put(R.id.item_home_brandStory_Iv, 2);
    }
    // views
    private final FrameLayout mboundView0;

    public BrandStoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root FrameLayout, and 1 and 2 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandStoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root carries a binding tag here. The id-mapped views need no tag clearing.
        this.mboundView0.setTag(null);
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
        // Nothing to write. Clearing the bits is enough for hasPendingBindings to return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
