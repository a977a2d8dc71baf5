/*
 * Binds a user-center layout to a MeFragment and its RefreshUserViewModel. The constructor maps 30
 * views from the inflated tree, keeps those the base class does not hold, and marks everything
 * dirty. Observable changes arrive through onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings later takes and clears those bits, then wires click listeners that forward to
 * the fragment, copies User fields into text and image views, or both, depending on which bits are
 * set. The included order-status binding is invalidated, queried and executed together with this
 * one, so both rebind in the same pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.view.MyScrollView;

public class UserCenterBinding2 extends MeFragmentBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 (the top LinearLayout) holds one included layout, whose binding lands in slot 21.
    // mapBindings uses this entry to build a child binding there instead of storing a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(1, new String[]{"include_order_status_buyer"}, new int[]{21}, new int[]{R.layout.include_order_status_buyer});
    // These views have an id but no binding expression, and each id is sent to a fixed slot from
    // 22 to 29 of the array mapBindings fills. The toolbar is looked up by the id from the picture
    // library's R class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 22);
    sViewsWithIds.put(R.id.tvLevelDetail, 23);
    sViewsWithIds.put(R.id.accumulate_integral, 24);
    sViewsWithIds.put(R.id.tv_feedback, 25);
    sViewsWithIds.put(R.id.tv_my_partner, 26);
    sViewsWithIds.put(R.id.relativeLayout6, 27);
    sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 28);
    sViewsWithIds.put(R.id.toolbar_title, 29);
  }
  
  // views
  private final RelativeLayout mRootLayout;
  private final LinearLayout mTopLayout;
  private final TextView mBalanceText;
  private final RelativeLayout mOrdersLayout;
  private final RelativeLayout mWalletLayout;
  private final RelativeLayout mCreditLayout;
  private final RelativeLayout mShareLayout;
  private final RelativeLayout mSettingsLayout;
  private final RelativeLayout mPartnerLayout;
  private final RelativeLayout mProfileLayout;
  private final RelativeLayout mInviteLayout;
  private final ImageView mAvatarView;
  private final ImageView mLevelIcon;
  private final LinearLayout mFeedbackLayout;
  private final TextView mCreditText;
  private final LinearLayout mMessageLayout;
  // variables
  private OrdersClickListener mOrdersListener;
  private WalletClickListener mWalletListener;
  private CreditClickListener mCreditListener;
  private ShareClickListener mShareListener;
  private InviteClickListener mInviteListener;
  private ProfileClickListener mProfileListener;
  private SettingsClickListener mSettingsListener;
  private MessageClickListener mMessageListener;
  private AvatarClickListener mAvatarListener;
  private LevelClickListener mLevelListener;
  private PartnerClickListener mPartnerListener;
  private FeedbackClickListener mFeedbackListener;
  /**
   * Bits of pending work: 0x1 means the user field changed, 0x2 the include changed, 0x4 the view
   * model changed, and 0x20 is a full rebind from invalidateAll. 0x10 is tested together with 0x20
   * by the listener block. The -1 start value is replaced with 0x20 once the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public UserCenterBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a 30-slot array using sIncludes and sViewsWithIds, then
    // hands it to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private UserCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields match the three cases of onFieldChange. Every slot is cast by its
    // position in the layout, so these indices must change if that order changes.
    super(bindingComponent, root, 3
        , (TextView) bindings[24]
        , (Button) bindings[19]
        , (TextView) bindings[11]
        , (SimpleDraweeView) bindings[3]
        , (BaseOrderBinding) bindings[21]
        , (RelativeLayout) bindings[27]
        , (MyScrollView) bindings[22]
        , (FrameLayout) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[25]
        , (TextView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Clearing the tags removes the markers mapBindings used to find these views, which frees the
    // view tags for other use.
    this.actionButton.setTag(null);
    this.lineServiceText.setTag(null);
    this.avatarImage.setTag(null);
    // These are the views this class keeps beyond those passed to the base class, each read from
    // its fixed slot and untagged right away.
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mTopLayout = (LinearLayout) bindings[1];
    this.mTopLayout.setTag(null);
    this.mBalanceText = (TextView) bindings[10];
    this.mBalanceText.setTag(null);
    this.mOrdersLayout = (RelativeLayout) bindings[12];
    this.mOrdersLayout.setTag(null);
    this.mWalletLayout = (RelativeLayout) bindings[13];
    this.mWalletLayout.setTag(null);
    this.mCreditLayout = (RelativeLayout) bindings[14];
    this.mCreditLayout.setTag(null);
    this.mShareLayout = (RelativeLayout) bindings[15];
    this.mShareLayout.setTag(null);
    this.mSettingsLayout = (RelativeLayout) bindings[16];
    this.mSettingsLayout.setTag(null);
    this.mPartnerLayout = (RelativeLayout) bindings[17];
    this.mPartnerLayout.setTag(null);
    this.mProfileLayout = (RelativeLayout) bindings[18];
    this.mProfileLayout.setTag(null);
    this.mInviteLayout = (RelativeLayout) bindings[2];
    this.mInviteLayout.setTag(null);
    this.mAvatarView = (ImageView) bindings[20];
    this.mAvatarView.setTag(null);
    this.mLevelIcon = (ImageView) bindings[6];
    this.mLevelIcon.setTag(null);
    this.mFeedbackLayout = (LinearLayout) bindings[7];
    this.mFeedbackLayout.setTag(null);
    this.mCreditText = (TextView) bindings[8];
    this.mCreditText.setTag(null);
    this.mMessageLayout = (LinearLayout) bindings[9];
    this.mMessageLayout.setTag(null);
    this.dataCenterText.setTag(null);
    this.upgradeLevelText.setTag(null);
    // setRootTag stores this binding on the root view so it can be found from there. invalidateAll
    // then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    orderStatusInclude.invalidateAll();
    requestRebind();
  }
  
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
   * Field id 0 is the id data binding uses for a change of the whole observable. It sets bit 0x1,
   * so the user block reruns. Any other id returns false, meaning nothing here needs rebinding.
   */
  private boolean onChangeViewModelUser(ObservableField<User> UserInfoObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x2. executeBindings has no block keyed on that bit, but the nonzero flag keeps
   * hasPendingBindings true, and the include is executed at the end of every pass anyway.
   */
  private boolean onChangeOrderStatusInclude(BaseOrderBinding OrderStatusInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 lies inside mask 0x25, so a change of the view model itself makes the next pass
   * re-read its user field.
   */
  private boolean onChangeViewModel(MeFragment.RefreshUserViewModel RefreshUserViewModelViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUser((ObservableField<User>) object, fieldId);
      case 1 :
        return onChangeOrderStatusInclude((BaseOrderBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((MeFragment.RefreshUserViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * This method builds all view state from one snapshot of the flags and from local copies of
   * mFragment and mViewModel. Listeners are picked under mask 0x30 and user values under mask
   * 0x25, then the include is executed.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared inside the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUserLevelName = null;
    java.lang.String viewModelUserRankJavaLangString = null;
    int viewModelUserCredit = 0;
    com.pritera.android.microbusiness.data.model.User viewModelUser = null;
    java.lang.String viewModelUserNickName = null;
    java.lang.String viewModelUserPhone = null;
    com.pritera.android.microbusiness.ui.me.MeFragment fragment = this.mFragment;
    java.lang.String viewModelUserHead = null;
    int viewModelUserRank = 0;
    com.pritera.android.microbusiness.ui.me.MeFragment.RefreshUserViewModel viewModel = this.mViewModel;
    android.databinding.ObservableField<com.pritera.android.microbusiness.data.model.User> viewModelUser1 = null;

    // These all start as null. With a null fragment they stay null, and the 0x30 block below then
    // sets null on every view, which removes its click listener.
    OrdersClickListener fragmentOnInvitePartnerClickAndroidViewViewOnClickListener = null;
    WalletClickListener fragmentOnErrorOrdersClickAndroidViewViewOnClickListener = null;
    CreditClickListener fragmentOnReferrerClickAndroidViewViewOnClickListener = null;
    ShareClickListener fragmentOnCustomerClickAndroidViewViewOnClickListener = null;
    InviteClickListener fragmentOnAllOrdersClickAndroidViewViewOnClickListener = null;
    ProfileClickListener fragmentOnEditProfileClickAndroidViewViewOnClickListener = null;
    SettingsClickListener fragmentOnRankClickAndroidViewViewOnClickListener = null;
    AvatarClickListener fragmentOnCheckInClickAndroidViewViewOnClickListener = null;
    LevelClickListener fragmentOnGradeClickAndroidViewViewOnClickListener = null;
    PartnerClickListener fragmentOnIntegrationClickAndroidViewViewOnClickListener = null;
    FeedbackClickListener fragmentOnMoreServiceClickAndroidViewViewOnClickListener = null;
    MessageClickListener fragmentOnMessageClickAndroidViewViewOnClickListener = null;

    // Runs for a full rebind (0x20) or for bit 0x10.
    if ((dirtyFlags & 0x30) != 0) {



        // Each instance forwards to the fragment method named in the comment above its line; for
        // example, mOrdersListener's instance calls onInvitePartnerClick and mSettingsListener's
        // calls onRankClick.
        if (fragment != null) {
          // read fragment.onCheckInClick(android.view.View)
          fragmentOnCheckInClickAndroidViewViewOnClickListener = (((mAvatarListener == null) ? (mAvatarListener = new AvatarClickListener()) : mAvatarListener).setFragment(fragment));
          // read fragment.onGradeClick(android.view.View)
          fragmentOnGradeClickAndroidViewViewOnClickListener = (((mLevelListener == null) ? (mLevelListener = new LevelClickListener()) : mLevelListener).setFragment(fragment));
          // read fragment.onIntegrationClick(android.view.View)
          fragmentOnIntegrationClickAndroidViewViewOnClickListener = (((mPartnerListener == null) ? (mPartnerListener = new PartnerClickListener()) : mPartnerListener).setFragment(fragment));
          // read fragment.onMoreServiceClick(android.view.View)
          fragmentOnMoreServiceClickAndroidViewViewOnClickListener = (((mFeedbackListener == null) ? (mFeedbackListener = new FeedbackClickListener()) : mFeedbackListener).setFragment(fragment));
          // read fragment.onMessageClick(android.view.View)
          fragmentOnMessageClickAndroidViewViewOnClickListener = (((mMessageListener == null) ? (mMessageListener = new MessageClickListener()) : mMessageListener).setFragment(fragment));
          // read fragment.onRankClick(android.view.View)
          fragmentOnRankClickAndroidViewViewOnClickListener = (((mSettingsListener == null) ? (mSettingsListener = new SettingsClickListener()) : mSettingsListener).setFragment(fragment));
          // read fragment.onAllOrdersClick(android.view.View)
          fragmentOnAllOrdersClickAndroidViewViewOnClickListener = (((mInviteListener == null) ? (mInviteListener = new InviteClickListener()) : mInviteListener).setFragment(fragment));
          // read fragment.onErrorOrdersClick(android.view.View)
          fragmentOnErrorOrdersClickAndroidViewViewOnClickListener = (((mWalletListener == null) ? (mWalletListener = new WalletClickListener()) : mWalletListener).setFragment(fragment));
          // read fragment.onInvitePartnerClick(android.view.View)
          fragmentOnInvitePartnerClickAndroidViewViewOnClickListener = (((mOrdersListener == null) ? (mOrdersListener = new OrdersClickListener()) : mOrdersListener).setFragment(fragment));
          // read fragment.onReferrerClick(android.view.View)
          fragmentOnReferrerClickAndroidViewViewOnClickListener = (((mCreditListener == null) ? (mCreditListener = new CreditClickListener()) : mCreditListener).setFragment(fragment));
          // read fragment.onCustomerClick(android.view.View)
          fragmentOnCustomerClickAndroidViewViewOnClickListener = (((mShareListener == null) ? (mShareListener = new ShareClickListener()) : mShareListener).setFragment(fragment));
          // read fragment.onEditProfileClick(android.view.View)
          fragmentOnEditProfileClickAndroidViewViewOnClickListener = (((mProfileListener == null) ? (mProfileListener = new ProfileClickListener()) : mProfileListener).setFragment(fragment));
        }
    }
    // Mask 0x25 covers a user-field change (0x1), a view-model change (0x4) and a full rebind
    // (0x20).
    if ((dirtyFlags & 0x25) != 0) {



            // read viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {




                // read viewModel.user
                viewModelUser1 = viewModel.user;
        }


        // The current user ObservableField is registered under local slot 0, so its later changes
        // reach onChangeViewModelUser. With a null view model this passes null, which drops any
        // earlier registration.
        updateRegistration(0, viewModelUser1);


        if (viewModelUser1 != null) {
                // read viewModel.user.get()
                viewModelUser = viewModelUser1.get();
        }


        // With no view model or no user, every value keeps its default: null for the strings and 0
        // for credit and rank.
        if (viewModelUser != null) {
            // read viewModel.user.get().levelName
            viewModelUserLevelName = viewModelUser.levelName;
            // read viewModel.user.get().credit
            viewModelUserCredit = viewModelUser.credit;
            // read viewModel.user.get().head
            viewModelUserHead = viewModelUser.head;
            // read viewModel.user.get().rank
            viewModelUserRank = viewModelUser.rank;
            // read viewModel.user.get().nickName
            viewModelUserNickName = viewModelUser.nickName;
            // read viewModel.user.get().phone
            viewModelUserPhone = viewModelUser.phone;
        }


        // The rank is padded with one space on each side, e.g. rank 7 gives " 7 " and a missing
        // user gives " 0 ".
        viewModelUserRankJavaLangString = (" " + viewModelUserRank) + " ";
    }
    // The listeners chosen above are applied. The avatar image and the level icon both get the
    // check-in listener, and the fragment is passed on to the include.
    if ((dirtyFlags & 0x30) != 0) {

      this.actionButton.setOnClickListener(fragmentOnMoreServiceClickAndroidViewViewOnClickListener);
      this.mOrdersLayout.setOnClickListener(fragmentOnAllOrdersClickAndroidViewViewOnClickListener);
      this.mWalletLayout.setOnClickListener(fragmentOnErrorOrdersClickAndroidViewViewOnClickListener);
      this.mCreditLayout.setOnClickListener(fragmentOnGradeClickAndroidViewViewOnClickListener);
      this.mShareLayout.setOnClickListener(fragmentOnCustomerClickAndroidViewViewOnClickListener);
      this.mSettingsLayout.setOnClickListener(fragmentOnRankClickAndroidViewViewOnClickListener);
      this.mPartnerLayout.setOnClickListener(fragmentOnReferrerClickAndroidViewViewOnClickListener);
      this.mProfileLayout.setOnClickListener(fragmentOnInvitePartnerClickAndroidViewViewOnClickListener);
      this.mInviteLayout.setOnClickListener(fragmentOnEditProfileClickAndroidViewViewOnClickListener);
      this.mAvatarView.setOnClickListener(fragmentOnCheckInClickAndroidViewViewOnClickListener);
      this.mLevelIcon.setOnClickListener(fragmentOnCheckInClickAndroidViewViewOnClickListener);
      this.mFeedbackLayout.setOnClickListener(fragmentOnIntegrationClickAndroidViewViewOnClickListener);
      this.mMessageLayout.setOnClickListener(fragmentOnMessageClickAndroidViewViewOnClickListener);
      this.orderStatusInclude.setFragment(fragment);
    }
    if ((dirtyFlags & 0x25) != 0) {

      // The level name, nickname and phone go into base-class text views, and the head URL is
      // drawn by SiBuBindingAdapter.showCircleViewUrl.
      TextViewBindingAdapter.setText(this.lineServiceText, viewModelUserLevelName);
      SiBuBindingAdapter.showCircleViewUrl(this.avatarImage, viewModelUserHead);
      // The padded rank string goes into mBalanceText.
      TextViewBindingAdapter.setText(this.mBalanceText, viewModelUserRankJavaLangString);
      // Credit is turned into text by string concatenation, e.g. 120 becomes "120", and no user
      // gives "0".
      TextViewBindingAdapter.setText(this.mCreditText, ("" + viewModelUserCredit));
      TextViewBindingAdapter.setText(this.dataCenterText, viewModelUserNickName);
      TextViewBindingAdapter.setText(this.upgradeLevelText, viewModelUserPhone);
    }
    // The include's pending bindings run after this binding's own, within the same pass.
    executeBindingsOn(orderStatusInclude);
  }
  // Listener Stub Implementations
  public static class OrdersClickListener implements View.OnClickListener{
    /**
     * This is the fragment each click is forwarded to, here to onInvitePartnerClick.
     */
    private MeFragment fragment;
    /**
     * Stores the fragment and returns this, or null when the fragment is null. The result can
     * therefore go straight to setOnClickListener.
     */
    public OrdersClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Dereferences the stored fragment, so it relies on setFragment having received a non-null
      // one first.
      this.fragment.onInvitePartnerClick(arg0);
    }
  }
  /**
   * Forwards clicks to onErrorOrdersClick; setFragment returns null for a null fragment, as in
   * every stub here.
   */
  public static class WalletClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public WalletClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onErrorOrdersClick(arg0);
    }
  }
  /**
   * Forwards clicks to onReferrerClick and is attached to mPartnerLayout.
   */
  public static class CreditClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public CreditClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onReferrerClick(arg0);
    }
  }
  /**
   * Forwards clicks to onCustomerClick and is attached to mShareLayout.
   */
  public static class ShareClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public ShareClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onCustomerClick(arg0);
    }
  }
  /**
   * Forwards clicks to onAllOrdersClick and is attached to mOrdersLayout.
   */
  public static class InviteClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public InviteClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onAllOrdersClick(arg0);
    }
  }
  /**
   * Forwards clicks to onEditProfileClick and is attached to mInviteLayout.
   */
  public static class ProfileClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public ProfileClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onEditProfileClick(arg0);
    }
  }
  /**
   * Forwards clicks to onRankClick and is attached to mSettingsLayout.
   */
  public static class SettingsClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public SettingsClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onRankClick(arg0);
    }
  }
  /**
   * Forwards clicks to onMessageClick and is attached to mMessageLayout.
   */
  public static class MessageClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public MessageClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onMessageClick(arg0);
    }
  }
  /**
   * Forwards clicks to onCheckInClick. A single instance is shared by mAvatarView and mLevelIcon.
   */
  public static class AvatarClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public AvatarClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onCheckInClick(arg0);
    }
  }
  /**
   * Forwards clicks to onGradeClick and is attached to mCreditLayout.
   */
  public static class LevelClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public LevelClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onGradeClick(arg0);
    }
  }
  /**
   * Forwards clicks to onIntegrationClick and is attached to mFeedbackLayout.
   */
  public static class PartnerClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public PartnerClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onIntegrationClick(arg0);
    }
  }
  /**
   * Forwards clicks to onMoreServiceClick and is attached to the action button.
   */
  public static class FeedbackClickListener implements View.OnClickListener{
    private MeFragment fragment;
    public FeedbackClickListener setFragment(MeFragment fragment) {
      this.fragment= fragment;
      return this.fragment == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.fragment.onMoreServiceClick(arg0);
    }
  }
}
