/*
 * Binds a shopping cart layout whose container includes a toolbar and a cart view, beside a swipe
 * refresh layout holding a recycler view. setUrl stores the string, sets bit 0x2 and schedules a
 * rebind. executeBindings copies url into the toolbar's text when bit 0x2 or the full-refresh bit
 * 0x4 is set, then runs both child bindings. Bit 0x1 records a change reported by the cart
 * binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;

public class ShopCartBinding extends ShopCartBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the container, holds two includes whose bindings land in slots 2 and 3; ID
        // lookups fill slots 4 and 5.
        sIncludes.setIncludes(1, new String[]{"include_toolbar", "view_shop_cart"}
            , new int[]{2, 3}
            , new int[]{R.layout.include_toolbar, R.layout.view_shop_cart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
    }

    private final LinearLayout mRoot;
    private final ShopCartTitleBinding ToolbarBinding;

    @Override
    public void setUrl(String Url) {
        this.url = Url;
        synchronized (this) {
            // The bit is set after url is assigned, so a pass that reads the bit under the lock
            // also sees the new string.
            mDirtyFlags |= 0x2L;
        }
        // 50 is the data binding id of this string variable
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    private long mDirtyFlags = -1L;

    // flag mapping
    private boolean onChangeToolbarViewModel(ShopCartBindingBase ToolbarViewModel, int fieldId) {
        // Reached through onFieldChange for local field 0 with the cart binding. A field ID of 0
        // sets bit 0x1 and returns true to request a rebind, and any other ID is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ShopCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShopCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (ShopCartBindingBase) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.ToolbarBinding = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.ToolbarBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and both children are invalidated as well so every part
            // of the screen is rebuilt in one pass.
            mDirtyFlags = 0x4L;
        }
        ToolbarBinding.invalidateAll();
        shopCartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (shopCartBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((ShopCartBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String action = url;
        // Example: setUrl gives flags 0x2, and 0x2 & 0x6 = 0x2, so the toolbar text is updated; a
        // cart change alone gives 0x1, and 0x1 & 0x6 = 0, so the text stays as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            ToolbarBinding.setText(action);
        }
        executeBindingsOn(ToolbarBinding);
        executeBindingsOn(shopCartBinding);
    }
}
