/*
 * Connects the list-scanning layout to a ScanCodeListActivity; its one binding is a click listener
 * on flashLightButtonText that forwards to flashLightSwitch. The constructor fills 19 slots from
 * the view tree, hands them to the base class and invalidates everything. setActivity sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes the flags atomically and rewires the
 * listener when bit 0x1 or the full-refresh bit 0x2 is set. mDirtyFlags is only touched inside
 * synchronized(this).
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liang.scancode.defineview.MyImageView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.order.ScanCodeListActivity;

public class ScanCodeListBindingImpl extends ScanCodeListBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 2 to 18 come from ids; slots 0 and 1 are the root and the flash light button text,
        // the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanPreview, 2);
        sViewsWithIds.put(R.id.centerMask, 3);
        sViewsWithIds.put(R.id.scanCropView, 4);
        sViewsWithIds.put(R.id.scanLine, 5);
        sViewsWithIds.put(R.id.scanImage, 6);
        sViewsWithIds.put(R.id.leftMask, 7);
        sViewsWithIds.put(R.id.rightMask, 8);
        sViewsWithIds.put(R.id.productName, 9);
        sViewsWithIds.put(R.id.topMask, 10);
        sViewsWithIds.put(R.id.boxNumDone, 11);
        sViewsWithIds.put(R.id.boxNum, 12);
        sViewsWithIds.put(R.id.bagNumDone, 13);
        sViewsWithIds.put(R.id.bagNum, 14);
        sViewsWithIds.put(R.id.bottomMask, 15);
        sViewsWithIds.put(R.id.scan_hint, 16);
        sViewsWithIds.put(R.id.scan_hint2, 17);
        sViewsWithIds.put(2131297639, 18);
    }
    // listeners
    private ScanCodeListFlashLightClickListener mListener;
    private long mDirtyFlags = -1L;

    public ScanCodeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot in the id map, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ScanCodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is stored in leftMaskLayout and slot 1 in flashLightButtonText; every
        // other slot read here must match the id map above, or a view lands in the wrong field or
        // fails its cast.
        super(bindingComponent, root, 0 ,(TextView) bindings[14]
            ,(TextView) bindings[13]
            ,(RelativeLayout) bindings[15]
            ,(TextView) bindings[12]
            ,(TextView) bindings[11]
            ,(RelativeLayout) bindings[3]
            ,(View) bindings[7]
            ,(TextView) bindings[9]
            ,(View) bindings[8]
            ,(RelativeLayout) bindings[0]
            ,(RelativeLayout) bindings[4]
            ,(TextView) bindings[16]
            ,(TextView) bindings[17]
            ,(MyImageView) bindings[6]
            ,(TextView) bindings[1]
            ,(ImageView) bindings[5]
            ,(SurfaceView) bindings[2]
            ,(TextView) bindings[18]
            ,(LinearLayout) bindings[10]
            );
        this.leftMaskLayout.setTag(null);
        this.flashLightButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit, included in the 0x3 mask that executeBindings tests.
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
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void setActivity(ScanCodeListActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setActivity call made during binding
        // triggers a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanCodeListActivity activity = mActivity;
        ScanCodeListFlashLightClickListener activityFlashLightSwitchAndroidViewViewOnClickListener = null;

        // Example: with flags 0x2 and no activity set, the listener stays null and any click
        // listener on flashLightButtonText is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                ScanCodeListFlashLightClickListener activityFlashLightSwitchAndroidViewViewOnClickListener1 = mListener;
                // The listener is created lazily once and reused on later passes.
                if (activityFlashLightSwitchAndroidViewViewOnClickListener1 == null) {
                    activityFlashLightSwitchAndroidViewViewOnClickListener1 = new ScanCodeListFlashLightClickListener();
                    mListener = activityFlashLightSwitchAndroidViewViewOnClickListener1;
                }
                activityFlashLightSwitchAndroidViewViewOnClickListener = activityFlashLightSwitchAndroidViewViewOnClickListener1.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.flashLightButtonText.setOnClickListener(activityFlashLightSwitchAndroidViewViewOnClickListener);
        }
    }

    public static class ScanCodeListFlashLightClickListener implements android.view.View.OnClickListener{
        private ScanCodeListActivity mActivity;

        public ScanCodeListFlashLightClickListener setActivity(ScanCodeListActivity value) {
            this.mActivity = value;
            // Returning null for a null activity clears the click; executeBindings only calls this
            // with a non-null activity.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity.
            mActivity.flashLightSwitch( arg0);
        }
    }
}
