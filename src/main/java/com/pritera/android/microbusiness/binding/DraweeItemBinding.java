/*
 * Binds a layout whose root LinearLayout holds a SimpleDraweeView found by the id item_image.
 * mapBindings fills a two-slot array, and the private constructor takes the root from slot 0 and
 * the image from slot 1. The dirty-flag methods track a single invalidate bit, and with no
 * variables to bind, executeBindings only takes and clears the flags.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class DraweeItemBinding extends DraweeImageBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout itemLayout;
    /**
     * Nonzero from the start, so hasPendingBindings reports true until the first executeBindings
     * clears it; invalidateAll in the constructor overwrites it with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Puts the image view's id in slot 1 of the bindings array, which the private constructor
        // casts to SimpleDraweeView.
        viewsWithIds.put(R.id.item_image, 1);
    }

    public DraweeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private DraweeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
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
