/*
 * Concrete binding for the friend-circle video details screen. The constructor maps the inflated
 * view tree into a seven-slot array, keeps the toolbar and comment-input child bindings, and marks
 * everything dirty. The activity and title setters, and changes reported by the comment-input
 * binding, set bits in a shared dirty mask. `executeBindings` takes and clears that mask under the
 * lock, pushes the title to the toolbar and click handlers to the comment input and share button,
 * then runs both child bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.message.FriendCircleVideoDetailsActivity;

public class FriendCircleVideoDetailsBinding extends AbstractFriendCircleVideoDetailsBinding {

    /**
     * Included layouts across the seven slots: the view in slot 0 holds the comment-input layout,
     * placed in slot 4, and slot 1 holds the toolbar layout, placed in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_input_comment_friendcircle"}, new int[]{4}, new int[]{R.layout.include_input_comment_friendcircle});
        INCLUDES.setIncludes(1, new String[]{"include_toolbar_friendcircle"}, new int[]{3}, new int[]{R.layout.include_toolbar_friendcircle});
        // View ids mapped to slots 5 and 6, so `mapBindings` can find views that carry no binding
        // tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297551, 5);
        VIEWS_WITH_IDS.put(com.eltania.demo2.R.id.recyclerView, 6);
    }

    /**
     * Dirty bits are 0x1 for a comment-input change, 0x2 for the title, 0x4 for the activity and
     * 0x8 for full invalidation. The mask starts at -1 (all bits set) so work is reported as
     * pending until the constructor's `invalidateAll` replaces it.
     */
    private long mDirtyFlags = -1;
    private FriendCircleShareClickListener shareListener;
    private final ShopCartEmptyBinding includeToolbar;

    public FriendCircleVideoDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FriendCircleVideoDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AbstractSendCommentBinding) bindings[4],
                (RecyclerView) bindings[6], (RelativeLayout) bindings[0], (ImageView) bindings[2],
                (SwipeRefreshLayout) bindings[5], (RelativeLayout) bindings[1]);
        // Must be assigned before `invalidateAll` below, which calls this child's `invalidateAll`.
        this.includeToolbar = (ShopCartEmptyBinding) bindings[3];
        setContainedBinding(this.includeToolbar);
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A change on the comment-input binding's field 0 sets bit 0x1 and returns true so a rebind
     * runs; any other field id returns false and is ignored.
     */
    private boolean onInputCommentChanged(AbstractSendCommentBinding InputComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(FriendCircleVideoDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onInputCommentChanged((AbstractSendCommentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        FriendCircleVideoDetailsActivity activity = this.mActivity;
        // Stays null when no activity is set, so the share button's click listener is cleared
        // below.
        FriendCircleShareClickListener shareListenerActivity = null;

        // Mask 0xc means the activity is set or a full invalidation is pending. Example: after
        // `setActivity` alone the mask is 0x4, so listeners are rebuilt while the 0xa toolbar
        // check below fails (0x4 & 0xa = 0).
        if ((dirtyFlags & 0xcL) != 0) {


            if (activity != null) {
                FriendCircleShareClickListener shareListener = this.shareListener;
                // The listener object is created once and reused; only its activity reference is
                // replaced.
                if (shareListener == null) {
                    shareListener = new FriendCircleShareClickListener();
                    this.shareListener = shareListener;

                }
                shareListenerActivity = shareListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.inputComment.setClickHandler(activity);
            this.shareButton.setOnClickListener(shareListenerActivity);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeToolbar.setText(title);
        }
        // Child bindings run after this binding's values are pushed, so the toolbar shows the new
        // title in the same pass.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.inputComment);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask: 0x8 alone passes both the 0xc and 0xa checks, so
            // every value is bound again.
            mDirtyFlags = 0x8L;
        }
        this.includeToolbar.invalidateAll();
        this.inputComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child binding also counts as pending here.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.inputComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Click adapter that forwards to the activity; the outer binding keeps one instance and reuses
     * it across passes.
     */
    public static class FriendCircleShareClickListener implements View.OnClickListener {
        private FriendCircleVideoDetailsActivity activity;

        public FriendCircleShareClickListener setActivity(FriendCircleVideoDetailsActivity activity) {
            this.activity = activity;
            // Returns null for a null activity so the caller sets no click listener; any listener
            // handed out therefore has a non-null activity for `onClick`.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            activity.shareWeb(arg0);
        }

    }
}
