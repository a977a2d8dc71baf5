/*
 * Binds a QuestionItems to one text view, the content, whose text QuestionItems.getQuestion looks
 * up from the item's quType. setQuestion sets bit 0 and invalidateAll bit 1. executeBindings takes
 * and clears the flags under the lock and rewrites the content when either bit is set. The title
 * view is exposed but never written here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.que.QuestionItems;

public class QuestionItemsBinding extends AbstractQuestionItemsBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final LinearLayout rootLayout;
    
    // Bit 0: question changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The title is found by its id in slot 2, so its tag is left alone; the content in slot 1
        // is found by binding tag and has its tag cleared.
        sViewsWithIds.put(R.id.quTitle, 2);
    }
    
    public QuestionItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private QuestionItemsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order follows the parent, so slot 2 becomes title and slot 1 becomes
        // content.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setQuestion(QuestionItems question) {
        this.question = question;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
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
        QuestionItems question = this.question;
        int questionQuType = 0;
        
        String stringA = null;
        if ((dirtyFlags & 0x3) != 0) {
            
            // A null question falls back to quType 0, so getQuestion still runs, with 0 as its
            // argument.
            questionQuType = (question != null) ? (question.quType) : (0);
            
            stringA = QuestionItems.getQuestion(questionQuType);
        }
        if ((dirtyFlags & 0x3) != 0) {
            
            // The content is rewritten both when a question is set and on a full rebind, so a
            // fresh binding shows the text for type 0 until a question is set.
            TextViewBindingAdapter.setText(this.content, stringA);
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
