/*
 * Concrete binding for a video list layout that has no bound variables or expressions. mapBindings
 * resolves five slots: slots 1 to 4 go to FrameRefreshBinding's frame, list, refresh and
 * full-screen container views, and slot 0 is the root layout. Rebinds only reset dirtyFlags, so
 * executeBindings writes nothing to the views.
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

public class VideoListBinding extends FrameRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids for slots 1 to 4. Slot 0 is left for the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.framelayout, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.video_full_container, 4);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Starts as -1L. The constructor's invalidateAll sets it to 1, and the first executeBindings
     * clears it to 0, so hasPendingBindings then returns false.
     */
    private long dirtyFlags = -1L;

    public VideoListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0,
                (FrameLayout) objects[1],   // framelayout
                (RecyclerView) objects[3],  // recycler view
                (SwipeRefreshLayout) objects[2],    // refresh
                (FrameLayout) objects[4]    // video_full_container
        );

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so no field changes are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the snapshot-and-clear of the flags runs. There is no bit to test, because nothing in
     * the layout is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
