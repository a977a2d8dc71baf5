/*
 * Binds the main tabs layout: it locates eight views, two of which are included layouts with their
 * own bindings, and passes the screen title to the included toolbar binding. Setters and the shop
 * cart change callback only set bits in dirtyFlags and request a rebind. executeBindings reads and
 * clears those bits, updates the toolbar text when needed and then runs both child bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class MainBinding extends MainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the toolbar layout in slot 1 holds the toolbar include at slot 3, and the
        // frame in slot 2 holds the shop cart include at slot 4, so mapBindings creates both child
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
                , new String[] {"view_shop_cart"}
                , new int[] {4}
                , new int[] {R.layout.view_shop_cart});
        sIncludes.setIncludes(1
                , new String[] {"include_toolbar"}
                , new int[] {3}
                , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchImg, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    /**
     * Bit 0x1 marks a shop cart field change, 0x2 a new title and 0x4 a full invalidation; -1L
     * starts with every bit set.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout contentLayout;
    private final RelativeLayout toolbarLayout;
    private final ShopCartTitleBinding toolbarBinding;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[5], (FrameLayout) bindings[2], (TabLayout) bindings[6]
                , (ProductViewPager) bindings[7], (ShopCartBindingBase) bindings[4]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.toolbarLayout = (RelativeLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.toolbarBinding = (ShopCartTitleBinding) bindings[3];
        setContainedBinding(toolbarBinding);
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Runs last because it also invalidates toolbarBinding and the inherited shopCart, and
        // both must be assigned by then.
        invalidateAll();
    }

    /**
     * Only field id 0 of the observed shop cart sets bit 0x1; any other id returns false.
     */
    private boolean onShopCartChanged(ShopCartBindingBase shopCart, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShopCartChanged((ShopCartBindingBase) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass marks a
        // fresh bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String txt = this.title;

        // Example: after setTitle alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // toolbar gets the title; a shop cart change alone gives 0x1 & 0x6 = 0, which leaves the
        // toolbar text as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbarBinding.setText(txt);
        }
        // Runs after setText above, so the toolbar binding applies a new title in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(shopCart);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        shopCart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (shopCart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
