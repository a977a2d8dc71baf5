/*
 * Concrete binding that wraps a frame, a swipe-refresh layout and a recycler under a LinearLayout
 * root, and takes a title. It binds no expressions and watches no observables. Its dirty-flag
 * handling only records that a rebind was requested and then clears it. The constructor maps views
 * into four slots, passes slots 1 to 3 up to TitledFrameRecyclerAltBinding, and keeps slot 0 as
 * the root.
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

public class FrameRecyclerAltBinding extends TitledFrameRecyclerAltBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private long dirtyFlags = -1L;

    static {
        // The map gives each view id its slot in the bindings array; the numeric key lands in slot
        // 2, which the constructor casts to SwipeRefreshLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.framelayout, 1);
        viewsWithIds.put(2131297551, 2);
        viewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 3);
    }

    public FrameRecyclerAltBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 4 slots, where slot 0 is the
        // root and slots 1 to 3 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FrameRecyclerAltBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag marks the root
        // view as owned by this binding.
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
            // Replaces, rather than ORs, the flags, so any earlier bits are dropped and exactly
            // 0x2 is pending until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so a change arriving mid-bind is not lost;
        // with no expressions there is nothing further to apply.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setTitle(String Title) {
        // Stores the title only; it neither sets a dirty bit nor requests a rebind, so nothing on
        // screen updates from this call.
        this.title = Title;
    }

}
