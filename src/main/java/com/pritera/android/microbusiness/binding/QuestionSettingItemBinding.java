/*
 * Binds the question settings layout. Six views are looked up by id into slots 1 to 6, slot 0
 * becomes the RelativeLayout root, and the six views go to QuestionSettingBinding by position.
 * Without data variables, the dirty flag only records a pending rebind, and executeBindings resets
 * it without touching any view.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class QuestionSettingItemBinding extends QuestionSettingBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers decide which cast reads each view; for example, R.id.et_description lands in
     * slot 4 and must be a QueDesEditText.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_new_choice, 1);
        sViewsWithIds.put(R.id.tv_toggle_settings, 2);
        sViewsWithIds.put(R.id.ll_setting, 3);
        sViewsWithIds.put(R.id.et_description, 4);
        sViewsWithIds.put(R.id.checkRequired, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public QuestionSettingItemBinding(android.databinding.DataBindingComponent e, View root) {
        // Seven slots: 0 for the root plus the six ids above.
        this(e, root, mapBindings(e, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionSettingItemBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        // Slot order differs from parameter order (1, 5, 4, 3, 6, 2), so both sides must be kept
        // in step when ids change.
        super(e, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.CheckBox) bindings[5]
                , (com.pritera.android.microbusiness.view.QueDesEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
