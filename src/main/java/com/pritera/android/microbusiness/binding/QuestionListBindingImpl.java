/*
 * Binds a list layout whose title comes from an included layout. Slot 1 is the included binding,
 * slot 2 a RecyclerView found by id, and slot 0 the root. The binding watches one local field, the
 * included binding, and marks itself dirty when that binding reports a whole-object change.
 * invalidateAll and hasPendingBindings both reach into the included binding, and each pass ends by
 * running the child's bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class QuestionListBindingImpl extends QuestionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include sits under root index 0: the include_question_title layout goes into slot 1.
        // The IncludedLayouts size of 3 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_question_title"},
            new int[] {1},
            new int[] {R.layout.include_question_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 2);
    }
    // views
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public QuestionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included binding, which is
        // the id onFieldChange switches on.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (QuestionEditBindingBase) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own mask, so pending work in the title alone
        // still counts as pending here.
        if (questionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well lets one call refresh both bindings.
        questionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionTitle((QuestionEditBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTitle(QuestionEditBindingBase QuestionTitle, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object and sets bit 0x1. Any
        // other id returns false and leaves this binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Nothing here depends on dirtyFlags; the included binding is run on every pass.
        executeBindingsOn(questionTitle);
    }
}
