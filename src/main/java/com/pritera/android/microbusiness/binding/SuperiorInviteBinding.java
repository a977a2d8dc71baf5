/*
 * Binds a layout of two text views that declares no variables. mapBindings fills a three-slot
 * array from the id table, and the private constructor casts the slots into the base fields.
 * dirtyFlags then only marks whether a rebind is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class SuperiorInviteBinding extends SuperiorInviteBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
        null;
    /**
     * Slot 0 is the root; mySuperior takes slot 1 and invitePartner slot 2.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mySuperior, 1);
        VIEWS_WITH_IDS.put(R.id.invitePartner, 2);
    }

    // views
    private final LinearLayout layoutRoot;
    // dirty flag
    private long dirtyFlags = -1;

    public SuperiorInviteBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private SuperiorInviteBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base order is invitePartnerView then mySuperiorView, so slot 2 is passed before slot
        // 1. Zero local fields are declared because nothing is observed.
        super(bindingComponent, view, 0,
            (TextView) bindings[2], (TextView) bindings[1]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout; the field starts at -1, so it already
            // reads as pending before this runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
