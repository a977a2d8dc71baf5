/*
 * Binds the order-list layout. The static tables tell mapBindings where each view and included
 * layout lands in a nine-slot array, and the constructor hands those slots to the base class. A
 * long of dirty bits records what the next executeBindings must push: 0x1 and 0x2 mark changes in
 * the search and shop-cart includes, 0x8 and 0x4 gate the title and subtitle, and 0x10 means
 * everything. Each pass copies the title into the toolbar include and the subtitle into the search
 * include's keyword, then runs all three includes.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;

public class OrderListBinding2 extends OrderListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the relative layout, contains the toolbar and shop-cart layouts at slots 2 and
        // 3. The root at slot 0 contains the search box at slot 4. The size 9 matches the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"include_toolbar", "view_shop_cart"}
                , new int[]{2, 3}
                , new int[]{R.layout.include_toolbar, R.layout.view_shop_cart});
        sIncludes.setIncludes(0
                , new String[]{"view_search_editview"}
                , new int[]{4}
                , new int[]{R.layout.view_search_editview});

        // Views found by id fill slots 5 to 8: divider, content frame, swipe refresh and recycler
        // view, in the order the private constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine, 5);
        sViewsWithIds.put(R.id.framelayout, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
    }

    /**
     * Starts as all ones, so the binding reports pending work until its first pass. The
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootRelative3;
    private final ShopCartTitleBinding toolbarInclude;

    public OrderListBinding2(DataBindingComponent bindingComponent, View root) {
        // Resolves the view tree into the slot array first; the private constructor then casts
        // each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 for the search include and index 1 for the shop cart, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (SearchBindingBase) bindings[4]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (ShopCartBindingBase) bindings[3]
        );
        this.rootRelative3 = (android.widget.RelativeLayout) bindings[0];
        this.rootRelative3.setTag(null);
        this.toolbarInclude = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.toolbarInclude);
        this.rootRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (shopCartInclude.hasPendingBindings()) {
            return true;
        }
        if (searchEditInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 0x10 alone covers every expression, since both masks
            // in executeBindings contain it.
            mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        shopCartInclude.invalidateAll();
        searchEditInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchEdit((SearchBindingBase) object, fieldId);
            case 1:
                return onChangeShopCart((ShopCartBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchEdit(SearchBindingBase SearchEdit, int fieldId) {
        // Only field id 0 counts as a change to the include. Any other id leaves the flags alone
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShopCart(ShopCartBindingBase ShopCart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a change arriving during the pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;

        // Mask 0x18 is title (0x8) or everything (0x10). For example, after invalidateAll the
        // flags are 0x10, and 0x10 & 0x18 = 0x10, so the title is pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            toolbarInclude.setText(title);
        }
        // Mask 0x14 is subtitle (0x4) or everything (0x10). The subtitle drives the search box's
        // keyword, not the toolbar.
        if ((dirtyFlags & 0x14L) != 0) {
            searchEditInclude.setKeyword(subtitle);
        }
        // The includes run on every pass, whatever the parent's flags, so their own pending
        // changes are flushed with the parent's.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(shopCartInclude);
        executeBindingsOn(searchEditInclude);
    }

}
