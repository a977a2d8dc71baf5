/*
 * Binds the about-us screen: a root linear layout, two text views passed up to TextPairBinding,
 * and an included toolbar binding. The static tables tell mapBindings which view slot holds the
 * include and which ids to look up. The constructor then registers the toolbar as a child binding
 * and calls invalidateAll. The screen has no variables to set, so the only dirty state is the
 * full-rebind bit. Each rebind writes the about_us string into the toolbar title and then flushes
 * the toolbar's own pending bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class AboutUsBinding extends TextPairBinding {

    private static final IncludedLayouts sBinding;
    private static final SparseIntArray sViewsWithIds;
    // 1: full rebind
    private long mDirtyFlags = -1;

    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mToolbarBinding;

    static {
        // Four view slots: 0 is the root, 1 is the toolbar include, and 2 and 3 are the text views
        // found by id.
        sBinding = new IncludedLayouts(4);
        sBinding.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVersion, 2);
        sViewsWithIds.put(R.id.tvCopyRight, 3);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sBinding, sViewsWithIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tvCopyRight) is passed before slot 2 (tvVersion), so the parent's two text-view
        // parameters get the views in that order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        this.mToolbarBinding = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.mToolbarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, so executeBindings treats it as "set
            // everything".
            this.mDirtyFlags = 1;
        }
        // The included toolbar is invalidated too, so a full rebind also redraws it.
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child toolbar is checked as well, so a pending title change there still counts as
        // pending here.
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change made during this
            // pass marks a new dirty bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            this.mToolbarBinding.setText(getRoot().getResources().getString(R.string.about_us));
        }
        // Runs after setText so the toolbar applies the new title in this same pass.
        executeBindingsOn(this.mToolbarBinding);
    }
}
