/*
 * Binds a shop cart footer layout: it locates three views and writes the inherited text into a
 * text view once invalidateAll has marked the binding dirty. invalidateAll is the only method here
 * that sets a dirty bit, so the view shows whatever the field held at the last rebind after an
 * invalidation.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class ShopCartFooterBindingImpl extends ShopCartFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 the text view; the button with this id takes slot
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barChange, 2);
    }

    /**
     * The constructor replaces -1L with 0x2, and 0x2 is the only bit set after that.
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView textView;

    public ShopCartFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShopCartFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (ImageButton) bindings[2]);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String txt = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after invalidateAll, 0x2 & 0x3 = 2, so the text is written; a null text
            // leaves the view empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, txt);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
