/*
 * Binds the user-center screen: a view model's observable user supplies the name, phone, avatar,
 * dealer level and credit. A click handler is spread over nine listener objects and also handed to
 * the included order-status binding. Setters and observed changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots the bits, rereads the user when the user, view-model
 * or full bit is set, and rewires listeners when the handler or full bit is set. It always ends by
 * running the child binding. invalidateAll and hasPendingBindings extend to the child, so both
 * rebind and report pending work together.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.pritera.android.microbusiness.ui.RefreshUserFragment;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.viewmodel.MineClickListener;

public class UserCenterBinding extends UserCenterBaseBinding {

    /**
     * The include table is sized for all 25 slots; the include_order_status_buyer layout sits
     * inside the view at slot 1, and its binding is placed at slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[]{"include_order_status_buyer"}, new int[]{16},
                new int[]{R.layout.include_order_status_buyer});
        // Slots 17 to 24 are found by these ids; slots 0 to 15 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.accumulate_integral, 18);
        sViewsWithIds.put(R.id.tv_feedback, 19);
        sViewsWithIds.put(R.id.tv_setting, 20);
        sViewsWithIds.put(R.id.tv_line_service, 21);
        sViewsWithIds.put(R.id.btnActivate, 22);
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 23);
        sViewsWithIds.put(R.id.toolbar_title, 24);
    }

    // views
    private final ImageView arrowImage;
    private final RelativeLayout mainLayout;
    private final LinearLayout orderLayout;
    private final RelativeLayout couponLayout;
    private final RelativeLayout settingLayout;
    private final RelativeLayout feedbackLayout;
    private final RelativeLayout lineServiceLayout;
    private final RelativeLayout profileLayout;
    private final LinearLayout balanceLayout;
    private final RelativeLayout accumulateLayout;
    /**
     * Separate from the inherited creditText: this is the tagged view at slot 7 that shows the
     * user's credit.
     */
    private final TextView creditText2;
    private final LinearLayout inviteLayout;
    
    // listeners
    private SettingClickListener mSettingListener;
    /**
     * Each listener object is created on first need in executeBindings and kept, then rebound to
     * whichever handler is current.
     */
    private ViewCouponsClickListener mCouponsListener;
    private ViewOrdersClickListener mOrdersListener;
    private LineServiceClickListener mLineServiceListener;
    private FeedbackClickListener mFeedbackListener;
    private ScrollClickListener mScrollListener;
    private ActivateClickListener mActivateListener;
    private AccumulateClickListener mAccumulateListener;
    private ViewProfileClickListener mProfileListener;

    // dirty flag
    private long mDirtyFlags = -1;

    public UserCenterBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private UserCenterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three observable slots: 0 the user field, 1 the order-status child, 2 the view model.
        // The casts are fixed slot positions whose order must match the base constructor's
        // parameter order.
        super(bindingComponent, root, 3
                , (TextView) bindings[18]
                , (Button) bindings[22]
                , (TextView) bindings[9]
                , (SimpleDraweeView) bindings[3]
                , (BaseOrderBinding) bindings[16]
                , (MyScrollView) bindings[17]
                , (FrameLayout) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
);
        // Every tagged slot from 0 to 15 is captured and has its tag cleared, whether this class
        // or the base holds the view.
        this.arrowImage = (ImageView) bindings[15];
        this.arrowImage.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[6];
        this.balanceLayout.setTag(null);
        this.creditText2 = (TextView) bindings[7];
        this.creditText2.setTag(null);
        this.dealerLevelText.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[8];
        this.inviteLayout.setTag(null);
        this.accumulateLayout = (RelativeLayout) bindings[2];
        this.accumulateLayout.setTag(null);
        this.avatar.setTag(null);
        this.couponLayout = (RelativeLayout) bindings[10];
        this.couponLayout.setTag(null);
        this.feedbackLayout = (RelativeLayout) bindings[12];
        this.feedbackLayout.setTag(null);
        this.lineServiceLayout = (RelativeLayout) bindings[13];
        this.lineServiceLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.nameText.setTag(null);
        this.orderLayout = (LinearLayout) bindings[1];
        this.orderLayout.setTag(null);
        this.phoneText.setTag(null);
        this.profileLayout = (RelativeLayout) bindings[14];
        this.profileLayout.setTag(null);
        this.settingLayout = (RelativeLayout) bindings[11];
        this.settingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeUser((ObservableField<User>) object, fieldId);
            }
            case 1: {
                // The order status child sets bit 0x2, but no mask in executeBindings() tests 0x2, so its
                // changes do not redo this binding's views.
                return onChangeOrderStatus((BaseOrderBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewModel((RefreshUserFragment.RefreshUserViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the user field dirty with bit 0x1; any other id returns false.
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
    private boolean onChangeOrderStatus(BaseOrderBinding OrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, the same bit setViewModel uses, so a notified view model and a newly set one both
     * cause the user to be reread.
     */
    private boolean onChangeViewModel(RefreshUserFragment.RefreshUserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final RefreshUserFragment.RefreshUserViewModel ViewModel) {
        // Registering the new view model in slot 2 before storing it moves observation off the old
        // instance.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHandler(final MineClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x8 lies in mask 0x18 but not in 0x15, so a new handler rewires the listeners
            // and the child without rereading user data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    /**
     * Bits are 0x1 user field, 0x2 order-status child, 0x4 view model, 0x8 handler and 0x10 full
     * rebind. Mask 0x18 is handler or full; mask 0x15 is user, view model or full. The
     * constructor's invalidateAll sets 0x10, which matches both, so the first pass sets every text
     * and listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final MineClickListener Handler = this.handler;
        java.lang.String OtherVmUserNotDealerLevelName = null;
        java.lang.String viewModelUser = null;
        android.view.View.OnClickListener handlerC = null;
        android.view.View.OnClickListener handlerE = null;
        android.view.View.OnClickListener handlerA = null;
        java.lang.String viewModelUserGetPhone = null;
        android.view.View.OnClickListener handlerH = null;
        android.view.View.OnClickListener handlerI = null;
        android.view.View.OnClickListener handlerD = null;
        java.lang.String OtherVmUserNickName = null;
        android.view.View.OnClickListener handlerB = null;
        android.view.View.OnClickListener handlerF = null;
        java.lang.String OtherVmUserHead = null;
        final RefreshUserFragment.RefreshUserViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener handlerG = null;
        com.pritera.android.microbusiness.data.model.User viewModelUserGet = null;
        android.databinding.ObservableField<com.pritera.android.microbusiness.data.model.User> viewModelUser2 = null;

        if ((dirtyFlags & 0x18L) != 0) {

            // With a null handler all nine listener locals stay null, and every setOnClickListener
            // below clears its view's click action.
            if (Handler != null) {
                if (mScrollListener == null) {
                    mScrollListener = new ScrollClickListener();
                }
                handlerC = mScrollListener.bind(Handler);

                if (mActivateListener == null) {
                    mActivateListener = new ActivateClickListener();
                }
                handlerE = mActivateListener.bind(Handler);

                if (mOrdersListener == null) {
                    mOrdersListener = new ViewOrdersClickListener();
                }
                handlerA = mOrdersListener.bind(Handler);

                if (mSettingListener == null) {
                    mSettingListener = new SettingClickListener();
                }
                handlerB = mSettingListener.bind(Handler);

                if (mFeedbackListener == null) {
                    mFeedbackListener = new FeedbackClickListener();
                }
                handlerD = mFeedbackListener.bind(Handler);

                if (mLineServiceListener == null) {
                    mLineServiceListener = new LineServiceClickListener();
                }
                handlerF = mLineServiceListener.bind(Handler);

                if (mCouponsListener == null) {
                    mCouponsListener = new ViewCouponsClickListener();
                }
                handlerG = mCouponsListener.bind(Handler);

                if (mProfileListener == null) {
                    mProfileListener = new ViewProfileClickListener();
                }
                handlerH = mProfileListener.bind(Handler);

                if (mAccumulateListener == null) {
                    mAccumulateListener = new AccumulateClickListener();
                }
                handlerI = mAccumulateListener.bind(Handler);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser2 = viewModel.user;
                }
                // Rerun on every user pass so slot 0 watches the field of the current view model;
                // set() on it then reaches onChangeUser.
                updateRegistration(0, viewModelUser2);


                if (viewModelUser2 != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser2.get();
                }


                // Credit defaults to 0 when there is no user, so the credit text then reads "0"
                // instead of staying empty; a credit of 150 becomes "150".
                int userCredit = 0;
                if (viewModelUserGet != null) {
                    // read viewModel.user.get().phone
                    viewModelUserGetPhone = viewModelUserGet.phone;
                    // read viewModel.user.get().notDealerLevelName
                    OtherVmUserNotDealerLevelName = viewModelUserGet.notDealerLevelName;
                    // read viewModel.user.get().credit
                    userCredit = viewModelUserGet.credit;
                    // read viewModel.user.get().nickName
                    OtherVmUserNickName = viewModelUserGet.nickName;
                    // read viewModel.user.get().head
                    OtherVmUserHead = viewModelUserGet.head;
                }


                // read ("") + (viewModel.user.get().credit)
                viewModelUser = "" + userCredit;
        }

        if ((dirtyFlags & 0x15L) != 0) {

            // The credit string goes to creditText2 and the level name to dealerLevelText; the
            // other strings stay null when any link in the chain is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditText2, viewModelUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealerLevelText, OtherVmUserNotDealerLevelName);
            SiBuBindingAdapter.showCircleViewUrl(this.avatar, OtherVmUserHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, OtherVmUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelUserGetPhone);
        }
        // The listeners and the child's handler are reapplied under the same mask, so a handler
        // change reaches all of them in one pass.
        if ((dirtyFlags & 0x18L) != 0) {

            this.arrowImage.setOnClickListener(handlerC);
            this.balanceLayout.setOnClickListener(handlerA);
            this.couponLayout.setOnClickListener(handlerI);
            this.feedbackLayout.setOnClickListener(handlerB);
            this.inviteLayout.setOnClickListener(handlerF);
            this.lineServiceLayout.setOnClickListener(handlerH);
            // The child gets the handler itself, null included, rather than a listener object.
            this.orderStatusView.setClickHandler(Handler);
            this.accumulateLayout.setOnClickListener(handlerE);
            this.profileLayout.setOnClickListener(handlerD);
            this.settingLayout.setOnClickListener(handlerG);
        }
        // Outside any mask, so the child flushes its own pending work on every pass of this
        // binding, after it has received the handler above.
        executeBindingsOn(this.orderStatusView);
    }
    // Listener Stub Implementations

    public static class ScrollClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        /**
         * Returns null for a null handler, leaving the view without a click action, and otherwise
         * returns this with the new target; each listener class below binds the same way.
         */
        public ScrollClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            ScrollClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on arrowImage; forwards the clicked view to openUpgradeRule.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openUpgradeRule(arg0);

        }
    }
    public static class AccumulateClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public AccumulateClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            AccumulateClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on couponLayout; forwards the clicked view to openCreditDetail.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openCreditDetail(arg0);

        }
    }
    public static class LineServiceClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public LineServiceClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            LineServiceClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on inviteLayout; forwards the clicked view to openCustomerService.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openCustomerService(arg0);

        }
    }
    public static class ViewProfileClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public ViewProfileClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            ViewProfileClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on lineServiceLayout; forwards the clicked view to openProfile.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openProfile(arg0);

        }
    }
    public static class ActivateClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public ActivateClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            ActivateClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on accumulateLayout; forwards the clicked view to checkIn2.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.checkIn2(arg0);

        }
    }
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public FeedbackClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            FeedbackClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on profileLayout; forwards the clicked view to openFeedback.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openFeedback(arg0);

        }
    }
    public static class ViewOrdersClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public ViewOrdersClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            ViewOrdersClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on balanceLayout; forwards the clicked view to openSearchOrder.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openSearchOrder(arg0);

        }
    }
    public static class ViewCouponsClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public ViewCouponsClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            ViewCouponsClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on settingLayout; forwards the clicked view to openErrorOrders.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openErrorOrders(arg0);

        }
    }
    public static class SettingClickListener implements android.view.View.OnClickListener{
        private MineClickListener Handler;

        public SettingClickListener bind(MineClickListener Handler) {
            this.Handler = Handler;
            @SuppressWarnings("ConstantConditions")
            SettingClickListener listener = (Handler == null) ? null : this;
            return listener;
        }

        /**
         * Installed on feedbackLayout; forwards the clicked view to openClosedOrders.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.Handler.openClosedOrders(arg0);

        }
    }

    /**
     * Resets to the full-rebind bit 0x10 and invalidates the child as well, because
     * executeBindings only runs the child's pending work and never marks it dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        orderStatusView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the child counts too, so a caller waiting on this binding also waits for the
     * order-status layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderStatusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
