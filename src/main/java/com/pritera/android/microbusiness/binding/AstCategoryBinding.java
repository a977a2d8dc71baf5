/*
 * Binds a layout that holds an included toolbar, a category list and a ProductViewPager, and keeps
 * the toolbar text in step with the title. setTitle records the value and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object
 * lock and writes the title when either bit is set. The toolbar is a child binding, so
 * invalidation, execution and pending checks are passed on to it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class AstCategoryBinding extends ViewPagerCategoryBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ShopCartTitleBinding toolbar;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(4);
        // The include sits inside the view in slot 0, and its binding is placed in slot 1 of the
        // array that mapBindings builds.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ast_category_Rv, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public AstCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: root layout, toolbar binding, list and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AstCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2],
                (ProductViewPager) bindings[3]);
        this.toolbar = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // Mask 0x3 covers both a title change and a full invalidation, so the first rebind copies
        // the title even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setText(title);
        }
        // Runs after the text is set, so the child applies the new value in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
