/*
 * Wires the scanning layout to a ScanCodeActivity; its only binding is a click listener on
 * flashLightButton that calls the activity's flashLightSwitch. The constructor maps the view tree
 * into 14 slots, passes them to the base class and invalidates everything. setActivity sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * updates the listener when bit 0x1 or the full-refresh bit 0x2 is set.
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
import com.pritera.android.microbusiness.ui.order.ScanCodeActivity;

public class ScanCodeBindingImpl extends ScanCodeBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 2 to 13 are found by id; slots 0 and 1 are the root and the flash light button,
        // the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanPreview, 2);
        sViewsWithIds.put(R.id.centerMask, 3);
        sViewsWithIds.put(R.id.scanCropView, 4);
        sViewsWithIds.put(R.id.scanLine, 5);
        sViewsWithIds.put(R.id.scanImage, 6);
        sViewsWithIds.put(R.id.leftMask, 7);
        sViewsWithIds.put(R.id.rightMask, 8);
        sViewsWithIds.put(R.id.topMask, 9);
        sViewsWithIds.put(R.id.bottomMask, 10);
        sViewsWithIds.put(R.id.scan_hint, 11);
        sViewsWithIds.put(R.id.scan_hint2, 12);
        sViewsWithIds.put(2131297639, 13);
    }
    // listeners
    private FlashLightClickListener mListener;
    private long mDirtyFlags = -1L;

    public ScanCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScanCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to rootLayout and slot 1 goes to flashLightButton; for every
        // other view, the slot read here must agree with the id map.
        super(bindingComponent, root, 0 ,(RelativeLayout) bindings[10]
            ,(RelativeLayout) bindings[3]
            ,(View) bindings[7]
            ,(View) bindings[8]
            ,(RelativeLayout) bindings[0]
            ,(RelativeLayout) bindings[4]
            ,(TextView) bindings[11]
            ,(TextView) bindings[12]
            ,(MyImageView) bindings[6]
            ,(TextView) bindings[1]
            ,(ImageView) bindings[5]
            ,(SurfaceView) bindings[2]
            ,(TextView) bindings[13]
            ,(LinearLayout) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.flashLightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh and is covered by the 0x3 mask in executeBindings.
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
        // No observable fields are tracked, so there is no field change to handle.
        return false;
    }

    @Override
    public void setActivity(ScanCodeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the variable's property id before scheduling the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanCodeActivity activity = mActivity;
        FlashLightClickListener activityFlashLightSwitchAndroidViewViewOnClickListener = null;

        // Example: after setActivity(null) the flags are 0x1, the listener local stays null, and
        // the button's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                FlashLightClickListener activityFlashLightSwitchAndroidViewViewOnClickListener1 = mListener;
                // A single listener instance is created lazily and reused across rebinds.
                if (activityFlashLightSwitchAndroidViewViewOnClickListener1 == null) {
                    activityFlashLightSwitchAndroidViewViewOnClickListener1 = new FlashLightClickListener();
                    mListener = activityFlashLightSwitchAndroidViewViewOnClickListener1;
                }
                activityFlashLightSwitchAndroidViewViewOnClickListener = activityFlashLightSwitchAndroidViewViewOnClickListener1.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.flashLightButton.setOnClickListener(activityFlashLightSwitchAndroidViewViewOnClickListener);
        }
    }

    public static class FlashLightClickListener implements android.view.View.OnClickListener{
        private ScanCodeActivity mActivity;

        public FlashLightClickListener setActivity(ScanCodeActivity value) {
            this.mActivity = value;
            // A null activity yields null, which clears the button's listener; executeBindings
            // only passes a non-null activity, so mActivity is set whenever this listener is
            // attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity.
            mActivity.flashLightSwitch( arg0);
        }
    }
}
