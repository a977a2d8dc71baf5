/*
 * Binds a layout of four clickable text views under an included toolbar, with a
 * FeedbackComplainActivity as its one variable. setActivity sets dirty bit 1 and invalidateAll
 * sets bit 2. executeBindings rebuilds and attaches the four click listeners whenever either bit
 * is set, but writes the toolbar title from a string resource only on bit 2, since the title does
 * not depend on the activity. Each listener is a small cached class that forwards clicks to one
 * activity method, and each rebind finishes by executing the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity;

public class FeedbackComplainBinding extends AbstractFeedbackComplainBinding {

    private final static ViewDataBinding.IncludedLayouts includedLayouts;
    private final static SparseIntArray sViewsWithIds;
    static {
        // Six slots; the include registered for slot 0 puts include_toolbar into slot 5 as a
        // sub-binding. With no id table, slots 1 to 4 are found only from binding tags in the
        // layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    private final TextView tvFeedbackList;
    private final TextView tvComplain;
    private final TextView tvFeedback;
    private final TextView tvComplainList;
    private final LinearLayout rootLayout;
    private final ShopCartTitleBinding includeToolbar;
    /**
     * Created on the first rebind that has a non-null activity and reused afterwards; a later
     * rebind only changes which activity they point to.
     */
    private ComplainListClickListener complainListListener;
    private FeedbackListClickListener feedbackListListener;
    private FeedbackDetailClickListener feedbackListener;
    private ComplainClickListener complainListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2 before any
     * rebind.
     */
    private long mDirtyFlags = -1L;
    public FeedbackComplainBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includedLayouts, sViewsWithIds));
    }
    private FeedbackComplainBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            );
        this.includeToolbar = (ShopCartTitleBinding) bindings[5];
        // Makes the toolbar a contained binding, so its rebind requests go through this binding.
        setContainedBinding(includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFeedbackList = (TextView) bindings[1];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.tvFeedbackList.setTag(null);
        this.tvComplain = (TextView) bindings[2];
        this.tvComplain.setTag(null);
        this.tvFeedback = (TextView) bindings[3];
        this.tvFeedback.setTag(null);
        this.tvComplainList = (TextView) bindings[4];
        this.tvComplainList.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well means its own bindings are redone in the same pass that
        // sets the title.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with unapplied changes counts as pending here, since this binding's
        // executeBindings is what applies them.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // Snapshot of the activity for this pass; all four listeners built below bind to this same
        // instance.
        com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity activity = mActivity;
        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.ComplainListClickListener complainListClick = null;
        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.FeedbackListClickListener feedbackListClick = null;
        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.ComplainClickListener complainClick = null;
        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.FeedbackDetailClickListener feedbackClick = null;

        // Mask 0x3 covers both bits, so the listeners are rebuilt after setActivity (flags 1) and
        // after invalidateAll (flags 2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves all four click variables null, which detaches the
                // listeners from their views below.
                if (activity != null) {
                    // read activity::feedbackList
                    {
                        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.FeedbackListClickListener listenerSetterCache = feedbackListListener;
                        if (listenerSetterCache == null) {
                            listenerSetterCache = new FeedbackListClickListener();
                            this.feedbackListListener = listenerSetterCache;
                        }
                        feedbackListClick = listenerSetterCache.bind(activity);
                    }
                    // read activity::feedback
                    {
                        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.FeedbackDetailClickListener listenerSetterCache = feedbackListener;
                        if (listenerSetterCache == null) {
                            listenerSetterCache = new FeedbackDetailClickListener();
                            this.feedbackListener = listenerSetterCache;
                        }
                        feedbackClick = listenerSetterCache.bind(activity);
                    }
                    // read activity::complain
                    {
                        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.ComplainClickListener listenerSetterCache = complainListener;
                        if (listenerSetterCache == null) {
                            listenerSetterCache = new ComplainClickListener();
                            this.complainListener = listenerSetterCache;
                        }
                        complainClick = listenerSetterCache.bind(activity);
                    }
                    // read activity::complainList
                    {
                        com.pritera.android.microbusiness.binding.FeedbackComplainBinding.ComplainListClickListener listenerSetterCache = complainListListener;
                        if (listenerSetterCache == null) {
                            listenerSetterCache = new ComplainListClickListener();
                            this.complainListListener = listenerSetterCache;
                        }
                        complainListClick = listenerSetterCache.bind(activity);
                    }
            }
        }
        // Only bit 2, set by invalidateAll, gets past this check. After setActivity alone the
        // flags are 1, 1 & 2 = 0, and the resource string is not read again.
        if ((dirtyFlags & 0x2L) != 0) {

            // The title is looked up through the root view's resources, so the string resolved for
            // the current configuration is used.
            this.includeToolbar.setText(getRoot().getResources().getString(R.string.feedback_complain));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the listener built above, or null when the activity is null; which
            // listener class goes to which view is set here, not in the layout.
            this.tvFeedbackList.setOnClickListener(feedbackClick);
            this.tvComplain.setOnClickListener(feedbackListClick);
            this.tvFeedback.setOnClickListener(complainClick);
            this.tvComplainList.setOnClickListener(complainListClick);
        }
        // Applies the toolbar's pending changes, including a title just set, within this same
        // pass.
        executeBindingsOn(includeToolbar);
    }
    @Override
    public void setActivity(FeedbackComplainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the activity's field id, then schedules the rebind that reads
        // mActivity.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Forwards a click to the activity's feedbackList method.
     */
    public static class FeedbackListClickListener implements View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedbackList(arg0);
        }
        public FeedbackListClickListener bind(com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value) {
            this.value = value;
            // Returns null for a null activity so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click to the activity's complainList method; bind follows the same null rule as
     * the other listeners.
     */
    public static class ComplainListClickListener implements View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.complainList(arg0);
        }
        public ComplainListClickListener bind(com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click to the activity's feedback method.
     */
    public static class FeedbackDetailClickListener implements View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0);
        }
        public FeedbackDetailClickListener bind(com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click to the activity's complain method.
     */
    public static class ComplainClickListener implements View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.complain(arg0);
        }
        public ComplainClickListener bind(com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
