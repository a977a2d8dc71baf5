/*
 * Renders a FeedbackType as a checkbox state and a label. setFeedbackType stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes both
 * bits under the lock. When either bit is set, it writes checked into the checkbox and type into
 * the private TextView in slot 2.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.feedback.FeedbackType;

public class FeedbackTypeItemBindingImpl extends FeedbackTypeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set at first, so a pending bind is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Label view in slot 2, reachable only through this class.
     */
    private final TextView mboundView2;

    public FeedbackTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 checkbox, 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedbackTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so a full rebind writes both views.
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
    public void setFeedbackType(FeedbackType FeedbackType) {
        this.feedbackType = FeedbackType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id 6 as the other setters.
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // feedbackType
        FeedbackType feedbackType = null;
        // feedbackType.checked
        boolean feedbackTypeChecked = false;
        // feedbackType.type
        java.lang.String feedbackTypeType = null;
        // feedbackType != null
        boolean feedbackTypeJavaLangObjectNull = false;

        // The null test runs on every pass, but fields are read only when a bit in 0x3 is set and
        // the item is non-null.
        feedbackType = this.feedbackType;
        feedbackTypeJavaLangObjectNull = (feedbackType) != (null);
        // With a null item, the checkbox is set unchecked and the label gets null text.
        if ((dirtyFlags & 0x3L) != 0 && feedbackTypeJavaLangObjectNull) {
            feedbackTypeChecked = feedbackType.checked;
            feedbackTypeType = feedbackType.type;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
                // differs, so rebinding the same value fires no change listener.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, feedbackTypeChecked);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, feedbackTypeType);
        }
    }

    /* flag mapping
        flag 0 (0x1L): feedbackType
        flag 1 (0x2L): null
    flag mapping end*/
}
