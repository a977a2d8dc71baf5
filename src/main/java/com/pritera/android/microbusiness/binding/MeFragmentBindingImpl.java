/*
 * Binds a user's data and a fragment's click handlers onto the views of a layout. It recomputes
 * only the parts that a bitmask of dirty flags marks as changed. Setters and observable-field
 * callbacks set bits under a lock and request a rebind; executeBindings later takes a snapshot of
 * the mask and clears it. It then derives display values from the view model's user and pushes
 * those values, plus cached listeners, onto the views. An included order-status binding is
 * invalidated, queried and executed alongside this one. Sixteen small listener classes each
 * forward a click to one fragment method, and they are reused across passes by swapping the
 * fragment they hold.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.view.MyScrollView;

public class MeFragmentBindingImpl extends FragmentMeBinding  {

    /**
     * Describes the single included layout: the view at index 1 contains it, and its binding is
     * stored at index 27 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to the fixed slots 28 through 37, so
     * mapBindings places those views in the same array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 slots in total: indexes 0 to 26 hold tagged views, 27 holds the include, and 28 to 37
        // hold the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Arguments are the host view index, the included layout's name, the array index of its
        // binding and its layout resource.
        sIncludes.setIncludes(1, new String[]{"include_order_status_buyer2"}, new int[]{27}, new int[]{R.layout.include_order_status_buyer2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 28);
        sViewsWithIds.put(R.id.tv_helper, 29);
        sViewsWithIds.put(R.id.tv_line_service, 30);
        sViewsWithIds.put(R.id.tv_my_partner, 31);
        sViewsWithIds.put(R.id.tv_setting, 32);
        sViewsWithIds.put(R.id.tv_consignment, 33);
        sViewsWithIds.put(R.id.tv_dataCenter, 34);
        sViewsWithIds.put(R.id.view88, 35);
        sViewsWithIds.put(R.id.rl88, 36);
        // This id comes from a library's R class, not the app's, yet it still lands in slot 37 of
        // the same array.
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 37);
    }
    // listeners
    private OnClickListenerImpl10 mFragmentGradeClickAndroidViewViewOnClickListener;
    /**
     * Each listener field here starts null. It is created the first time executeBindings sees a
     * non-null fragment and is reused after that, with setValue swapping in the current fragment.
     */
    private OnClickListenerImpl12 mFragmentMoreServiceClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentAllOrdersClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mFragmentIntegrationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentViewMinusThreeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mFragmentFeedbackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentEditProfileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mFragmentViewMinusTwoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mFragmentOnlineServiceClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentViewMinusOneClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mFragmentExtraMenuRowClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mFragmentQuestionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mFragmentVipRowClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentCustomerClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentPartnerClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl15 mFragmentMenuRowClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Host view of the included layout, matching index 1 in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the level name followed by the level-index text built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mLevelText;
    @NonNull
    private final android.widget.RelativeLayout rowAddress;
    @NonNull
    private final android.widget.RelativeLayout rowAllOrders;
    @NonNull
    private final android.widget.RelativeLayout rowCoupon;
    @NonNull
    private final android.widget.RelativeLayout rowDone;
    @NonNull
    private final android.widget.RelativeLayout rowPaid;
    @NonNull
    private final android.widget.RelativeLayout rowPending;
    @NonNull
    private final android.widget.RelativeLayout rowRefund;
    @NonNull
    private final android.widget.RelativeLayout rowShipped;
    @NonNull
    private final android.widget.ImageView viewMinusOne;
    @NonNull
    private final android.widget.ImageView viewMinusThree;
    @NonNull
    private final android.widget.ImageView viewMinusTwo;
    @NonNull
    private final android.widget.LinearLayout vipRowView;
    /**
     * Shows the user's phone, or empty text when the phone is null or empty.
     */
    @NonNull
    private final android.widget.TextView vipTextView;
    /**
     * Its max comes from nextCredit and its progress from credit; both are forced to 100 when
     * nextCredit is 0.
     */
    @NonNull
    private final android.widget.ProgressBar creditProgressBar;
    @NonNull
    private final android.widget.TextView vipValueTextView1;
    @NonNull
    private final android.widget.TextView vipValueTextView2;
    @NonNull
    private final android.widget.FrameLayout vipValueViewContainer;

    /**
     * mapBindings walks the root view once and returns a 38-slot array holding the views and the
     * include binding. The private constructor then casts those entries into fields.
     */
    public MeFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Every index used below must match the layout the array was mapped from, or the casts throw
     * ClassCastException.
     */
    private MeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the user ObservableField, 1 the included
        // binding and 2 the view model. onFieldChange switches on the same ids.
        super(bindingComponent, root, 3
            , (Button) bindings[22]
            , (SimpleDraweeView) bindings[2]
            , (com.pritera.android.microbusiness.binding.BaseMeHeaderBinding) bindings[27]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (MyScrollView) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.mHelperText.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mLevelText = (TextView) bindings[10];
        this.mLevelText.setTag(null);
        this.rowAddress = (RelativeLayout) bindings[12];
        this.rowAddress.setTag(null);
        this.rowAllOrders = (RelativeLayout) bindings[13];
        this.rowAllOrders.setTag(null);
        this.rowCoupon = (RelativeLayout) bindings[16];
        this.rowCoupon.setTag(null);
        this.rowDone = (RelativeLayout) bindings[17];
        this.rowDone.setTag(null);
        this.rowPaid = (RelativeLayout) bindings[18];
        this.rowPaid.setTag(null);
        this.rowPending = (RelativeLayout) bindings[19];
        this.rowPending.setTag(null);
        this.rowRefund = (RelativeLayout) bindings[20];
        this.rowRefund.setTag(null);
        this.rowShipped = (RelativeLayout) bindings[21];
        this.rowShipped.setTag(null);
        this.viewMinusOne = (ImageView) bindings[24];
        this.viewMinusOne.setTag(null);
        this.viewMinusThree = (ImageView) bindings[25];
        this.viewMinusThree.setTag(null);
        this.viewMinusTwo = (ImageView) bindings[26];
        this.viewMinusTwo.setTag(null);
        this.vipRowView = (LinearLayout) bindings[3];
        this.vipRowView.setTag(null);
        this.vipTextView = (TextView) bindings[5];
        this.vipTextView.setTag(null);
        this.creditProgressBar = (ProgressBar) bindings[6];
        this.creditProgressBar.setTag(null);
        this.vipValueTextView1 = (TextView) bindings[7];
        this.vipValueTextView1.setTag(null);
        this.vipValueTextView2 = (TextView) bindings[8];
        this.vipValueTextView2.setTag(null);
        this.vipValueViewContainer = (FrameLayout) bindings[9];
        this.vipValueViewContainer.setTag(null);
        this.extraMenuRow.setTag(null);
        this.menuRow.setTag(null);
        this.nickNameTextView.setTag(null);
        this.upgradeLevelTextView.setTag(null);
        this.levelNameTextView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it, nothing is written to the views until a
        // setter runs.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of the included one, then asks for a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 alone passes both block masks in
                // executeBindings, 0x30 for listeners and 0x25 for user data.
                mDirtyFlags = 0x20L;
        }
        orderStatusInclude.invalidateAll();
        super.requestRebind();
    }

    /**
     * Reports pending work if any dirty bit of this binding is set or the included binding still
     * has work. The lock guards only this binding's mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderStatusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment and sets bit 0x10, which selects the listener block on the next pass.
     * The fragment is not registered for change callbacks, so later changes inside it go
     * unobserved. notifyPropertyChanged then informs this binding's own observers.
     */
    @Override
    public void setFragment(@Nullable MeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Registers the view model as local field 2, replacing any earlier registration, so its
     * whole-object changes reach onChangeViewModel. Bit 0x4 then selects the user-data block on
     * the next pass.
     */
    @Override
    public void setViewModel(@Nullable MeFragment.RefreshUserViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Routes a change callback by local field id. Returning true makes the base class request a
     * rebind; false, including for any unknown id, ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((android.databinding.ObservableField<User>) object, fieldId);
            case 1 :
                return onChangeOrderStatusInclude((com.pritera.android.microbusiness.binding.BaseMeHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((MeFragment.RefreshUserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole field, sets bit 0x1; any other id returns false and
     * changes nothing.
     */
    private boolean onChangeViewModelUser(android.databinding.ObservableField<User> ViewModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which hasPendingBindings sees. executeBindings runs the included binding
     * through executeBindingsOn at its end whatever this bit is.
     */
    private boolean onChangeOrderStatusInclude(com.pritera.android.microbusiness.binding.BaseMeHeaderBinding OrderStatusInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Uses the same bit as setViewModel, so a whole-object change of the view model makes the next
     * pass reread its user field.
     */
    private boolean onChangeViewModel(MeFragment.RefreshUserViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits read from the mask are 0x1 (user field), 0x4 (view model), 0x10 (fragment) and 0x20
     * (full invalidate). Bits 0x40 to 0x20000 are set only in the local copy, to record which
     * branch each derived value took, and 0x400 is the only one read back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives while the
        // views are being written sets fresh bits and gets its own pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the rest of the pass uses one fragment and one
        // view model throughout.
        MeFragment fragment = mFragment;
        MeFragment.RefreshUserViewModel viewModel = mViewModel;
        MeFragmentBindingImpl.OnClickListenerImpl10 fragmentGradeClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl12 fragmentMoreServiceClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl1 fragmentAllOrdersClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl11 fragmentIntegrationClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl5 fragmentViewMinusThreeClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl13 fragmentFeedbackClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl3 fragmentEditProfileClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl6 fragmentViewMinusTwoClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl9 fragmentOnlineServiceClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl2 fragmentViewMinusOneClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl8 fragmentExtraMenuRowClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl14 fragmentQuestionClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl7 fragmentVipRowClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl fragmentCustomerClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl4 fragmentPartnerClickAndroidViewViewOnClickListener = null;
        MeFragmentBindingImpl.OnClickListenerImpl15 fragmentMenuRowClickAndroidViewViewOnClickListener = null;
        // These defaults are what a pass works with when the view model, its user field or the
        // user is null: null texts and 0 numbers. Later steps turn them into empty strings, a
        // hidden upgrade label and a full progress bar.
        ObservableField<User> viewModelUser = null;
        User viewModelUserGet = null;
        int viewModelUserNextCredit = 0;
        int viewModelUserLevelIndex = 0;
        int viewModelUserCredit = 0;
        java.lang.String viewModelUserPhone = null;
        java.lang.String viewModelUserNextLevelName = null;
        java.lang.String viewModelUserCreditScaleText = null;
        java.lang.String viewModelUserNickName = null;
        java.lang.String viewModelUserHead = null;
        java.lang.String viewModelUserLevelName = null;
        java.lang.String viewModelUserUpgradeLevelText = null;
        boolean viewModelUserNextCreditInt0 = false;
        boolean textUtilsIsEmptyViewModelUserPhone = false;
        boolean textUtilsIsEmptyViewModelUserNextLevelName = false;
        boolean textUtilsIsEmptyViewModelUserLevelName = false;
        boolean textUtilsIsEmptyViewModelUserUpgradeLevelText = false;
        java.lang.String levelIndexText = null;
        int upgradeLevelTextVisibility = 0;
        java.lang.String phoneText = null;
        java.lang.String nextLevelNameText = null;
        java.lang.String levelText = null;

        // 0x30 means the fragment was set (0x10) or everything was invalidated (0x20). With a null
        // fragment the listener locals stay null, so every click listener on the views is cleared.
        if ((dirtyFlags & 0x30L) != 0) {

                if (fragment != null) {
                    // listeners are cached and rebound to the current fragment
                    fragmentGradeClickAndroidViewViewOnClickListener = (((mFragmentGradeClickAndroidViewViewOnClickListener == null) ? (mFragmentGradeClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl10()) : mFragmentGradeClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentMoreServiceClickAndroidViewViewOnClickListener = (((mFragmentMoreServiceClickAndroidViewViewOnClickListener == null) ? (mFragmentMoreServiceClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl12()) : mFragmentMoreServiceClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentAllOrdersClickAndroidViewViewOnClickListener = (((mFragmentAllOrdersClickAndroidViewViewOnClickListener == null) ? (mFragmentAllOrdersClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl1()) : mFragmentAllOrdersClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentIntegrationClickAndroidViewViewOnClickListener = (((mFragmentIntegrationClickAndroidViewViewOnClickListener == null) ? (mFragmentIntegrationClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl11()) : mFragmentIntegrationClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentViewMinusThreeClickAndroidViewViewOnClickListener = (((mFragmentViewMinusThreeClickAndroidViewViewOnClickListener == null) ? (mFragmentViewMinusThreeClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl5()) : mFragmentViewMinusThreeClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentFeedbackClickAndroidViewViewOnClickListener = (((mFragmentFeedbackClickAndroidViewViewOnClickListener == null) ? (mFragmentFeedbackClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl13()) : mFragmentFeedbackClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentEditProfileClickAndroidViewViewOnClickListener = (((mFragmentEditProfileClickAndroidViewViewOnClickListener == null) ? (mFragmentEditProfileClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl3()) : mFragmentEditProfileClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentViewMinusTwoClickAndroidViewViewOnClickListener = (((mFragmentViewMinusTwoClickAndroidViewViewOnClickListener == null) ? (mFragmentViewMinusTwoClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl6()) : mFragmentViewMinusTwoClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentOnlineServiceClickAndroidViewViewOnClickListener = (((mFragmentOnlineServiceClickAndroidViewViewOnClickListener == null) ? (mFragmentOnlineServiceClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl9()) : mFragmentOnlineServiceClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentViewMinusOneClickAndroidViewViewOnClickListener = (((mFragmentViewMinusOneClickAndroidViewViewOnClickListener == null) ? (mFragmentViewMinusOneClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl2()) : mFragmentViewMinusOneClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentQuestionClickAndroidViewViewOnClickListener = (((mFragmentQuestionClickAndroidViewViewOnClickListener == null) ? (mFragmentQuestionClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl14()) : mFragmentQuestionClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentExtraMenuRowClickAndroidViewViewOnClickListener = (((mFragmentExtraMenuRowClickAndroidViewViewOnClickListener == null) ? (mFragmentExtraMenuRowClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl8()) : mFragmentExtraMenuRowClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentVipRowClickAndroidViewViewOnClickListener = (((mFragmentVipRowClickAndroidViewViewOnClickListener == null) ? (mFragmentVipRowClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl7()) : mFragmentVipRowClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentCustomerClickAndroidViewViewOnClickListener = (((mFragmentCustomerClickAndroidViewViewOnClickListener == null) ? (mFragmentCustomerClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl()) : mFragmentCustomerClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentPartnerClickAndroidViewViewOnClickListener = (((mFragmentPartnerClickAndroidViewViewOnClickListener == null) ? (mFragmentPartnerClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl4()) : mFragmentPartnerClickAndroidViewViewOnClickListener).setValue(fragment));
                    fragmentMenuRowClickAndroidViewViewOnClickListener = (((mFragmentMenuRowClickAndroidViewViewOnClickListener == null) ? (mFragmentMenuRowClickAndroidViewViewOnClickListener = new MeFragmentBindingImpl.OnClickListenerImpl15()) : mFragmentMenuRowClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x25 means the user field changed (0x1), the view model was set or changed (0x4), or
        // everything was invalidated (0x20).
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                // Registers local field 0 again on every such pass, so a replaced ObservableField
                // is observed instead of the old one; passing null drops the registration.
                updateRegistration(0, viewModelUser);

                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser.get();
                }

                // All user properties are copied together; a null user leaves every default from
                // above in place.
                if (viewModelUserGet != null) {
                    viewModelUserNextCredit = viewModelUserGet.nextCredit;
                    viewModelUserPhone = viewModelUserGet.phone;
                    viewModelUserLevelIndex = viewModelUserGet.levelIndex;
                    viewModelUserNextLevelName = viewModelUserGet.nextLevelName;
                    viewModelUserCreditScaleText = viewModelUserGet.creditScaleText;
                    viewModelUserNickName = viewModelUserGet.nickName;
                    viewModelUserHead = viewModelUserGet.head;
                    viewModelUserLevelName = viewModelUserGet.levelName;
                    viewModelUserUpgradeLevelText = viewModelUserGet.upgradeLevelText;
                }

                // A nextCredit of 0, including the default for a null user, selects the full-bar
                // branch used further down.
                viewModelUserNextCreditInt0 = viewModelUserNextCredit == 0;
                textUtilsIsEmptyViewModelUserPhone = TextUtils.isEmpty(viewModelUserPhone);
                // The index text is a fixed prefix, then the number, then a fixed suffix that is
                // appended further down; a null user gives index 0.
                levelIndexText = " \u7b2c" + viewModelUserLevelIndex;
                textUtilsIsEmptyViewModelUserNextLevelName = TextUtils.isEmpty(viewModelUserNextLevelName);
                textUtilsIsEmptyViewModelUserLevelName = TextUtils.isEmpty(viewModelUserLevelName);
                textUtilsIsEmptyViewModelUserUpgradeLevelText = TextUtils.isEmpty(viewModelUserUpgradeLevelText);
                // Bits 0x80 and 0x800 record a zero nextCredit, and 0x40 and 0x400 a non-zero one;
                // 0x400 later decides whether credit is read.
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelUserNextCreditInt0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x8000 or 0x4000 records an empty or non-empty phone. The pairs 0x2000/0x1000,
                // 0x200/0x100 and 0x20000/0x10000 do the same for next level name, level name and
                // upgrade text.
                if((dirtyFlags & 0x25L) != 0) {
                    if(textUtilsIsEmptyViewModelUserPhone) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(textUtilsIsEmptyViewModelUserNextLevelName) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(textUtilsIsEmptyViewModelUserLevelName) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(textUtilsIsEmptyViewModelUserUpgradeLevelText) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Appending the suffix completes the index text as prefix, index, suffix.
                levelIndexText = levelIndexText + "\u4f4d";
                // A null or empty upgrade text hides the label with GONE, so it takes no layout
                // space.
                upgradeLevelTextVisibility = textUtilsIsEmptyViewModelUserUpgradeLevelText ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // a next credit of 0 shows a full progress bar
                if (viewModelUserNextCreditInt0) {
                    // Example: nextCredit 0 gives max 100 here and progress 100 below. By
                    // contrast, nextCredit 50 with credit 20 gives max 50 and progress 20.
                    viewModelUserNextCredit = 100;
                }
                // A null name must become an empty string first, because string concatenation
                // below would otherwise insert the text null.
                if (textUtilsIsEmptyViewModelUserLevelName) {
                    viewModelUserLevelName = "";
                }
                // TextUtils.isEmpty is true for both null and an empty string, so each of these
                // texts ends up as a non-null string.
                nextLevelNameText = textUtilsIsEmptyViewModelUserNextLevelName ? "" : viewModelUserNextLevelName;
                phoneText = textUtilsIsEmptyViewModelUserPhone ? "" : viewModelUserPhone;
                // Example: level name Gold with index 3 gives Gold, then the prefix, 3 and the
                // suffix.
                levelText = viewModelUserLevelName + levelIndexText;
        }
        // Credit is read only when nextCredit is non-zero; otherwise it is overwritten with 100
        // just below.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModelUserGet != null) {
                    // read viewModel.user.credit
                    viewModelUserCredit = viewModelUserGet.credit;
                }
        }
        // Forcing progress to 100 matches the max of 100 set above, so a zero nextCredit never
        // leaves the bar at a stale or empty value.
        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModelUserNextCreditInt0) {
                    viewModelUserCredit = 100;
                }
        }
        else {
                // Outside a user-data pass credit falls back to 0, but the progress bar is written
                // only inside such a pass.
                viewModelUserCredit = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Each view gets the cached listener for one fragment method. The helper text view,
            // for example, ends up calling onInvitePartnerClick, and the all-orders row calls
            // onAllOrdersClick.
            this.mHelperText.setOnClickListener(fragmentCustomerClickAndroidViewViewOnClickListener);
            this.rowAddress.setOnClickListener(fragmentQuestionClickAndroidViewViewOnClickListener);
            this.rowAllOrders.setOnClickListener(fragmentAllOrdersClickAndroidViewViewOnClickListener);
            this.rowCoupon.setOnClickListener(fragmentFeedbackClickAndroidViewViewOnClickListener);
            this.rowDone.setOnClickListener(fragmentMoreServiceClickAndroidViewViewOnClickListener);
            this.rowPaid.setOnClickListener(fragmentGradeClickAndroidViewViewOnClickListener);
            this.rowPending.setOnClickListener(fragmentPartnerClickAndroidViewViewOnClickListener);
            this.rowRefund.setOnClickListener(fragmentOnlineServiceClickAndroidViewViewOnClickListener);
            this.rowShipped.setOnClickListener(fragmentIntegrationClickAndroidViewViewOnClickListener);
            this.viewMinusOne.setOnClickListener(fragmentViewMinusOneClickAndroidViewViewOnClickListener);
            this.viewMinusThree.setOnClickListener(fragmentViewMinusThreeClickAndroidViewViewOnClickListener);
            this.viewMinusTwo.setOnClickListener(fragmentViewMinusTwoClickAndroidViewViewOnClickListener);
            this.vipRowView.setOnClickListener(fragmentVipRowClickAndroidViewViewOnClickListener);
            this.vipValueViewContainer.setOnClickListener(fragmentEditProfileClickAndroidViewViewOnClickListener);
            // The included binding receives the fragment itself and, through a cast, the same
            // fragment as its click handler. The fragment must implement View.OnClickListener or
            // the cast throws; a null fragment passes through.
            this.orderStatusInclude.setFragment(fragment);
            this.orderStatusInclude.setClickHandler((View.OnClickListener) fragment);
            this.extraMenuRow.setOnClickListener(fragmentExtraMenuRowClickAndroidViewViewOnClickListener);
            this.menuRow.setOnClickListener(fragmentMenuRowClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Passes the user's head value, which is null when there is no user, to
            // SiBuBindingAdapter.showCircleViewUrl for the avatar view.
            SiBuBindingAdapter.showCircleViewUrl(this.avatarImage, viewModelUserHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLevelText, levelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vipTextView, phoneText);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 50, setting progress 80 before raising max to 100 would leave the
            // bar at 50.
            this.creditProgressBar.setMax(viewModelUserNextCredit);
            this.creditProgressBar.setProgress(viewModelUserCredit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vipValueTextView1, nextLevelNameText);
            // Credit scale text and nickname are passed exactly as read, null included, without
            // the empty-string fallback used for the other texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vipValueTextView2, viewModelUserCreditScaleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTextView, viewModelUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeLevelTextView, viewModelUserUpgradeLevelText);
            this.upgradeLevelTextView.setVisibility(upgradeLevelTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelNameTextView, viewModelUserLevelName);
        }
        // Runs the included binding's pending work after this binding's views are written, on
        // every pass.
        executeBindingsOn(orderStatusInclude);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Returns null for a null fragment so no listener is bound, and onClick calls the stored
         * fragment directly. Because the value is replaced on each listener pass, one instance
         * serves whichever fragment was bound last. Every listener class below follows this
         * pattern; this one forwards the helper text view's clicks to onInvitePartnerClick.
         */
        public OnClickListenerImpl setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInvitePartnerClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the all-orders row; forwards clicks to onAllOrdersClick.
         */
        public OnClickListenerImpl1 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAllOrdersClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to viewMinusOne; forwards clicks to onMessageClick.
         */
        public OnClickListenerImpl2 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMessageClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to vipValueViewContainer; forwards clicks to onEditProfileClick.
         */
        public OnClickListenerImpl3 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditProfileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the pending row; forwards clicks to onPartnerClick.
         */
        public OnClickListenerImpl4 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPartnerClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to viewMinusThree; forwards clicks to onDataCenterClick.
         */
        public OnClickListenerImpl5 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDataCenterClick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to viewMinusTwo; forwards clicks to onCheckInClick.
         */
        public OnClickListenerImpl6 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckInClick(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to vipRowView; forwards clicks to onRankClick.
         */
        public OnClickListenerImpl7 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRankClick(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to extraMenuRow; forwards clicks to onReferrerClick.
         */
        public OnClickListenerImpl8 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReferrerClick(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the refund row; forwards clicks to onOnlineServiceClick.
         */
        public OnClickListenerImpl9 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOnlineServiceClick(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the paid row; forwards clicks to onGradeClick.
         */
        public OnClickListenerImpl10 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGradeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the shipped row; forwards clicks to onIntegrationClick.
         */
        public OnClickListenerImpl11 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIntegrationClick(arg0); 
        }
    }
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the done row; forwards clicks to onMoreServiceClick.
         */
        public OnClickListenerImpl12 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreServiceClick(arg0); 
        }
    }
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the coupon row; forwards clicks to onFeedbackClick.
         */
        public OnClickListenerImpl13 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeedbackClick(arg0); 
        }
    }
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to the address row; forwards clicks to onQuestionClick.
         */
        public OnClickListenerImpl14 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuestionClick(arg0); 
        }
    }
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.MeFragment value;
        /**
         * Attached to menuRow; forwards clicks to onCustomerClick.
         */
        public OnClickListenerImpl15 setValue(com.pritera.android.microbusiness.ui.me.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCustomerClick(arg0); 
        }
    }
}
