/*
 * Binds the real-name information screen to a plain User object and to the activity. The user is
 * not observable: no local fields are registered and onFieldChange always returns false. Views
 * therefore refresh only when setUser, setActivity or invalidateAll mark the dirty mask and
 * request a rebind. In executeBindings, updateReal == 0 switches the screen to a read-only state:
 * inputs are disabled and right-aligned, the submit button and hint are hidden, and the status
 * icon and text change. Edits flow back through three inverse listeners that write straight into
 * the user's fields without a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.me.UpdateRealInfoActivity;

public class UpdateRealInfoBindingImpl extends UpdateRealInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all; the root at index 0 holds the toolbar include, placed at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {8},
                new int[] {R.layout.include_toolbar});
        // No views are located by id only, so every slot is filled from binding tags in the
        // layout.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mRoot;
    private final ImageView mIvRealNameStatus;
    private final TextView mTvAuthHint;
    private final ShopCartTitleBinding mIncludeToolbar;
    // listeners
    private UpdateRealInfoClickListener mOnClickListener;
    // writes etIdCard's text back into user.idCard
    private android.databinding.InverseBindingListener mIdCardWatcher = new android.databinding.InverseBindingListener() {
        // Runs after each change to etIdCard's text. With a null user the text is dropped, and no
        // dirty flag is set in either case, so the screen is not rebound.
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etIdCard);
            User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                    user.idCard = callbackArg_0;
            }
        }
    };
    // writes etTrueName's text back into user.trueName
    private android.databinding.InverseBindingListener mTrueNameWatcher = new android.databinding.InverseBindingListener() {
        // Same null rule as the id-card listener: text typed before setUser is not stored
        // anywhere.
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etTrueName);
            User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                    user.trueName = callbackArg_0;
            }
        }
    };
    // writes etWechat's text back into user.wechat
    private android.databinding.InverseBindingListener mWechatWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWechat);
            User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                    user.wechat = callbackArg_0;
            }
        }
    };

    public UpdateRealInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UpdateRealInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[7]
            );
        this.etIdCard.setTag(null);
        this.etTrueName.setTag(null);
        this.etWechat.setTag(null);
        this.mIncludeToolbar = (ShopCartTitleBinding) bindings[8];
        setContainedBinding(this.mIncludeToolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIvRealNameStatus = (ImageView) bindings[1];
        this.mIvRealNameStatus.setTag(null);
        this.mTvAuthHint = (TextView) bindings[2];
        this.mTvAuthHint.setTag(null);
        this.btnSubmit.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Sets the mask to flag 2 alone. Because the user step tests 0x6, the first pass also runs
        // that step with a null user, before setUser is called.
        invalidateAll();
    }

    @Override
    public void setUser(User User) {
        // Only the reference is stored; later changes to the same user's fields are not seen until
        // setUser or invalidateAll runs again.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(UpdateRealInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a flag set during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity
        UpdateRealInfoActivity Activity = mActivity;
        // user
        User User = mUser;
        View.OnClickListener activityMOnClickListener0x1 = null;
        // 0x5 covers the activity flag and the full-invalidation flag. With a null activity no
        // listener is produced, and the button's listener is cleared below.
        if ((dirtyFlags & 0x5L) != 0 && Activity != null) {
            UpdateRealInfoClickListener listener = mOnClickListener;
            if (listener == null) {
                listener = new UpdateRealInfoClickListener();
                mOnClickListener = listener;
            }
            activityMOnClickListener0x1 = listener.withActivity(Activity);
        }
        // user.idCard
        java.lang.String idCard = null;
        // user.trueName
        java.lang.String trueName = null;
        // user.wechat
        java.lang.String wechat = null;
        // user.updateReal == 0 ? img_real_name_right : img_real_name_error
        Drawable ImageUtilsSetIconIvRealName = null;
        // user.updateReal != 0, the fields stay editable
        boolean isEditable = false;
        // user.updateReal == 0 ? "您已通过实名认证" : "完善您实名认证信息"
        java.lang.String isRealNamedStringValue = null;
        // user.updateReal == 0 ? View.GONE : View.VISIBLE
        int isRealNamedViewVISIBLE = 0;
        // user.updateReal == 0 ? "" : "请如实填写个人资料,实名认证后将无法修改"
        java.lang.String isRealNamedStringValueStringCom = null;
        // user.updateReal == 0 ? right : left, centered vertically
        int isRealNamedGravityRIGHT = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // Stays 0 when the user is null, so a missing user shows the read-only verified state
            // with empty inputs.
            int UserUpdateReal = 0;
            if (User != null) {
                idCard = User.idCard;
                UserUpdateReal = User.updateReal;
                trueName = User.trueName;
                wechat = User.wechat;
            }

            // read user.updateReal == 0
            boolean isRealNamed = UserUpdateReal == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(isRealNamed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // Example: updateReal = 1 makes isRealNamed false, so the submit button and hint are
            // VISIBLE, the inputs are editable and left-aligned, and the error icon shows.
            // updateReal = 0 flips each of these.
            isRealNamedViewVISIBLE = ((isRealNamed) ? (View.GONE) : (View.VISIBLE));
            isRealNamedStringValueStringCom = ((isRealNamed) ? ("") : ("请如实填写个人资料,实名认证后将无法修改"));
            ImageUtilsSetIconIvRealName = ((isRealNamed)
                    ? (getDrawableFromResource(mIvRealNameStatus, R.drawable.img_real_name_right))
                    : (getDrawableFromResource(mIvRealNameStatus, R.drawable.img_real_name_error)));
            isEditable = !isRealNamed;
            isRealNamedStringValue = ((isRealNamed) ? ("您已通过实名认证") : ("完善您实名认证信息"));
            isRealNamedGravityRIGHT = ((isRealNamed)
                    ? (Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                    : (Gravity.LEFT | Gravity.CENTER_VERTICAL));
        }

        // Uses the same mask as the computation step, so views are written only in a pass that
        // derived the values; otherwise they would be set to the empty defaults.
        if ((dirtyFlags & 0x6L) != 0) {
            this.etIdCard.setEnabled(isEditable);
            this.etIdCard.setGravity(isRealNamedGravityRIGHT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCard, idCard);
            this.etTrueName.setEnabled(isEditable);
            this.etTrueName.setGravity(isRealNamedGravityRIGHT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTrueName, trueName);
            this.etWechat.setEnabled(isEditable);
            this.etWechat.setGravity(isRealNamedGravityRIGHT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, wechat);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIvRealNameStatus, ImageUtilsSetIconIvRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAuthHint, isRealNamedStringValue);
            this.btnSubmit.setVisibility(isRealNamedViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, isRealNamedStringValueStringCom);
            this.tvHint.setVisibility(isRealNamedViewVISIBLE);
        }
        // Runs on full invalidation only. The watchers and the toolbar title depend on no
        // variable, so installing them once per invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCard
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , mIdCardWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTrueName
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , mTrueNameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWechat
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , mWechatWatcher);
            this.mIncludeToolbar.setText(getRoot().getResources().getString(R.string.real_name));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnSubmit.setOnClickListener(activityMOnClickListener0x1);
        }
        // Pushes the toolbar text set above into the included layout's views in the same pass.
        executeBindingsOn(mIncludeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than adding to it. Flag 2 alone still reaches the user
                // step through its 0x6 mask and the listener step through 0x5.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar binding is invalidated too, so executeBindingsOn rebuilds its views
        // at the end of the next pass.
        mIncludeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the included toolbar has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static class UpdateRealInfoClickListener implements View.OnClickListener {
        private UpdateRealInfoActivity mActivity;

        /**
         * Returns null for a null activity, so no listener is installed. A single listener
         * instance is kept and only retargeted on later rebinds.
         */
        public UpdateRealInfoClickListener withActivity(UpdateRealInfoActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mActivity.save(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flags 4, 6, 8, 10, 12, 14: user.updateReal == 0
        flags 3, 5, 7, 9, 11, 13: user.updateReal != 0
    flag mapping end*/
}
