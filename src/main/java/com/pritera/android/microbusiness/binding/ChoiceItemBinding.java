/*
 * Binds a swipeable choice row. The constructor maps the inflated layout into an array of views,
 * passes the edit field and two text views up to EditChoiceBinding, and keeps slot 0 as the
 * SwipeMenuLayout root. No data variables are declared, so the dirty flags only record that a
 * rebind was requested, and executeBindings clears them without writing to any view.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class ChoiceItemBinding extends EditChoiceBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is left for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_choice, 1);
        sViewsWithIds.put(R.id.et_choice_content, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
    }
    // views
    private final com.pritera.android.microbusiness.view.SwipeMenuLayout swipeLayout;

    public ChoiceItemBinding(android.databinding.DataBindingComponent e, View root) {
        // Four slots: the root at 0, then the three ids registered above at 1 to 3.
        this(e, root, mapBindings(e, root, 4, sIncludes, sViewsWithIds));
    }
    private ChoiceItemBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        super(e, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The root must be a SwipeMenuLayout in the layout, or this cast throws ClassCastException
        // while the binding is built.
        this.swipeLayout = (com.pritera.android.microbusiness.view.SwipeMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here; hasPendingBindings reports true until
                // executeBindings sets the field back to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock that setters use, so a request made
            // during binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
