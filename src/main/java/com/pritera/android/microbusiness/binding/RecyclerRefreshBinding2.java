/*
 * Binds a refresh-and-list screen whose only bound value is a title string, which is forwarded to
 * an included toolbar binding. The public constructor resolves the layout's views into a five-slot
 * array, passes the frame, list and refresh views to the superclass, and keeps the root layout and
 * toolbar binding itself. setTitle and invalidateAll record what changed in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, pushes the title into the
 * toolbar when needed, and then runs the toolbar binding's own pending work.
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

public class RecyclerRefreshBinding2 extends RecyclerRefreshBinding {

    /**
     * Slot 0 (the root) includes the toolbar layout, whose binding lands in slot 1 of the
     * five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
                        new int[] {1}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These view ids land in slots 2, 3 and 4, the indexes the private constructor casts to
        // FrameLayout, SwipeRefreshLayout and RecyclerView.
        sViewsWithIds.put(R.id.framelayout, 2);
        sViewsWithIds.put(R.id.swiperefreshlayout, 3);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
    }
    /**
     * Bit 0x1 means the title changed and 0x2 means everything must be rebound. The constructor's
     * invalidateAll call replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout contentLayout;
    private final ShopCartTitleBinding toolbarBinding;

    public RecyclerRefreshBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.toolbarBinding = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is dropped. That loses nothing,
                // because the 0x3 test in executeBindings still matches 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own bits are checked under the lock first. The included toolbar counts as
            // pending too, so either source alone reports true.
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
        // Taking and clearing the bits in one locked step means a setTitle that races with this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // The test fires on 0x1 (title set) or 0x2 (full invalidation). For example, after
        // setTitle alone the bits are 0x1 and 0x1 & 0x3 is non-zero, so the toolbar gets the new
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setText(title);
        }
        // This runs after setText so the toolbar applies the text just given to it in this same
        // pass.
        executeBindingsOn(toolbarBinding);
    }


    @Override
    public void setTitle(String Title) {
        // The field is stored before the dirty bit is raised, so a pass triggered by requestRebind
        // reads the new value.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
}
