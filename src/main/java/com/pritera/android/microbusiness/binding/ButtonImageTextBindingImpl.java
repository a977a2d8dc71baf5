/*
 * Concrete binding for a root LinearLayout holding a placeholder image, a tip text and a button,
 * each mapped by id to a slot in the bindings array. No variables are bound, so executeBindings
 * just clears the dirty flags and callers use the views directly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class ButtonImageTextBindingImpl extends ButtonImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are placeHolderImageview 1, tip 2 and button 3. The constructor casts each slot to the
     * matching view type, so these indices and the casts must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.placeHolderImageview, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.button, 3);
    }


    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;


    public ButtonImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are collected into slots 0 to 3, with slot 0 the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; hasPendingBindings turns false after it.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
