/*
 * Concrete binding for FeedbackBinding2 that finds its views in the inflated tree, nests the
 * included toolbar binding and sets the toolbar title to a fixed string. mapBindings fills a
 * six-slot array from the static include and id tables. The constructor pulls views out of that
 * array by index, registers the toolbar as a contained binding and marks everything dirty. A later
 * executeBindings consumes the single dirty bit, writes the title and then runs the toolbar's own
 * bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;

public class FeedbackBindingImpl extends FeedbackBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final RelativeLayout bottomLayout;
    private final ShopCartTitleBinding includeToolbar;
    private long mDirtyFlags = -1L;
    static {
        // Six slots: 0 root, 1 bottom layout, 2 toolbar binding, 3 submit, 4 content input, 5
        // list. The include sits inside the view at slot 1, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"include_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.include_toolbar});
        // Views that have ids but no binding expressions are located by id and placed in the slots
        // the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
    }

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast index must agree with the tables above; a mismatch throws ClassCastException or
     * binds the wrong view.
     */
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view has been mapped into the array.
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.includeToolbar = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[2];
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Replaces the -1 starting value with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, listed as null in the mapping at the end, and it
                // means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar too, so hasPendingBindings stays true until both bindings have
        // executed.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this path never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set by another thread during
        // the pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is a constant, so it is written only after construction or invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            this.includeToolbar.setText("意见反馈");
        }
        // Runs the toolbar's pending bindings now, after its text was set, so the title is applied
        // in the same pass.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
