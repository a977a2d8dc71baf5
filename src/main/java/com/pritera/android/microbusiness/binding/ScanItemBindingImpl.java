/*
 * Binds a ScanBean.RowScanItem to a row. The code text, an index text and the index background
 * come from the item, and BoxOrBag picks one of two circle shapes. setRowScanItem sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings rewrites all three outputs when either bit is set.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.ScanBean;

public class ScanItemBindingImpl extends ScanItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // scanCode has an id but no binding. It fills slot 3 and becomes the base ivBadge field,
        // which is never written here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanCode, 3);
    }
    private final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvIndex;

    public ScanItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 is the index text, 2 is the code text and 3 is the id-only
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScanItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.tvCode.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvIndex = (android.widget.TextView) bindings[1];
        this.tvIndex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains, and it is inside mask 0x3, so the next pass rewrites code,
                // index and background.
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
    public void setRowScanItem(ScanBean.RowScanItem RowScanItem) {
        // The item is stored, 0x1 is set under the lock, property id 6 is announced and a rebind
        // is scheduled.
        this.mRowScanItem = RowScanItem;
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
            // Read and reset under the lock, so bits set during the pass carry over to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rowScanItemBoxOrBag = false;
        java.lang.String rowScanItemCode = null;
        ScanBean.RowScanItem rowScanItem = mRowScanItem;
        java.lang.String rowScanItemIndex = null;
        android.graphics.drawable.Drawable rowScanItemBoxOrBagTvIndexAndroidDrawableShape_circle_greenTvIndexAndroidDrawableShape_circle_blue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves code and index null and BoxOrBag false, so the views get null
                // text and the false-branch shape.
                if (rowScanItem != null) {
                    // read rowScanItem.BoxOrBag
                    rowScanItemBoxOrBag = rowScanItem.BoxOrBag;
                    // read rowScanItem.code
                    rowScanItemCode = rowScanItem.code;
                    // read rowScanItem.index
                    rowScanItemIndex = rowScanItem.index;
                }
            // Bits 0x4 and 0x8 only record the chosen drawable branch; nothing tests them
            // afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(rowScanItemBoxOrBag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read rowScanItem.BoxOrBag ? @drawable/shape_circle_blue : @drawable/shape_circle_green
                rowScanItemBoxOrBagTvIndexAndroidDrawableShape_circle_greenTvIndexAndroidDrawableShape_circle_blue = ((rowScanItemBoxOrBag) ? (getDrawableFromResource(tvIndex, R.drawable.shape_circle_blue)) : (getDrawableFromResource(tvIndex, R.drawable.shape_circle_green)));
        }
        // Example: BoxOrBag=true gives tvIndex the shape_circle_blue background; false gives
        // shape_circle_green.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, rowScanItemCode);
            // The background is set before the index text, and both apply to the same tvIndex
            // view.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvIndex, rowScanItemBoxOrBagTvIndexAndroidDrawableShape_circle_greenTvIndexAndroidDrawableShape_circle_blue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, rowScanItemIndex);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowScanItem
        flag 1 (0x2L): null
    flag mapping end*/
}
