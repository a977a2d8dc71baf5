/*
 * Binds a screen's activity and title. The activity becomes the comment include's click handler
 * and, through a reusable listener, the share button's click target. The title goes to an included
 * toolbar. Setters OR a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, writes the affected views, then runs the pending bindings of both includes.
 * invalidateAll and hasPendingBindings cover both includes as well as this binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.message.FriendCircleDetailsActivity;

/**
 * Bits: inputComment=1, title=2, activity=4, full rebind=8. Bit 1 is set by include notifications
 * but no branch in executeBindings() reads it alone.
 */
public class FriendCircleDetailsBinding extends AbstractFriendCircleDetailsBinding {
    /**
     * Seven slots: root 0, content layout 1, share button 2, toolbar include 3, comment include 4,
     * and two views found by id at 5 and 6. The comment include sits under view 0 and the toolbar
     * under view 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private ShareWebClickListener shareWebListener;
    private final ShopCartEmptyBinding toolbar;

    static {
        sIncludes.setIncludes(0, new String[]{"include_input_comment_friendcircle"}, new int[]{4}, new int[]{R.layout.include_input_comment_friendcircle});
        sIncludes.setIncludes(1, new String[]{"include_toolbar_friendcircle"}, new int[]{3}, new int[]{R.layout.include_toolbar_friendcircle});
        sViewsWithIds.put(2131297551, 5);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 6);
    }

    public FriendCircleDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FriendCircleDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the comment include, as dispatched in onFieldChange().
        super(bindingComponent, root, 1, (AbstractSendCommentBinding) bindings[4], (RecyclerView) bindings[6], (RelativeLayout) bindings[0], (ImageView) bindings[2], (SwipeRefreshLayout) bindings[5], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.toolbar = (ShopCartEmptyBinding) bindings[3];
        setContainedBinding(this.toolbar);
        // Tags are cleared only on views found by tag. Slots 5 and 6 are found by id instead.
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 only for a whole-object change (field id 0) of the comment include. Any other id
     * returns false and triggers no rebind.
     */
    private boolean onInputCommentChanged(AbstractSendCommentBinding commentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setActivity(FriendCircleDetailsActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 4 with full rebind forms mask 12, which rewires both the comment handler and the
            // share listener.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onInputCommentChanged((AbstractSendCommentBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Stays null when the activity is null or mask 12 is unset. In the first case the share
        // button's listener is cleared below.
        ShareWebClickListener shareWebClickListener = null;
        String titleGetTitle = this.title;
        FriendCircleDetailsActivity activityGetActivity = this.mActivity;
        // Mask 10 is title (2) or full rebind (8).
        boolean titleChanged = (dirtyFlags & 10) != 0;
        if ((dirtyFlags & 12) != 0 && activityGetActivity != null) {
            // The listener is created once and retargeted on each activity change rather than
            // reallocated.
            if (this.shareWebListener == null) {
                this.shareWebListener = new ShareWebClickListener();
                shareWebClickListener = this.shareWebListener.setActivity(activityGetActivity);
            } else {
                shareWebClickListener = this.shareWebListener.setActivity(activityGetActivity);
            }
        }
        if ((12 & dirtyFlags) != 0) {
            // The activity is passed even when it is null.
            this.inputComment.setClickHandler(activityGetActivity);
            this.shareButton.setOnClickListener(shareWebClickListener);
        }
        if (titleChanged) {
            this.toolbar.setText(titleGetTitle);
        }
        // Both includes run their pending bindings here, so the handler and title written above
        // take effect in this same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.inputComment);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 reaches both branches, because masks 10 and 12 include it.
            this.mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        // Each include keeps its own flags, so both are invalidated along with this binding.
        this.inputComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either include still has dirty flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.inputComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards share-button clicks to the activity's shareWeb. It holds the activity from the
     * latest setActivity call.
     */
    public static class ShareWebClickListener implements View.OnClickListener {
        private FriendCircleDetailsActivity value;

        public ShareWebClickListener setActivity(FriendCircleDetailsActivity value) {
            this.value = value;
            // Returns null for a null activity, so the share button gets no listener rather than
            // one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.shareWeb(view);
        }
    }
}
