/*
 * Binding for a title bar whose views carry no bound expressions: it exposes the bar and back
 * button through the base class, and each rebind pass only clears the dirty bits.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;

public class TitleBarBinding extends BaseTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // backButton fills slot 1; slot 0 is the bar itself.
        sViewsWithIds.put(R.id.backButton, 1);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageButton) bindings[1]
        );
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = -1L;

    @Override
    public void setTitle(String title) {
        // Only stores the title: no dirty bit is set and no rebind is requested.
        this.title = title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a pending bit, so hasPendingBindings reports true until the next pass clears
            // it.
            mDirtyFlags = 2;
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
