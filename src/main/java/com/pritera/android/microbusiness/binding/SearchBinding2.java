/*
 * Binds the search layout's title to an included toolbar layout whose binding is
 * ShopCartTitleBinding. setTitle stores the text and marks it dirty. executeBindings then sends
 * the text to the toolbar and runs the toolbar's own pending bindings. Invalidation and pending
 * checks also reach the toolbar.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class SearchBinding2 extends SearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The RelativeLayout at index 1 includes include_toolbar, whose binding takes
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"include_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views with ids only. Slot 0 is the root and slot 1 is the toolbar
        // container.
        sViewsWithIds.put(R.id.searchImg, 3);
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    /**
     * Bit 0x1 means the title was set and 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding toolbar;

    private final android.widget.RelativeLayout toolbarContainer;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (ProductViewPager) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include's parent is tagged, so its tag is cleared like the root's.
        this.toolbarContainer = (RelativeLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.toolbar = (ShopCartTitleBinding) bindings[2];
        // Links the included binding so that it can be driven from this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 50 is the property id passed to this binding's observers.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = this.title;

        // 0x3 covers both bits, so the title is resent after setTitle or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setText(titleGet);
        }
        // Runs on every pass, even when no bit of this binding is set, so the toolbar's own
        // changes are not skipped.
        executeBindingsOn(this.toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, then invalidates the toolbar as well so that both rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
