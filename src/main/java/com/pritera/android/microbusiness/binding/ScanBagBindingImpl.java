/*
 * Binds a ScanBean.RowScanBB to a two-view layout. The row's BoxOrBag flag chooses both the status
 * text and the root background colour. setRowScanBB sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings rewrites both views whenever either bit is set.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.ScanBean;

public class ScanBagBindingImpl extends ScanBagBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views; every mapped view has a binding.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScanBagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScanBagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.tvStatus.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 remains. It falls inside mask 0x3, so the next pass
                // redraws both views.
                mDirtyFlags = 0x2L;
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
    public void setRowScanBB(ScanBean.RowScanBB RowScanBB) {
        // The row is stored, 0x1 is set under the lock, property id 6 is announced and a rebind is
        // scheduled.
        this.mRowScanBB = RowScanBB;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setter running during this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rowScanBBBoxOrBag = false;
        ScanBean.RowScanBB rowScanBB = mRowScanBB;
        java.lang.String rowScanBBBoxOrBagTvStatusAndroidStringScanBagAndroidStringScanBox = null;
        int rowScanBBBoxOrBagLlRootAndroidColorLight_blueLlRootAndroidColorGreen_down_item = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null row leaves BoxOrBag false, so the non-box text and the green_down_item
                // colour are used.
                if (rowScanBB != null) {
                    // read rowScanBB.BoxOrBag
                    rowScanBBBoxOrBag = rowScanBB.BoxOrBag;
                }
            // The branch bits 0x4 to 0x20 only record which resources each ternary needs; nothing
            // tests them later.
            if((dirtyFlags & 0x3L) != 0) {
                if(rowScanBBBoxOrBag) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read rowScanBB.BoxOrBag ? "扫箱" : "扫盒"
                rowScanBBBoxOrBagTvStatusAndroidStringScanBagAndroidStringScanBox = ((rowScanBBBoxOrBag) ? ("扫箱") : ("扫盒"));

                // read rowScanBB.BoxOrBag ? @color/light_blue : @color/green_down_item
                rowScanBBBoxOrBagLlRootAndroidColorLight_blueLlRootAndroidColorGreen_down_item = ((rowScanBBBoxOrBag) ? (getColorFromResource(llRoot, R.color.light_blue)) : (getColorFromResource(llRoot, R.color.green_down_item)));
        }
        // Example: BoxOrBag=true sets the first label and a light_blue background. The resolved
        // colour int is turned into a drawable by Converters.convertColorToDrawable.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, rowScanBBBoxOrBagTvStatusAndroidStringScanBagAndroidStringScanBox);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llRoot, android.databinding.adapters.Converters.convertColorToDrawable(rowScanBBBoxOrBagLlRootAndroidColorLight_blueLlRootAndroidColorGreen_down_item));
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowScanBB
        flag 1 (0x2L): null
    flag mapping end*/
}
