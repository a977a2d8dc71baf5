/*
 * Binds a single image URL to a SimpleDraweeView inside a SquareLayout root. The constructor finds
 * both views by their binding tags, clears those tags and marks everything dirty. setImageUrl sets
 * bit 0x1 and requests a rebind. executeBindings then takes the bits under the same lock and hands
 * the URL to showImage whenever bit 0x1 or 0x2 was set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

public class ImageItemBindingImpl extends ImageItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no id-only views, so mapBindings finds both views through their binding tags:
        // index 0 for the root and 1 for the image.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.pritera.android.microbusiness.view.SquareLayout mboundView0;

    // Stale state flags for tracking dirty bindings. If any bits are set, a binding may be stale.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                );
        this.image.setTag(null);
        this.mboundView0 = (com.pritera.android.microbusiness.view.SquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 0x2 already makes executeBindings
                // redo everything that bit 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing under the lock means a setImageUrl that runs during binding
            // sets bit 0x1 again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            // Loading is left to SiBuBindingAdapter.showImage, which also receives a null URL.
            com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.image, imageUrl);
        }
    }
}
