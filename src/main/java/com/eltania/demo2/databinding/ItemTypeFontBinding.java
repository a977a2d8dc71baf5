/*
 * Binds the font item layout. One mapBindings pass finds the root LinearLayout and three child
 * views by id, and passes the children to ItemTypeFontBaseBinding. A dirty-flag word records
 * whether a rebind is pending. No fields are observed, so only invalidateAll marks the binding
 * dirty.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltania.demo2.R;

public class ItemTypeFontBinding extends ItemTypeFontBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, so the
        // array needs 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imag_check, 1);
        sViewsWithIds.put(R.id.item_type_icon, 2);
        sViewsWithIds.put(R.id.tvStyleText, 3);
    }
    public ItemTypeFontBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 must cover the highest slot index used above, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTypeFontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root has no entry in the id table, so it is placed in slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that the mapper checked; setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll call then replaces this with 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under one lock, so an invalidateAll cannot set a bit
            // between the read and the reset. Afterwards, hasPendingBindings reports false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
