/*
 * Concrete binding for an order list with a bottom selection bar. It includes a search-bar layout
 * and maps sixteen more views into the slots that OrderBaseBinding2 expects. It forwards
 * invalidation, pending checks and execution to searchBar, so the nested search binding is rebuilt
 * together with this one. One observable slot is reserved. A change reported there with field id 0
 * marks bit 0x1 dirty.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.BlankRecyclerView;

public class OrderBottomCheckBinding extends OrderBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    // views
    private final LinearLayout rootLayout;
    /**
     * All bits set until invalidateAll runs in the constructor, so a fresh instance reports
     * pending bindings.
     */
    private long dirtyFlags = -1L;

    static {
        // 17 slots in total: index 0, the root, includes view_search_editview_order into slot 1,
        // so slot 1 holds a nested binding rather than a plain view.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(
                0, new String[]{"view_search_editview_order"}, new int[]{1}, new int[]{R.layout.view_search_editview_order});
        // Slots 2 to 16 map each id to the index the constructor reads; the numeric key lands in
        // slot 3, which is cast to SwipeRefreshLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.framelayout, 2);
        viewsWithIds.put(2131297551, 3);
        viewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
        viewsWithIds.put(R.id.llBottomCheck, 5);
        viewsWithIds.put(R.id.cbAllOrder, 6);
        viewsWithIds.put(R.id.tvHint, 7);
        viewsWithIds.put(R.id.tvTotalChecked, 8);
        viewsWithIds.put(R.id.tvTotalCheckedSize, 9);
        viewsWithIds.put(R.id.btnBottom, 10);
        viewsWithIds.put(R.id.tvTotalLabel, 11);
        viewsWithIds.put(R.id.tvTotalMoney, 12);
        viewsWithIds.put(R.id.tvTotalOrderSize, 13);
        viewsWithIds.put(R.id.llChildren, 14);
        viewsWithIds.put(R.id.ryChildren, 15);
        viewsWithIds.put(R.id.vPlace, 16);
    }

    public OrderBottomCheckBinding(DataBindingComponent bindingComponent, View root) {
        // The count 17 must match the IncludedLayouts size and the highest slot read, 16, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private OrderBottomCheckBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // localFieldCount is 1, matching the single case 0 handled in onFieldChange; the casts
        // must follow the slot numbers above, for example slot 10 is the Button and slot 15 the
        // BlankRecyclerView.
        super(bindingComponent,
                root,
                1,
                (Button) bindings[10],
                (CheckBox) bindings[6],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[14],
                (SearchBindingBase) bindings[1],
                (RecyclerView) bindings[4],
                (BlankRecyclerView) bindings[15],
                (SwipeRefreshLayout) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (View) bindings[16]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root view.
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
        // The nested search binding is checked as well, so pending work inside the included layout
        // keeps this binding reported as dirty.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, which tells the framework no
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSearch((SearchBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearch(SearchBindingBase Search, int fieldId) {
        // Field id 0 means the whole object changed; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 outright, then invalidates the search bar too, so both this binding and the
            // included one rebind on the next pass.
            dirtyFlags = 0x2L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the nested binding's pending work from inside this one, so the search bar is
        // updated in the same pass even though this binding has no expressions of its own.
        executeBindingsOn(searchBar);
    }

}
