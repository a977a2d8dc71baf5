/*
 * Binds the place-order layout, whose only dynamic content is the title of the included toolbar.
 * The constructor maps nine slots: the root at 0, the toolbar include at 1 and seven plain views
 * at 2 to 8. invalidateAll sets the single dirty bit, so the next executeBindings writes the
 * place_orders string into the toolbar and then runs the toolbar's binding. No observables are
 * registered, so invalidateAll is the only method that sets the bit.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class PlaceOrderBindingImpl extends PlaceOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.llGiftEnterCloudWarehouse, 3);
        sViewsWithIds.put(R.id.switchGiftEnterCloudWarehouse, 4);
        sViewsWithIds.put(R.id.place_order_next, 5);
        sViewsWithIds.put(R.id.place_order_sum, 6);
        sViewsWithIds.put(R.id.place_order_y, 7);
        sViewsWithIds.put(R.id.tvTotalMoney, 8);
    }

    private final ShopCartTitleBinding toolbarBinding;
    private final LinearLayout rootLayout;
// dirty flag
    private long mDirtyFlags = -1L;

    public PlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots, nothing ever reaches onFieldChange with a slot id, and it
        // simply returns false.
        super(bindingComponent, root, 0
                , (ListView) bindings[2]
                , (LinearLayout) bindings[3]
                , (Button) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (SwitchCompat) bindings[4]
                , (TextView) bindings[8]
        );
        this.toolbarBinding = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The title is rewritten only after invalidateAll; other passes leave it as it is.
        if ((dirtyFlags & 0x1L) != 0) {

            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.place_orders));
        }
        // The toolbar binding runs on every pass, even when this binding had no bit set, so the
        // toolbar's own pending changes still apply.
        executeBindingsOn(toolbarBinding);
    }
}
