/*
 * Binds a ReturnVisitResult to a title text and a day text, both derived from its dateLine string
 * through ReturnVisitResult.getDate and getDay. setReturnVisitResult stores the result and sets
 * bit 0, and invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock
 * and writes both texts when either bit is set. The RecyclerView is found by id and passed to the
 * parent, but it is not bound here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisitResult;

public class ReturnVisitItemBinding extends AbstractReturnVisitBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final LinearLayout rootLayout;
    
    private final TextView dayText;
    
    // Bit 0: result changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id into slot 3; the other bound views come from binding
        // tags and have their tags cleared.
        sViewsWithIds.put(R.id.listRecyclerView, 3);
    }
    
    public ReturnVisitItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private ReturnVisitItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots: 0 is the root, 1 the title text, 2 the day text and 3 the RecyclerView.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[3]);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayText = (TextView) bindings[2];
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setReturnVisitResult(ReturnVisitResult result) {
        this.returnVisitResult = result;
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
        ReturnVisitResult returnVisitResult = this.returnVisitResult;
        String stringReturnVisitResultDateLine = null;
        String stringDateLine = null;
        
        if ((dirtyFlags & 0x3) != 0) {
            
            // A null result passes null into both getDate and getDay, so those helpers decide what
            // a missing date shows.
            stringDateLine = returnVisitResult != null ? returnVisitResult.dateLine : null;
            
            stringReturnVisitResultDateLine = ReturnVisitResult.getDate(stringDateLine);
            // The variable is reused, so this order must stay: getDate reads the raw dateLine
            // first, and only then is the variable replaced by the day text.
            stringDateLine = ReturnVisitResult.getDay(stringDateLine);
        }
        if ((dirtyFlags & 0x3) != 0) {
            
            TextViewBindingAdapter.setText(this.titleText, stringReturnVisitResultDateLine);
            // Both texts are rewritten on every pass where either bit is set, including the first
            // pass started by the constructor.
            TextViewBindingAdapter.setText(this.dayText, stringDateLine);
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
