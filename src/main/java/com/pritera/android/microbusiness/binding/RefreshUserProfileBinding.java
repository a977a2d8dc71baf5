/*
 * Binds an avatar, nickname and phone, read through a view model's observable user field, plus a
 * click handler for the phone row. Setters and observed changes each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits and redoes only the parts whose mask
 * matches. The view model is watched in slot 1 and its user field in slot 0. The user-field
 * registration is renewed on every text pass, so a replaced field object is followed.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.RefreshUserFragment;
import com.pritera.android.microbusiness.viewmodel.MineClickListener;

public class RefreshUserProfileBinding extends RefreshUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are found by these ids; slots 0 to 4 come from tagged views, all of which have
     * their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.toolbar_title, 7);
    }

    // views
    private final RelativeLayout profileLayout;
    private final RelativeLayout phoneLayout;
    
    // listeners
    private ProfileClickListener mProfileListener;

    // dirty flag
    private long mDirtyFlags = -1;

    public RefreshUserProfileBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RefreshUserProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Declares two observable slots, 0 for the user field and 1 for the view model; each cast
        // ties a base view to a fixed slot.
        super(bindingComponent, root, 2
                , (SimpleDraweeView) bindings[ 2]
                
                , (FrameLayout) bindings[ 6]
                , (TextView) bindings[ 7]
                , (TextView) bindings[ 3]
                , (TextView) bindings[ 4]
                , (WebView) bindings[ 5]
);
        this.avatar.setTag(null);
        this.profileLayout = (RelativeLayout) bindings[ 0];
        this.profileLayout.setTag(null);
        this.phoneLayout = (RelativeLayout) bindings[ 1];
        this.phoneLayout.setTag(null);
        this.nickNameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateRegistration(0, ...) and updateRegistration(1, ...). Any other id is ignored
        // and never sets a dirty bit.
        switch (localFieldId) {
            case 0: {
                return onChangeUser((ObservableField<User>) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((RefreshUserFragment.RefreshUserViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets the user bit 0x1 and returns true, while any other id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeUser(ObservableField<User> User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeUser, but it sets the view-model bit 0x2.
     */
    private boolean onChangeViewModel(RefreshUserFragment.RefreshUserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final RefreshUserFragment.RefreshUserViewModel ViewModel) {
        // Registering first makes slot 1 observe the new view model and drop the old one, so later
        // notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHandler(final MineClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so a new handler rebinds the phone-row listener
            // without rewriting the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    /**
     * Bits are 0x1 user field, 0x2 view model, 0x4 handler and 0x8 full rebind. Mask 0xc is
     * handler or full; mask 0xb is user, view model or full. For example, setViewModel sets 0x2,
     * and 0x2 & 0xb is nonzero, so the avatar and texts are reread.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final MineClickListener Handler = this.handler;
        final RefreshUserFragment.RefreshUserViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener handler = null;
        java.lang.String UserNickName = null;
        android.databinding.ObservableField<com.pritera.android.microbusiness.data.model.User> viewModelUser = null;
        java.lang.String UserHead = null;
        java.lang.String UserPhone = null;
        com.pritera.android.microbusiness.data.model.User User = null;

        if ((dirtyFlags & 0xcL) != 0) {

            if (Handler != null) {
                if (mProfileListener == null) {
                    mProfileListener = new ProfileClickListener();
                }
                handler = mProfileListener.bind(Handler);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                // Rerun on each text pass so slot 0 watches the field of the current view model;
                // set() on that field then reaches onChangeUser.
                updateRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    User = viewModelUser.get();
                }


                // If the view model, its field or the user is null, all three strings stay null
                // and are passed to the views as null.
                if (User != null) {
                    // read viewModel.user.get().nickName
                    UserNickName = User.nickName;
                    // read viewModel.user.get().phone
                    UserPhone = User.phone;
                    // read viewModel.user.get().head
                    UserHead = User.head;
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            SiBuBindingAdapter.showCircleViewUrl(this.avatar, UserHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, UserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, UserPhone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null handler leaves this null, which removes the phone row's click action.
            this.phoneLayout.setOnClickListener(handler);
        }
    }
    // Listener Stub Implementations

    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        /**
         * Returns null for a null handler, so the phone row is clickable only while a handler is
         * set; onClick forwards the clicked view to checkIn2.
         */
        public ProfileClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            ProfileClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.checkIn2(arg0);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 requests a full rebind, which every mask in executeBindings() includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Also true on a new binding until its first pass clears the 0x8 set by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
