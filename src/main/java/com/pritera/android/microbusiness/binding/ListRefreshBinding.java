/*
 * Wraps a list screen layout that has no bound expressions. The constructor looks up five
 * ID-tagged views into a six-slot array, with slot 0 the root linear layout, hands them to the
 * base class fields and schedules one pass. invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear a single dirty bit, so after that pass the binding reports no pending
 * work until it is invalidated again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ListRefreshBinding extends ListRefreshBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings fills slots only from sViewsWithIds and the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.lvCategory, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.publishFlagChange, 5);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ListRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (CheckedTextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
                , (ImageButton) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it, before
        // setRootTag records this binding on the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a bit that a concurrent
            // invalidateAll sets afterwards is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
