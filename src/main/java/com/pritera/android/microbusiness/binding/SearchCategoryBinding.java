/*
 * Concrete binding for a category screen with a search row. It maps five ids into slots 1 to 5 and
 * passes them, with the root in slot 0, to CategoryBinding. It binds no expressions and watches no
 * observables, so invalidation only sets one dirty bit and a rebind just clears it. Unlike the
 * other list bindings it keeps no root field of its own and uses the base-class rootLayout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class SearchCategoryBinding extends CategoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 1 is the search container and slot 2 the search field; the numeric key goes to slot
        // 3, which is cast to SwipeRefreshLayout; slots 4 and 5 are the two lists.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutSearch, 1);
        viewsWithIds.put(R.id.etSearch, 2);
        viewsWithIds.put(2131297551, 3);
        viewsWithIds.put(R.id.lvCategory, 4);
        viewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
    }

    public SearchCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SearchCategoryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 0, the root, is passed as the base-class rootLayout, so the line after the super
        // call can use that field.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[3]);
        // This relies on the super call having already assigned rootLayout from slot 0.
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
            // Replaces the flags with the single bit 0x1, discarding the initial all-ones value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; no expression uses the copied value.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
