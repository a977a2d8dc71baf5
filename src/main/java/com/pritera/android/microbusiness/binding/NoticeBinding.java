/*
 * Binds a notice layout that has no variables to NoticeBindingBase. mapBindings fills 6 slots, the
 * root and five views listed by id, and the private constructor hands slots 1 to 5 to the base
 * class. invalidateAll sets the single dirty bit and schedules a pass. executeBindings only takes
 * and clears that bit, because there is nothing to evaluate, so after the first pass
 * hasPendingBindings returns false until invalidateAll runs again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class NoticeBinding extends NoticeBindingBase  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.getIt, 4);
        sViewsWithIds.put(R.id.details, 5);
    }
    
    public NoticeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: index 0 for the root and 1 to 5 for the ids above. A new id needs
        // its own index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each field gets the view of its id: noticeText the notice view from slot 1, contentText
        // the content view from slot 3 and detailsText the details view from slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ScrollView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout  = (LinearLayout) bindings[0];
        this.rootLayout .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Returns false because no observable field is registered (the local field count is 0).
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the whole pass. If invalidateAll runs on
        // another thread during it, the bit is set again and another pass is scheduled.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
