/*
 * Binds a friend-circle item view to a PraiseViewModel: the title shows the publish date of the
 * view model's observed detail, and the share, like and avatar views get click listeners that
 * forward into the view model. Setters and observed-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits in one locked step and
 * updates only the views whose bits were set. The detail field is observed as local field 0 and
 * the view model as local field 1, so a change to either reaches onFieldChange.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public class FriendCircleBinding extends FriendCircleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the comment layout id to slot 5 of the bindings array, which the private constructor
     * hands to the base as listContainer.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentLayout, 5);
    }

    private final LinearLayout contentLayout;
    private final LinearLayout shareLayout;
    private final LinearLayout likeLayout;
    private final ImageView avatarView;
    private ShareClickHandler shareClickHandler;
    private LikeClickHandler likeClickHandler;
    private AvatarClickHandler avatarClickHandler;
    /**
     * Bit 0x1 marks a detail change, 0x2 a view-model change and 0x4 a full refresh. Starting at
     * -1 sets every bit, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FriendCircleBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 5 comes from the id map, and the other five views are found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FriendCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: 0 for the detail ObservableField and 1 for the view
        // model.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
        );
        // Clears the tag that mapBindings used to find this view; the same is done for each tagged
        // view below.
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[2];
        this.shareLayout.setTag(null);
        this.likeLayout = (LinearLayout) bindings[3];
        this.likeLayout.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view is bound once even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void setViewModel(PraiseViewModel viewModel) {
        // Registering under local field 1 moves observation to the new view model, and changes it
        // reports then arrive at onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls in both masks of executeBindings, so it refreshes the title and
            // rebuilds all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Returns true only for field id 0, after setting bit 0x1, which refreshes the title but
     * leaves the listeners alone. Any other id is ignored and schedules nothing.
     */
    private boolean onChangeDetail(ObservableField<FriendCircleDetail> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x2, which refreshes the title and rebuilds the listeners. Other ids
     * return false.
     */
    private boolean onChangeViewModel(PraiseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetail((ObservableField<FriendCircleDetail>) object, fieldId);
            case 1:
                return onChangeViewModel((PraiseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that lands mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PraiseViewModel viewModel = this.viewModel;
        // field detail
        ObservableField<FriendCircleDetail> detail = null;
        FriendCircleDetail detailGet = null;
        LikeClickHandler likeClickHandlerJavaLangObjectNull = null;
        AvatarClickHandler avatarClickHandlerJavaLangObjectNull = null;
        ShareClickHandler shareClickHandlerJavaLangObjectNull = null;

        // field detail.publishDt
        String detailPublishDt = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners are rebuilt only for bits 0x2 or 0x4, never for a detail-only change
            // (0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model the three handler locals stay null, so the views below
                // get their click listeners cleared.
                if (viewModel != null) {

                    // Each handler object is created once per binding and reused; only its
                    // view-model reference is replaced.
                    LikeClickHandler likeClickHandlerRef = likeClickHandler;
                    if (likeClickHandlerRef == null) {
                        likeClickHandlerRef = new LikeClickHandler();
                        likeClickHandler = likeClickHandlerRef;
                    }
                    likeClickHandlerJavaLangObjectNull = likeClickHandlerRef.setViewModel(viewModel);
                    AvatarClickHandler avatarClickHandlerRef = avatarClickHandler;
                    if (avatarClickHandlerRef == null) {
                        avatarClickHandlerRef = new AvatarClickHandler();
                        avatarClickHandler = avatarClickHandlerRef;
                    }
                    avatarClickHandlerJavaLangObjectNull = avatarClickHandlerRef.setViewModel(viewModel);
                    ShareClickHandler shareClickHandlerRef = shareClickHandler;
                    if (shareClickHandlerRef == null) {
                        shareClickHandlerRef = new ShareClickHandler();
                        shareClickHandler = shareClickHandlerRef;
                    }
                    shareClickHandlerJavaLangObjectNull = shareClickHandlerRef.setViewModel(viewModel);
                }

            }

            if (viewModel != null) {
                // read viewModel.detail
                detail = viewModel.detail;
            }
            // Re-registering on every pass makes local field 0 follow whatever detail object the
            // current view model holds. When the view model is null, null is passed.
            updateRegistration(0, detail);

            if (detail != null) {
                // read detail.get()
                detailGet = detail.get();
            }


            // Any null along viewModel, detail and detail.get() leaves the title value null. For
            // example, a detail field holding no value sends null to setText.
            if (detailGet != null) {
                // read detail.publishDt
                detailPublishDt = detailGet.publishDt;
            }
        }
        // batch finished
        if ((0x7L & dirtyFlags) != 0) {
            {
                TextViewBindingAdapter.setText(this.titleText, detailPublishDt);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            {
                // Share calls praise3, like calls hideKeyboard and avatar calls toggleLayout on
                // the view model, each with the tapped view.
                this.shareLayout.setOnClickListener(shareClickHandlerJavaLangObjectNull);
                this.likeLayout.setOnClickListener(likeClickHandlerJavaLangObjectNull);
                this.avatarView.setOnClickListener(avatarClickHandlerJavaLangObjectNull);
            }
        }
    }

    /**
     * Forwards a click to the held view model's praise3. setViewModel returns null for a null
     * model, so its result can go straight to setOnClickListener.
     */
    public static class ShareClickHandler implements android.view.View.OnClickListener {
        private PraiseViewModel viewModel;

        public ShareClickHandler setViewModel(PraiseViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

        public void onClick(android.view.View v) {
            this.viewModel.praise3(v);
        }
    }


    /**
     * Forwards a click to hideKeyboard, with the same null rule in setViewModel.
     */
    public static class LikeClickHandler implements android.view.View.OnClickListener {
        private PraiseViewModel viewModel;

        public LikeClickHandler setViewModel(PraiseViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

        public void onClick(android.view.View v) {
            this.viewModel.hideKeyboard(v);
        }
    }


    /**
     * Forwards a click to toggleLayout, with the same null rule in setViewModel.
     */
    public static class AvatarClickHandler implements android.view.View.OnClickListener {
        private PraiseViewModel viewModel;

        public AvatarClickHandler setViewModel(PraiseViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

        public void onClick(android.view.View v) {
            this.viewModel.toggleLayout(v);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 falls in both masks of executeBindings, so it
            // already covers the work of 0x1 and 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x4 left by the constructor until the first
        // pass clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
