/*
 * Binds a share layout whose root is itself the shareLayout field, with two share texts found by
 * id in slots 1 and 2. Unlike the other bindings, it keeps no separate root field, because slot 0
 * goes straight to the base class. There are no layout variables, so the single dirty bit only
 * marks a pending pass, which executeBindings clears without touching any view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class ShareBinding2 extends ShareBindingBase  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share1, 1);
        sViewsWithIds.put(R.id.share2, 2);
    }
    
    public ShareBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root layout and the share1 and share2 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // shareLayout is the root (slot 0); its lookup tag is cleared here before setRootTag
        // registers this binding on the root.
        this.shareLayout .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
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
