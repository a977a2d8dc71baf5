/*
 * Binds a wallet layout with a toolbar button, a text view, a tab layout and a ProductViewPager.
 * None of these views has a binding expression. invalidateAll only sets and clears bit 0x1, and
 * executeBindings clears the bits without writing to any view, so the binding serves only to
 * expose the views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class WalletBinding extends TabToolbarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * All four views are found by id and placed in slots 1 to 4: history button 1, text 2, tabs 3,
     * pager 4. The root is at slot 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.include_toolbar_history, 1);
        viewsWithIds.put(R.id.myWallet, 2);
        viewsWithIds.put(R.id.tablayout, 3);
        viewsWithIds.put(R.id.viewPager, 4);
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since there are no observables; onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (ImageButton) bindings[1]
                , (ProductViewPager) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses. It is cleared by the next executeBindings pass and
            // never selects any view update.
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
        // Clears the pending bits under the lock so that hasPendingBindings reports false
        // afterwards; there are no views to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
