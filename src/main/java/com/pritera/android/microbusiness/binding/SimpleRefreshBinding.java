/*
 * Concrete binding for a plain pull-to-refresh list. It maps a swipe-refresh layout and a recycler
 * into slots 1 and 2 and keeps its LinearLayout root from slot 0. It passes the two views to
 * RecyclerRefreshBinding5. It binds no expressions and watches no observables, so a rebind only
 * clears the single dirty bit set by invalidateAll.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.eltania.demo2.R;

public class SimpleRefreshBinding extends RecyclerRefreshBinding5 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    /**
     * All ones at construction so pending bindings are reported until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The numeric key maps to slot 1, which the constructor casts to SwipeRefreshLayout; the
        // recycler id maps to slot 2.
        viewsWithIds.put(2131297551, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public SimpleRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SimpleRefreshBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passed as recycler then refresh layout, slots 2 and 1, to match the base constructor's
        // order.
        super(bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag attaches this binding to the root view.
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
            // Sets exactly 0x1 and requests a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; the copied value is not used.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
