/*
 * Binding for the question layout that has no variables: it only locates views and exposes them
 * through the base class fields. The dirty-flag bookkeeping means the framework sees one pending
 * pass after construction. executeBindings clears that pass without touching any view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class QuestionBinding extends QuestionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four exposed views are found by id into slots 1 to 4; slot 0 is the tagged root
        // layout.
        sViewsWithIds.put(R.id.rl_add_que, 1);
        sViewsWithIds.put(R.id.newQue, 2);
        sViewsWithIds.put(R.id.rlt_queEnd, 3);
        sViewsWithIds.put(R.id.tv_conclusion, 4);
    }

    public QuestionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order maps ids to parameters: newQue (2) becomes newQueText, rl_add_que (1) becomes
        // addQueLayout, rlt_queEnd (3) becomes queEndLayout and tv_conclusion (4) becomes
        // conclusionText.
        super(bindingComponent, view, 0, (TextView) bindings[2], (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done here, so hasPendingBindings returns false after
        // the first pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
