/*
 * Locates the crop-scanning layout's views in 13 slots and hands them to the base class. No
 * variables are bound, so the dirty-flag cycle only records whether a pass is pending.
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings clears the flags under the
 * lock without touching any view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liang.scancode.defineview.FrameImageView;
import com.pritera.android.microbusiness.R;

public class ScanCropBindingImpl extends ScanCropBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 12 are found by id; slot 0 is the root, whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanPreview, 1);
        sViewsWithIds.put(R.id.centerMask, 2);
        sViewsWithIds.put(R.id.scanCropView, 3);
        sViewsWithIds.put(R.id.scanLine, 4);
        sViewsWithIds.put(R.id.scanImage, 5);
        sViewsWithIds.put(R.id.leftMask, 6);
        sViewsWithIds.put(R.id.rightMask, 7);
        sViewsWithIds.put(R.id.topMask, 8);
        sViewsWithIds.put(2131297639, 9);
        sViewsWithIds.put(R.id.productsNum, 10);
        sViewsWithIds.put(R.id.bottomMask, 11);
        sViewsWithIds.put(R.id.sure, 12);
    }
    private long mDirtyFlags = -1L;

    public ScanCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot in the id map, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScanCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the rootLayout argument; every other slot read here must
        // match the id map above.
        super(bindingComponent, root, 0 ,(FrameLayout) bindings[11]
            ,(RelativeLayout) bindings[2]
            ,(View) bindings[6]
            ,(TextView) bindings[10]
            ,(View) bindings[7]
            ,(RelativeLayout) bindings[0]
            ,(RelativeLayout) bindings[3]
            ,(FrameImageView) bindings[5]
            ,(ImageView) bindings[4]
            ,(SurfaceView) bindings[1]
            ,(Button) bindings[12]
            ,(ImageButton) bindings[9]
            ,(RelativeLayout) bindings[8]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit ever set; it keeps hasPendingBindings true until the next
            // executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
