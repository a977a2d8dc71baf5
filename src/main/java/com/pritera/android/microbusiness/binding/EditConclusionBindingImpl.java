/*
 * Binds a conclusion-editing layout that has no variables, so after mapping the views its only
 * work is writing a fixed title string into titleView. The constructor collects six views, keeps
 * the root ScrollView privately, clears the tags of the views it holds and invalidates.
 * executeBindings writes the title whenever the full-invalidation bit is present.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.view.QueEndEditText;

public class EditConclusionBindingImpl extends EditConclusionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are located by resource id. Slot 0 (the root ScrollView) and slot 1 (the
        // title) come from the layout's binding markers, which gives the six slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.et_editConclusion, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_enter, 5);
    }
    // views
    private long mDirtyFlags = -1;
    private final ScrollView scrollView;

    public EditConclusionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditConclusionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameters: 4 is the edit text, 1
        // the title, 2 the toolbar, 3 the button and 5 the enter view.
        super(bindingComponent, root, 0
            , (QueEndEditText) bindings[4]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageButton) bindings[3]
            , (TextView) bindings[5]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets 0x1, so the title is written on the first pass.
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // No setter exists, so this branch runs only after invalidateAll, for example once after
        // construction. A pass with no bits set leaves the title as it is.
        if ((dirtyFlags & 0x1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, "编辑结束语");
        }
    }

}
