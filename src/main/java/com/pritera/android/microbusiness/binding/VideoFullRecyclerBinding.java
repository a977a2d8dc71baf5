/*
 * Concrete binding for a list screen with a full-size video container. It maps four ids into slots
 * 1 to 4, keeps slot 0 as its LinearLayout root, and passes the frame, recycler, refresh layout
 * and video container to VideoRecyclerRefreshBinding. It binds no expressions and watches no
 * observables, so invalidation sets 0x1 and executeBindings only clears it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class VideoFullRecyclerBinding extends VideoRecyclerRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The numeric key is slot 2, cast to SwipeRefreshLayout; the video container id is slot 4,
        // cast to FrameLayout.
        viewsWithIds.put(R.id.framelayout, 1);
        viewsWithIds.put(2131297551, 2);
        viewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 3);
        viewsWithIds.put(R.id.video_full_container, 4);
    }

    public VideoFullRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots because the highest index read is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private VideoFullRecyclerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The order must follow the base constructor: frame from slot 1, recycler from 3, refresh
        // layout from 2, video container from 4.
        super(bindingComponent,
                root,
                0,
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2],
                (FrameLayout) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the mapping tag, then setRootTag marks the root as owned by this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x1 and schedules a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; no view depends on the copied value.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
