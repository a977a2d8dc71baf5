/*
 * Binds a tab page layout made of an included toolbar, a TabLayout and a ProductViewPager, and
 * pushes the base class's title into the toolbar. The toolbar is a contained child binding, so
 * invalidateAll, hasPendingBindings and executeBindings each cover it as well as this binding.
 * Every pass ends by running the toolbar's own bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.pritera.android.microbusiness.R;

public class TabLayoutBindingImpl2 extends AbstractTabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar layout is included in the root at index 0, and its binding takes index 1.
        // tablayout and viewpager take 2 and 3, for four slots in all.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{com.pritera.android.microbusiness.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding mIncludedToolbar;

    // Stale state flags for tracking dirty bindings. If any bits are set, a binding may be stale.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TabLayoutBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabLayoutBindingImpl2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.design.widget.TabLayout) bindings[2]
                , (com.pritera.android.microbusiness.view.ProductViewPager) bindings[3]
                );
        this.mIncludedToolbar = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[1];
        // Marking the toolbar as contained makes its rebind requests go through this binding.
        setContainedBinding(this.mIncludedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes its next pass redo every view, not only what its own
        // flags record.
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedToolbar.hasPendingBindings()) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // title is read once into a local, so the toolbar gets a single value for this pass even
        // if the field changes meanwhile.
        java.lang.String title1 = title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIncludedToolbar.setText(title1);
        }
        // The toolbar's bindings run here, after setText, so the title appears in this same pass.
        executeBindingsOn(mIncludedToolbar);
    }
}
