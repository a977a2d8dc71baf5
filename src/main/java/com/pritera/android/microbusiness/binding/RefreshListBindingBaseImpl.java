/*
 * Binds activity_complain_feedback_list. mapBindings fills seven slots: root LinearLayout 0, inner
 * FrameLayout 1, toolbar include 2, tip text 3, and frameLayout, swipeRefresh and recyclerView at
 * 4 to 6. Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings
 * then clears the flags, applies only the parts whose bits or the full-rebind bit are set, and
 * always runs the toolbar's bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

/**
 * Binds activity_complain_feedback_list: the title goes to the included toolbar, the click
 * handler to the tip text. Dirty bits: 0x1 click handler, 0x2 title, 0x4 full rebind.
 */
public class RefreshListBindingBaseImpl extends RefreshListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, one for each view or include mapped here.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits inside slot 1 and is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"include_toolbar"},
                new int[] {2}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids and no binding expression go in slots 4 to 6. The tip text in slot 3
        // carries a binding expression and is mapped by its tag instead.
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    /**
     * All bits set until the constructor's invalidateAll leaves 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ShopCartTitleBinding toolbarBinding;

    public RefreshListBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefreshListBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: frameLayout from slot 4, recyclerView from
        // 6, swipeRefresh from 5, tvTip from 3.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarBinding = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        // Clears the tag mapBindings used to find tvTip.
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding property id, then schedules executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals after the flags are cleared. A setter called now sets
        // its bit again and triggers another pass.
        View.OnClickListener clickHandler = this.clickHandler;
        String title = this.title;

        // 0x5 is the click-handler bit or the full rebind. After only setTitle, the flags are 0x2
        // and 0x2 & 0x5 is 0, so tvTip keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTip.setOnClickListener(clickHandler);
        }
        // 0x6 is the title bit or the full rebind. In the same example, 0x2 & 0x6 is 0x2, so the
        // toolbar text is set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setText(title);
        }
        // Runs every pass, so the toolbar's own pending changes are applied even when the title
        // did not change.
        executeBindingsOn(toolbarBinding);
    }
}
