/*
 * Binds the question edit form layout. The constructor looks up thirteen views by id into slots 1
 * to 13, takes slot 0 as the root LinearLayout, and passes the thirteen views to
 * QuestionEditBinding2 in its parameter order. No data variables exist, so the dirty flag only
 * records that a rebind is pending, and executeBindings clears it without writing to any view.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class QuestionEditFormBinding extends QuestionEditBinding2 {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot, and that number decides which cast below reads it; for example,
     * R.id.tv_choice_bar goes to slot 13 and becomes choiceBarText.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_queTitle, 1);
        sViewsWithIds.put(R.id.rlt_toggle_choice, 2);
        sViewsWithIds.put(R.id.tv_toggle_title, 3);
        sViewsWithIds.put(R.id.bottom_line1, 4);
        sViewsWithIds.put(R.id.rlt_text_confine, 5);
        sViewsWithIds.put(R.id.tv_choice_name, 6);
        sViewsWithIds.put(R.id.rlt_toggle_confine, 7);
        sViewsWithIds.put(R.id.tv_result, 8);
        sViewsWithIds.put(R.id.bottom_line2, 9);
        sViewsWithIds.put(R.id.rlt_scale_scope, 10);
        sViewsWithIds.put(R.id.rlt_scope, 11);
        sViewsWithIds.put(R.id.tv_scale_num, 12);
        sViewsWithIds.put(R.id.tv_choice_bar, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public QuestionEditFormBinding(android.databinding.DataBindingComponent e, View root) {
        // Fourteen slots: 0 for the root plus the 13 ids above.
        this(e, root, mapBindings(e, root, 14, sIncludes, sViewsWithIds));
    }
    private QuestionEditFormBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(e, root, 0
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[9]
                , (android.widget.EditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the id-mapped children are passed up unchanged.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it just marks that a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Resetting to 0 is all this pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
