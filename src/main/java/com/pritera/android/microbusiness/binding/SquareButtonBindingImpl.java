/*
 * Binds a layout that has no variables. The only bound view is the root, and the button is an
 * id-only view. The class keeps the usual dirty-flag handshake, but executeBindings only clears
 * the flags and writes nothing.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class SquareButtonBindingImpl extends SquareButtonBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // addImage has an id but no binding. It fills slot 1 and becomes the base btnAdd field.
        sViewsWithIds.put(R.id.addImage, 1);
    }
    private final android.widget.LinearLayout llRoot;

    public SquareButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the id-only button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SquareButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's tag is cleared, since the button is not a bound view.
        super(bindingComponent, root, 0
            , (com.pritera.android.microbusiness.view.SquareImageButton) bindings[1]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until the
                // next pass clears it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. No view depends on data, so there is nothing to
        // write.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
