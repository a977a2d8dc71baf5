/*
 * Binds the keyword search layout to a title. A twelve-slot map places the root at slot 0 and a
 * relative layout at slot 1 that holds the toolbar and shop-cart includes at slots 2 and 3; views
 * located by id fill slots 4 to 11. The dirty bits are 0x1 for a shop-cart include change, 0x4 for
 * the title and 0x8 for everything. executeBindings clears them, sends the title to the toolbar
 * include when 0x4 or 0x8 is set, and runs both includes.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ShopCartBinding2 extends ShopCartBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
                , new String[]{"include_toolbar", "view_shop_cart"}
                , new int[]{2, 3}
                , new int[]{R.layout.include_toolbar, R.layout.view_shop_cart});

        sViewsWithIds = new SparseIntArray();
        // Slot order matches the casts in the private constructor. For example, slot 10 becomes
        // btnBack, 9 flowHistory, 11 flowHot, 5 frameHistory and 8 frameHot.
        sViewsWithIds.put(R.id.auto_tv, 4);
        sViewsWithIds.put(R.id.framelayout, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.framelayout2, 8);
        sViewsWithIds.put(R.id.flowLayout, 9);
        sViewsWithIds.put(R.id.a_sl_delete_Ib, 10);
        sViewsWithIds.put(R.id.flowLayout2, 11);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mToolbarInclude;

    public ShopCartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ShopCartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the shop-cart include, matching onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (com.pritera.android.microbusiness.view.XCFlowLayout) bindings[9]
                , (com.pritera.android.microbusiness.view.XCFlowLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (ShopCartBindingBase) bindings[3]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mToolbarInclude = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.mToolbarInclude);
        this.layoutRoot.setTag(null);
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
        if (mToolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (shopCartInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of the 0xc mask, so a full invalidation pushes the title again.
            mDirtyFlags = 0x8L;
        }
        mToolbarInclude.invalidateAll();
        shopCartInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShopCart((ShopCartBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShopCart(ShopCartBindingBase ShopCart, int fieldId) {
        // Only field id 0 counts; other ids return false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        // For example, with flags 0x4, 0x4 & 0xc is non-zero, so the next pass sets the toolbar
        // text.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Only stores the value: no bit is set and no rebind is requested. executeBindings does
        // not read mSubtitle, so nothing on screen changes.
        this.mSubtitle = subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a title set during the pass marks the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0xcL) != 0) {
            mToolbarInclude.setText(title);
        }
        // Both includes run on every pass, even without a title bit, so their own pending bindings
        // are flushed.
        executeBindingsOn(mToolbarInclude);
        executeBindingsOn(shopCartInclude);
    }

}
