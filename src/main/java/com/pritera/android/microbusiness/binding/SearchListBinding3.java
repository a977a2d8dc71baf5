/*
 * Concrete binding for a searchable list screen. It maps five ids into slots 1 to 5, keeps slot 0
 * as its LinearLayout root, and passes the others to BaseListBinding. No expressions or
 * observables are bound, so invalidation sets one bit and executeBindings only clears it.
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

public class SearchListBinding3 extends BaseListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;

    static {
        // Entries are keyed by id, so insertion order does not matter: the full-page container is
        // slot 5 and the recycler slot 4; the numeric key gives slot 3, cast to
        // SwipeRefreshLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchLayout, 1);
        viewsWithIds.put(R.id.framelayout, 2);
        viewsWithIds.put(2131297551, 3);
        viewsWithIds.put(R.id.page_full_container, 5);
        viewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
    }
    /**
     * Starts as all ones, so a pending bind is reported before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public SearchListBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed because the highest index read is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SearchListBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The argument order follows BaseListBinding: frame from slot 2, full container from slot
        // 5, recycler from slot 4, the search row from slot 1, refresh layout from slot 3.
        super(bindingComponent,
                root,
                0,
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[5],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[1],
                (SwipeRefreshLayout) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the mapping tag from the root, then setRootTag attaches this binding to the root
        // view.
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
            // Sets exactly 0x1 and requests a rebind, which executeBindings will clear.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock; nothing reads the copy afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
