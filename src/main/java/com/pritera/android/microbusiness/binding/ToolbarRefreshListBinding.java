/*
 * Binds a refresh-list layout that has an included toolbar. There are no variables and no
 * observables; the only work is setting a fixed toolbar title on a full refresh and running the
 * toolbar's own bindings. dirtyFlags uses one bit, 0x1, set by invalidateAll.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ToolbarRefreshListBinding extends RefreshListBinding3 {
    /**
     * Five slots: the root at 0, the include_toolbar_customer binding at 1, and frameLayout,
     * swipeRefreshLayout and recyclerView at 2, 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"include_toolbar_customer"}, new int[]{1}, new int[]{R.layout.include_toolbar_customer });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frameLayout, 2);
        viewsWithIds.put(R.id.swipeRefreshLayout, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    private final LinearLayout rootLayout;
    private final ShopCartItemBinding includedToolbar;
    private long dirtyFlags = -1;

    public ToolbarRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ToolbarRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed; onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
        );
        this.includedToolbar = (ShopCartItemBinding) bindings[1];
        // Registers the included toolbar as a contained binding of this one.
        this.setContainedBinding(this.includedToolbar);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so its pending state is reset as well as the title.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts, since executeBindings runs it on each pass.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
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
        if ((dirtyFlags & 0x1L) != 0) {
            // The title is written only under the full-refresh bit, so once per invalidateAll.
            this.includedToolbar.setText("通知");
        }
        // Runs the included toolbar's own pending bindings on every pass, whether or not the title
        // was written.
        this.executeBindingsOn(this.includedToolbar);

    }

}
