/*
 * Binds a layout made of a root LinearLayout, an included toolbar layout, a swipe-refresh
 * container and a recycler view, and passes the last two up to RefreshListBinding. The only bound
 * value is a fixed title string written into the toolbar binding. Both executeBindings and
 * hasPendingBindings also drive the nested toolbar binding, so it refreshes and reports pending
 * work together with this one.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class CountryListBinding extends com.pritera.android.microbusiness.binding.RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ShopCartTitleBinding toolbarBinding;

    static {
        // Binding slot 1 is filled from the include_toolbar layout nested in slot 0. The capacity
        // of 4 matches the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{
                R.layout.include_toolbar});
        sViewsWithIds.put(R.id.swipeRefresh, 2);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public CountryListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        // Static blocks run in textual order when the class loads, so both ids are registered
        // before any constructor calls mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private CountryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.support.v7.widget.RecyclerView) bindings[3]), ((android.support.v4.widget.SwipeRefreshLayout) bindings[2]));
        toolbarBinding = ((ShopCartTitleBinding) bindings[1]);
        setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This dereferences toolbarBinding, so it must come after that field is assigned. It
        // resets the flags from -1 to the single bit 0x1.
        invalidateAll();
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
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only when bit 0x1 is set, which invalidateAll sets, so the title is written on
            // the first pass and after each full invalidation.
            toolbarBinding.setText("选择国家");
        }
        // Runs whatever this binding's flags say, so any pending changes in the toolbar binding
        // are flushed in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
}
