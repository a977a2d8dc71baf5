/*
 * Concrete poster splice binding: it maps four views from the layout. Whenever the action handler
 * changes or everything is invalidated, it installs or clears a click listener on the image view
 * that forwards taps to the handler's hideOptionPanels. It observes no fields, so dirtyFlags
 * changes only through setActivity and invalidateAll.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

public class PosterSpliceBindingImpl extends PosterSpliceBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout and slot 1 the image view; the two lists with these ids take
        // slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_border_width_hlist, 2);
        sViewsWithIds.put(R.id.tool_splice_color, 3);
    }

    /**
     * Created on first need and then reused; withActivity swaps in the current handler on each
     * rebind.
     */
    private PosterSpliceClickListener clickListener;
    /**
     * Bit 0x1 marks a new handler and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public PosterSpliceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PosterSpliceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0] , (RecyclerView) bindings[2]
                , (ImageView) bindings[1] , (RecyclerView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(PosterSpliceActivity.ActionHandler activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PosterSpliceClickListener newActivityClickAndroidViewViewOnClickListener = null;
        PosterSpliceActivity.ActionHandler activity = this.activity;

        // Either bit triggers this step, since 0x1 & 0x3 and 0x2 & 0x3 are both non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // if variable activity != null
            if (activity != null) {
                // one listener instance is reused and rebound to the current handler
                if (this.clickListener == null) {
                    this.clickListener = new PosterSpliceClickListener();
                }
                newActivityClickAndroidViewViewOnClickListener = this.clickListener.withActivity(activity);
            }

            // With a null handler the listener variable stays null, so this call removes any
            // earlier click listener.
            this.imageView.setOnClickListener(newActivityClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static class PosterSpliceClickListener implements android.view.View.OnClickListener {

        private PosterSpliceActivity.ActionHandler activity;

        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener.
         */
        public PosterSpliceClickListener withActivity(PosterSpliceActivity.ActionHandler actionHandler) {
            activity = actionHandler;
            return (actionHandler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only while the listener is installed, and it is installed only with a
            // non-null handler.
            activity.hideOptionPanels(view);
        }

    }

}
