/*
 * Concrete binding for a brand story list item. mapBindings fills eight slots: seven are found by
 * id and slot 0 holds the root LinearLayout, and the constructor hands seven views to the base
 * class. No data variables exist, so executeBindings only resets the dirty flag that invalidateAll
 * raises.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class BrandStoryListBinding extends BrandStoryListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;
    /**
     * All bits are set at creation, so a rebind is reported as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public BrandStoryListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BrandStoryListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 5, the view with id item_brandStoryList_dec_Tv, becomes mTitleText, and slot 4,
        // item_brandStoryList_pinpai_Tv, becomes mDescText. Slot 1 is the top spacer and slot 7
        // the bottom one.
        super(bindingComponent, root, 0, (CardView) bindings[2], (TextView) bindings[5],
            (ImageView) bindings[3], (View) bindings[6], (TextView) bindings[4], (Space) bindings[1],
            (Space) bindings[7]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.item_brandStoryList_Space, 1);
        sViewsWithIds.put(R.id.item_brandStoryList_CardView, 2);
        sViewsWithIds.put(R.id.item_brandStoryList_Iv, 3);
        sViewsWithIds.put(R.id.item_brandStoryList_pinpai_Tv, 4);
        sViewsWithIds.put(R.id.item_brandStoryList_dec_Tv, 5);
        sViewsWithIds.put(R.id.item_brandStoryList_line2, 6);
        sViewsWithIds.put(R.id.item_brandStoryList_Space2, 7);
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same monitor that invalidateAll and executeBindings use when they write
        // the flag.
        synchronized (this) {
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
