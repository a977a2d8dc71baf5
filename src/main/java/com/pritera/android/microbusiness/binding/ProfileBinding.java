/*
 * Binds the profile screen to a ProfileActivity, its ProfileViewModel, a title string and an
 * included toolbar binding. Setters and observable callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes the bits and clears them, then refreshes only the matching view
 * groups: user details from the view model's user field, click listeners from the activity, the
 * label from the title, and the toolbar text from resources. Each nested listener class forwards a
 * click to one ProfileActivity method and is cached and re-pointed on each pass. The constructor
 * must end with invalidateAll so the first pass fills every group.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.me.ProfileActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProfileBinding extends ProfileBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots in total. The root layout at slot 0 includes include_toolbar, whose child
        // binding lands in slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{17}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // bindWXLayout has no binding tag, so mapBindings finds it by id and puts it in slot 18.
        sViewsWithIds.put(R.id.bindWXLayout, 18);
    }

    /**
     * Listener instances are created lazily on the first pass with a non-null activity. They are
     * then reused, and each pass calls bind with the current activity.
     */
    private PhotoChoiceListener choicePhotoListener;
    private AboutListener aboutListener;
    private UpdateVersionListener updateVersionListener;
    private RealInfoListener realInfoListener;
    private LogoutListener logoutListener;
    private BankAccountListener bankAccountListener;
    private LostPsdListener lostPsdListener;
    private BaseInfoListener baseInfoListener;
    private AddressListener addressListener;
    private UnbindWeChatListener unbindWeChatListener;
    private AuthorizationCodeListener authorizationCodeListener;
    // 0x1: user field, 0x2: view model, 0x4: title, 0x10: activity, 0x20: static bindings
    private long dirtyFlags = -1L;
    private final ShopCartTitleBinding includeToolbar;
    private final LinearLayout contentLayout;
    private final RelativeLayout avatarContainer;
    private final TextView bankAccountView;
    private final TextView lostPsdView;
    private final TextView unbindWeChatView;
    private final TextView aboutView;
    private final LinearLayout updateVersionView;
    private final Button logoutButton;
    private final TextView nicknameView;
    private final TextView genderView;
    private final TextView qqView;
    private final TextView quotaView;
    private final TextView authorizationView;
    private final TextView addressView;
    private final TextView realInfoView;

    public ProfileBinding(DataBindingComponent bindingComponent,
                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 19, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        // The count of 2 matches registration slot 0 (the user ObservableField) and slot 1 (the
        // view model). Slots 18, 2 and 15 become the base class's bindWXLayout, ivAvatar and
        // tvLabel.
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[18],
                (SimpleDraweeView) bindings[2],
                (TextView) bindings[15]
        );
        this.ivAvatar.setTag(null);
        this.includeToolbar = (ShopCartTitleBinding) bindings[17];
        // Makes the toolbar a child of this binding; hasPendingBindings, executeBindings and
        // invalidateAll each pass work on to it.
        setContainedBinding(this.includeToolbar);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.avatarContainer = (RelativeLayout) bindings[1];
        this.avatarContainer.setTag(null);
        this.bankAccountView = (TextView) bindings[10];
        this.bankAccountView.setTag(null);
        this.lostPsdView = (TextView) bindings[11];
        this.lostPsdView.setTag(null);
        this.unbindWeChatView = (TextView) bindings[12];
        // Unlike most views here, these four get a string resource as their tag instead of null.
        this.unbindWeChatView.setTag(unbindWeChatView.getResources().getString(R.string.profile_unbind));
        this.aboutView = (TextView) bindings[13];
        this.aboutView.setTag(null);
        this.updateVersionView = (LinearLayout) bindings[14];
        this.updateVersionView.setTag(null);
        this.logoutButton = (Button) bindings[16];
        this.logoutButton.setTag(null);
        this.nicknameView = (TextView) bindings[3];
        this.nicknameView.setTag(nicknameView.getResources().getString(R.string.edit_nickname));
        this.genderView = (TextView) bindings[4];
        this.genderView.setTag(genderView.getResources().getString(R.string.edit_male));
        this.qqView = (TextView) bindings[5];
        this.qqView.setTag(qqView.getResources().getString(R.string.edit_qq));
        this.quotaView = (TextView) bindings[6];
        this.quotaView.setTag(quotaView.getResources().getString(R.string.edit_qq));
        this.authorizationView = (TextView) bindings[7];
        this.authorizationView.setTag(null);
        this.addressView = (TextView) bindings[8];
        this.addressView.setTag(null);
        this.realInfoView = (TextView) bindings[9];
        this.realInfoView.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the registration slot: 0 is the user field set in executeBindings, 1
        // is the view model set in setViewModel.
        switch (localFieldId) {
            case 0:
                return onUserChanged((ObservableField<User>) object, fieldId);
            case 1:
                return onViewModelChanged((ProfileActivity.ProfileViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onUserChanged(ObservableField<User> User, int fieldId) {
        // In Android data binding, fieldId 0 means the whole observable changed. Other property
        // ids return false, so they do not trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ProfileActivity.ProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileActivity.ProfileViewModel ViewModel) {
        // updateRegistration moves slot 1's observer from the previous view model to this one.
        // After that, changes on the old model no longer mark the binding dirty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with the generated property id, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setActivity(ProfileActivity Activity) {
        // The activity is not observed, so listeners only change when setActivity is called again
        // or on a full invalidate.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending while the included toolbar has unapplied changes.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long flags;

        // Reads and clears the bits in one step under the lock, so a setter running during the
        // pass sets its bit again for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String standardMsg = this.title;

        ProfileActivity Activity = this.activity;

        ProfileActivity.ProfileViewModel ViewModel = this.viewModel;

        PhotoChoiceListener Activity8PhotoChoiceListener = null;
        String AuthorizedModelQuotaUserQuotaGet5 = null;
        boolean male1 = false;
        String CHECK_CONDITION = null;

        AboutListener Activity2Listener = null;
        User AuthorizedModelUser1 = null;

        UpdateVersionListener Activity3Listener = null;

        RealInfoListener Activity4Listener = null;

        BankAccountListener Activity5Listener = null;

        LostPsdListener Activity6Listener = null;

        BaseInfoListener Activity7Listener = null;

        String AuthorizedModelUserNickName12 = null;
        int AuthorizedModelUserMale13 = 0;

        ObservableField<User> AuthorizedModelUser14 = null;
        UnbindWeChatListener Activity9UnbindWeChatListener = null;

        String AuthorizedModelUserHead15 = null;
        float AuthorizedModelUserQuota6 = 0.0f;

        String AuthorizedModelUserQq7 = null;

        AddressListener Activity10AddressListener = null;

        AuthorizationCodeListener Activity11AuthorizationCodeListener = null;

        LogoutListener Activity12LogoutListener = null;


        // Bit 0x10 is the activity and 0x20 is a full invalidate. When Activity is null these
        // locals stay null, and the setOnClickListener calls below then remove every click
        // handler.
        if ((flags & 0x30L) != 0) {

            if (Activity != null) {
                Activity8PhotoChoiceListener = (choicePhotoListener == null) ? (choicePhotoListener = new PhotoChoiceListener()) : choicePhotoListener;
                Activity8PhotoChoiceListener = Activity8PhotoChoiceListener.bind(Activity);

                Activity2Listener = (aboutListener == null) ? (aboutListener = new AboutListener()) : aboutListener;
                Activity2Listener = Activity2Listener.bind(Activity);

                Activity3Listener = (updateVersionListener == null) ? (updateVersionListener = new UpdateVersionListener()) : updateVersionListener;
                Activity3Listener = Activity3Listener.bind(Activity);

                Activity4Listener = (realInfoListener == null) ? (realInfoListener = new RealInfoListener()) : realInfoListener;
                Activity4Listener = Activity4Listener.bind(Activity);

                Activity5Listener = (bankAccountListener == null) ? (bankAccountListener = new BankAccountListener()) : bankAccountListener;
                Activity5Listener = Activity5Listener.bind(Activity);

                Activity6Listener = (lostPsdListener == null) ? (lostPsdListener = new LostPsdListener()) : lostPsdListener;
                Activity6Listener = Activity6Listener.bind(Activity);

                Activity7Listener = (baseInfoListener == null) ? (baseInfoListener = new BaseInfoListener()) : baseInfoListener;
                Activity7Listener = Activity7Listener.bind(Activity);

                Activity9UnbindWeChatListener = (unbindWeChatListener == null) ? (unbindWeChatListener = new UnbindWeChatListener()) : unbindWeChatListener;
                Activity9UnbindWeChatListener = Activity9UnbindWeChatListener.bind(Activity);

                Activity10AddressListener = (addressListener == null) ? (addressListener = new AddressListener()) : addressListener;
                Activity10AddressListener = Activity10AddressListener.bind(Activity);

                Activity11AuthorizationCodeListener = (authorizationCodeListener == null) ? (authorizationCodeListener = new AuthorizationCodeListener()) : authorizationCodeListener;
                Activity11AuthorizationCodeListener = Activity11AuthorizationCodeListener.bind(Activity);

                Activity12LogoutListener = (logoutListener == null) ? (logoutListener = new LogoutListener()) : logoutListener;
                Activity12LogoutListener = Activity12LogoutListener.bind(Activity);
            }
        }

        // Bits 0x1, 0x2 and 0x20 cover user, view model and full invalidate. Re-registering slot 0
        // each pass moves the observer onto the current view model's user field, or drops it when
        // there is none. With no user, the defaults apply: null nickname, head and QQ, quota 0.0f
        // passed to MoneyFormatter, and male 0.
        if ((flags & 0x23L) != 0) {
            if (ViewModel != null) {
                AuthorizedModelUser14 = ViewModel.user;
            }
            updateRegistration(0, AuthorizedModelUser14);
            if (AuthorizedModelUser14 != null) {
                AuthorizedModelUser1 = AuthorizedModelUser14.get();
            }

            if (AuthorizedModelUser1 != null) {
                AuthorizedModelUserNickName12 = AuthorizedModelUser1.nickName;
                AuthorizedModelUserHead15 = AuthorizedModelUser1.head;
                AuthorizedModelUserQuota6 = AuthorizedModelUser1.quota;
                AuthorizedModelUserQq7 = AuthorizedModelUser1.qq;
                AuthorizedModelUserMale13 = AuthorizedModelUser1.male;
            }

            AuthorizedModelQuotaUserQuotaGet5 = MoneyFormatter.formatMoney(AuthorizedModelUserQuota6);
            male1 = AuthorizedModelUserMale13 == 1;
            // Adds a bit to the local copy only: 0x200 when male is 1, otherwise 0x100. These bits
            // choose the gender text below and are never stored back into dirtyFlags.
            if ((flags & 0x23L) != 0) {
                if (male1) {
                    flags |= 512;
                } else {
                    flags |= 256;
                }
            }
        }

        // gender 1 shows male, 3 shows nothing, any other value shows female
        if ((flags & 0x100L) != 0) {
            // Example: male 2 sets 0x100, is not 3, and gets the female string. Male 3 gets the
            // empty string. Male 1 skips this block because only 0x200 was set.
            boolean femaleOrNoGender;

            femaleOrNoGender = (AuthorizedModelUserMale13) == (3);
            if ((flags & 0x100L) != 0) {
                if (femaleOrNoGender) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }

            CHECK_CONDITION = femaleOrNoGender ? "" : "女";
        }
        // Male 1 is handled here because the block above did not run for it. Without the user or
        // view-model bits the text becomes null, but genderView is not written on such a pass
        // anyway.
        if ((flags & 0x23L) != 0) {
            if (male1) {
                CHECK_CONDITION = "男";
            }
        } else {
            CHECK_CONDITION = null;
        }

        if ((flags & 0x23L) != 0) {
            // With no user, the avatar adapter gets a null URL and the text views get null, except
            // quota, which shows the formatted 0.0f.
            SiBuBindingAdapter.showCircleViewUrl(this.ivAvatar, AuthorizedModelUserHead15);
            TextViewBindingAdapter.setText(this.nicknameView, AuthorizedModelUserNickName12);
            TextViewBindingAdapter.setText(this.genderView, CHECK_CONDITION);
            TextViewBindingAdapter.setText(this.qqView, AuthorizedModelUserQq7);
            TextViewBindingAdapter.setText(this.quotaView, AuthorizedModelQuotaUserQuotaGet5);
        }

        if ((flags & 0x20L) != 0) {

            // Bit 0x20 is set only by invalidateAll, so the toolbar title is rewritten only on a
            // full invalidate.
            this.includeToolbar.setText(getRoot().getResources().getString(R.string.user_profile));
        }

        if ((flags & 0x30L) != 0) {

            // Nickname, gender and QQ share the same BaseInfoListener, so tapping any of the three
            // calls updateBaseInfo.
            this.avatarContainer.setOnClickListener(Activity8PhotoChoiceListener);
            this.bankAccountView.setOnClickListener(Activity5Listener);
            this.lostPsdView.setOnClickListener(Activity6Listener);
            this.unbindWeChatView.setOnClickListener(Activity9UnbindWeChatListener);
            this.aboutView.setOnClickListener(Activity2Listener);
            this.updateVersionView.setOnClickListener(Activity3Listener);
            this.logoutButton.setOnClickListener(Activity12LogoutListener);
            this.nicknameView.setOnClickListener(Activity7Listener);
            this.genderView.setOnClickListener(Activity7Listener);
            this.qqView.setOnClickListener(Activity7Listener);
            this.authorizationView.setOnClickListener(Activity11AuthorizationCodeListener);
            this.addressView.setOnClickListener(Activity10AddressListener);
            this.realInfoView.setOnClickListener(Activity4Listener);
        }

        // Bit 0x4 is setTitle and 0x20 is a full invalidate.
        if ((flags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.tvLabel, standardMsg);
        }
        // Runs the child's pending work after this pass, including the setText queued just above.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it. This drops other pending bits safely, because
            // 0x20 alone selects every view group.
            dirtyFlags = 0x20L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Each listener class follows the same pattern: bind stores the activity and returns this, or
     * null when the activity is null. onClick relies on the activity being set, which holds
     * because executeBindings only attaches listeners after bind with a non-null activity. This
     * one is attached to bankAccountView.
     */
    public static class BankAccountListener implements View.OnClickListener {
        private ProfileActivity activity;

        public BankAccountListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.myBankAccount(paramView);
        }
    }

    /**
     * Attached to realInfoView.
     */
    public static class RealInfoListener implements View.OnClickListener {
        private ProfileActivity activity;

        public RealInfoListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.onRealInfo(paramView);
        }
    }

    /**
     * Attached to addressView.
     */
    public static class AddressListener implements View.OnClickListener {
        private ProfileActivity activity;

        public AddressListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.onClickAddress(paramView);
        }
    }

    /**
     * Attached to logoutButton.
     */
    public static class LogoutListener implements View.OnClickListener {
        private ProfileActivity activity;

        public LogoutListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.onClickLogout(paramView);
        }
    }

    /**
     * Attached to aboutView.
     */
    public static class AboutListener implements View.OnClickListener {
        private ProfileActivity activity;

        public AboutListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.onClickAbout(paramView);
        }
    }

    /**
     * Attached to authorizationView.
     */
    public static class AuthorizationCodeListener implements View.OnClickListener {
        private ProfileActivity activity;

        public AuthorizationCodeListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.myAuthorizationCode(paramView);
        }
    }

    /**
     * Attached to avatarContainer, the layout around the avatar, not to ivAvatar itself.
     */
    public static class PhotoChoiceListener implements View.OnClickListener {
        private ProfileActivity activity;

        public PhotoChoiceListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.choicePhotoWrapper(paramView);
        }
    }

    /**
     * Attached to unbindWeChatView.
     */
    public static class UnbindWeChatListener implements View.OnClickListener {
        private ProfileActivity activity;

        public UnbindWeChatListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.unBindWeChat(paramView);
        }
    }

    /**
     * Attached to lostPsdView.
     */
    public static class LostPsdListener implements View.OnClickListener {
        private ProfileActivity activity;

        public LostPsdListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.lostPsd(paramView);
        }
    }

    /**
     * Attached to the updateVersionView layout, so a tap anywhere in that row triggers it.
     */
    public static class UpdateVersionListener implements View.OnClickListener {
        private ProfileActivity activity;

        public UpdateVersionListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.onClickUpdateVersion(paramView);
        }
    }

    /**
     * The only listener shared by several views: nickname, gender and QQ.
     */
    public static class BaseInfoListener implements View.OnClickListener {
        private ProfileActivity activity;

        public BaseInfoListener bind(ProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View paramView) {
            this.activity.updateBaseInfo(paramView);
        }
    }

}
