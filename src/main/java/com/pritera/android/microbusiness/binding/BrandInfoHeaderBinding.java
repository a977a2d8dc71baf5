/*
 * Concrete binding for the brand header layout. The public constructor maps the view tree into a
 * three-slot array, hands the image and text views to the base class and keeps the root
 * LinearLayout. The layout has no bound variables, so the dirty flag only records whether a rebind
 * pass is pending, and executeBindings just clears it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class BrandInfoHeaderBinding extends BrandInfoHeaderBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns: the image goes to slot 1 and
     * the text to slot 2, while slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass resets it to 0.
     */
    private long mDirtyFlags = -1;

    public BrandInfoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BrandInfoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2],(ImageView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.item_brandInfo_header_Iv, 1);
        sViewsWithIds.put(R.id.item_brandInfo_header_dec_Tv, 2);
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
