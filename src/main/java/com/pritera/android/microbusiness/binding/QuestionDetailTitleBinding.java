/*
 * Shows a QuestionDetail's title in a single TextView that is also the layout root.
 * setQuestionDetail stores the item and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings writes the title whenever either bit is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

public class QuestionDetailTitleBinding extends QuestionDetailBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView titleText;

    public QuestionDetailTitleBinding(android.databinding.DataBindingComponent e, View root) {
        // One slot: the root TextView at index 0, found without any id lookup.
        this(e, root, mapBindings(e, root, 1, sIncludes, sViewsWithIds));
    }
    private QuestionDetailTitleBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        super(e, root, 0
                );
        // The layout root itself must be a TextView, or this cast throws ClassCastException.
        this.titleText = (android.widget.TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; mask 0x3 in executeBindings covers it.
                mDirtyFlags = 0x2L;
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
    public void setQuestionDetail(com.pritera.android.microbusiness.data.model.question.QuestionDetail QuestionDetail) {
        this.mQuestionDetail = QuestionDetail;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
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
            // Takes a snapshot of the flags and resets them under the lock, so a new item set
            // during binding triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mQuestionDetailTitle = null;
        com.pritera.android.microbusiness.data.model.question.QuestionDetail questionDetail = mQuestionDetail;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null QuestionDetail leaves the title null, which clears the text.
                if (questionDetail != null) {
                    mQuestionDetailTitle = questionDetail.title;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mQuestionDetailTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
