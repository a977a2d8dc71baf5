/*
 * Locates a root layout and three child views and keeps them as fields, with no model to bind. Its
 * dirty flag only tracks whether a refresh is pending: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ImageTextBindingImpl extends ImageTextBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three children are found by id and the root at slot 0 by its tag, which gives four
        // slots.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    public ImageTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the three children found by id keep theirs.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag this binding uses, because it has no model bit.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is written to the views. The pass only resets the flag so that
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
