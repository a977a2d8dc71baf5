/*
 * Binds a layout that maps to one slot, which is cast to the ImageView the ImageViewBinding parent
 * receives; with no variables, executeBindings only takes and clears the dirty flags.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class ImageViewBinding2 extends ImageViewBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Null because no view is looked up by id; mapBindings fills only slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1;
    public ImageViewBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ImageViewBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        // The ImageView is stored in the parent's field, so its tag is cleared through that
        // inherited reference before invalidateAll marks the binding pending.
        this.imageView.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
