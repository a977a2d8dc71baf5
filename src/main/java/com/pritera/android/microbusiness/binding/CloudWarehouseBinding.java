/*
 * Binds the cloud-warehouse screen. Views and the included title binding go to the
 * ActivityBaseBinding constructor, and the title text comes from a string resource. invalidateAll
 * sets dirty bit 0x2, which makes executeBindings write that title into navBar. A change reported
 * by the included binding, tracked as local field 0, sets bit 0x1 only. That bit writes no title;
 * the rebind just runs navBar's own pending bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class CloudWarehouseBinding extends ActivityBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;
    /**
     * All bits start set. The constructor's invalidateAll call narrows this to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(6);
        // The toolbar include sits inside the FrameLayout in slot 1, and its binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"include_my_toolbar_cloud_warehouse"}, new int[]{2}, new int[]{R.layout.include_my_toolbar_cloud_warehouse});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopCart, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }

    public CloudWarehouseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CloudWarehouseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included title binding. onFieldChange reaches it
        // as local field 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[5],
                (ImageView) bindings[3],
                (BaseTitleBinding)bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, so any other id falls through and reports no change.
                return onChangeCloudToolbar((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation rewrites the title. A bit-0x1 change skips this and goes
        // straight to navBar's own bindings.
        if ((dirtyFlags & 0x2L) != 0) {
            navBar.setTitle(getRoot().getResources().getString(R.string.my_cloud_warehouse));
        }
        executeBindingsOn(navBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeCloudToolbar(BaseTitleBinding CloudToolbar, int fieldId) {
        // Only field id 0 from the child is treated as a change. Other ids return false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
