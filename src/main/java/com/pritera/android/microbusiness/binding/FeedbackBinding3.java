/*
 * Binds a Feedback to four text views showing its code, status, content and date, with a fixed
 * label prefix on the code and the date. setFeedback stores the object and sets bit 0, and
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock, then
 * rewrites all four texts when either bit is set. The constructor calls invalidateAll, so the
 * views are filled once before any feedback is set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.feedback.Feedback;

public class FeedbackBinding3 extends AbstractFeedbackBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * With no id map, all five slots come from binding tags, and each bound view's tag is reset to
     * null after lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    
    private final TextView codeText;
    
    private final TextView statusText;
    
    private final TextView contentText;
    
    private final TextView dateText;
    
    // Bit 0: feedback changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    public FeedbackBinding3(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root, 1 the code, 2 the status, 3 the content and 4 the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private FeedbackBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeText = (TextView) bindings[1];
        this.codeText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Uses the same property id as the other single-variable bindings in this package, such as
        // setCustomer and setQuestion.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feedback feedback = this.feedback;
        String feedbackContent = null;
        String feedbackActiveStatus = null;
        String feedbackCode = null;
        String feedbackDate = null;
        String codeFeedbackCode = null;
        String timeFeedbackDate = null;
        
        if ((dirtyFlags & 0x3) != 0) {
            
            // With a null feedback every field stays null, so the status and content texts are
            // cleared.
            if (feedback != null) {
                // read feedback.content
                feedbackContent = feedback.content;
                // read feedback.activeStatus
                feedbackActiveStatus = feedback.activeStatus;
                // read feedback.code
                feedbackCode = feedback.code;
                // read feedback.date
                feedbackDate = feedback.date;
            }
            
            // Java string concatenation turns a null code into the text "null", so a missing code
            // shows as the prefix followed by null, while a code of "A12" shows as the prefix
            // followed by A12.
            codeFeedbackCode = "投诉编号: " + feedbackCode;
            
            // The date works the same way: a null date shows as the prefix followed by null.
            timeFeedbackDate = "投诉时间: " + feedbackDate;
        }
        if ((dirtyFlags & 0x3) != 0) {
            
            TextViewBindingAdapter.setText(this.codeText, codeFeedbackCode);
            TextViewBindingAdapter.setText(this.statusText, feedbackActiveStatus);
            TextViewBindingAdapter.setText(this.contentText, feedbackContent);
            TextViewBindingAdapter.setText(this.dateText, timeFeedbackDate);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
