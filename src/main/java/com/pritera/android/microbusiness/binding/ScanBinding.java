/*
 * Binds a layout of a refreshable list and a button beneath an included toolbar, with no bindable
 * variables. The constructor resolves five slots, passes the list, button and refresh views to the
 * base class and registers the toolbar as a contained binding. invalidateAll marks bit 1 and
 * invalidates the toolbar. executeBindings then sets a fixed toolbar title and runs the toolbar's
 * own bindings in the same pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;

public class ScanBinding extends AbstractRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots; the include registered for slot 0 places include_toolbar_customer in slot 1
        // as a ShopCartItemBinding, and the id table fills slots 2 to 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_customer"}, new int[]{1}, new int[]{R.layout.include_toolbar_customer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297551, 2);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.sure, 4);
    }

    private final FrameLayout rootFrame;
    private final ShopCartItemBinding includeToolbar;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1 before any rebind.
     */
    private long mDirtyFlags = -1L;

    public ScanBinding(DataBindingComponent _bindingComponent,
                       View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, includedLayouts, sViewsWithIds));
    }

    private ScanBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (RecyclerView) bindings[3]
                , (Button) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.includeToolbar = (ShopCartItemBinding) bindings[1];
        setContainedBinding(includeToolbar);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the toolbar has unapplied changes, since executeBindings here
        // is what runs them.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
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
        // Only invalidateAll sets bit 1, so the title is set on the first pass and after each full
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            includeToolbar.setText("扫码");

        }
        // Applies the toolbar's pending changes, including the title just set, in this same pass.
        executeBindingsOn(includeToolbar);
    }
}
