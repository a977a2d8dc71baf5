/*
 * Forwards a title into an included toolbar binding for a layout whose content area is a
 * FrameLayout. setTitle sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings writes the title when either bit is set, then runs the toolbar's pending
 * bindings. Nothing observable is registered, so onFieldChange always returns false.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class FrameContainerBinding extends AbstractFrameContainerBinding {
    /**
     * Three slots: root 0, the toolbar include 1 placed under the root, and framelayout 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ShopCartEmptyBinding toolbar;
    private final LinearLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar_friendcircle"}, new int[]{1}, new int[]{R.layout.include_toolbar_friendcircle});
        sViewsWithIds.put(R.id.framelayout, 2);
    }

    public FrameContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of any observable registration.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.toolbar = (ShopCartEmptyBinding) bindings[1];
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
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String titleGetTitle = this.title;
        // Mask 3 is title (1) or full rebind (2). The first pass therefore writes the title even
        // if setTitle was never called, passing null in that case.
        if ((dirtyFlags & 3) != 0) {
            this.toolbar.setText(titleGetTitle);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The toolbar keeps its own flags, so it is invalidated as well.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or the toolbar include still has dirty flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
