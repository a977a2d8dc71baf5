/*
 * Drives the personal "me" page: it fills a data-bound view model with the stored user and order
 * counts, refreshes both from the server, and routes each menu tap to its screen while logging a
 * StatService event. onCreateView builds the binding and view model first; updateUser,
 * updateOrderStatics and reLoadData return early while viewModel is null. The user reaches
 * updateUser by three paths: local storage at creation, the refresh request, and User events
 * posted on RxBus. The cloud warehouse entry appears only when the server answers true, and the
 * first answer is cached in cloudWarehouseResponse. All subscriptions go into
 * mCompositeDisposable.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.FragmentMeBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.BuyerOrderStatics;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Help;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.cloudwarehouse.MyCloudWarehouseActivity;
import com.pritera.android.microbusiness.ui.crm.CustomerMainActivity;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserActivity;
import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;
import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserActivity;
import com.pritera.android.microbusiness.ui.order.OrderViewPagerActivity;
import com.pritera.android.microbusiness.ui.order.OtherOrdersActivity;
import com.pritera.android.microbusiness.ui.order.SearchOrderActivity;
import com.pritera.android.microbusiness.ui.sell.RebateActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

import org.parceler.Parcel;

public class MeFragment extends BaseFragment implements View.OnClickListener, MyScrollView.OnScrollListener {


    @Parcel
    public static class RefreshUserViewModel extends BaseViewModel {
        /**
         * Starts with an empty User so bindings have a non-null object before real data arrives.
         */
        public ObservableField<User> user = new ObservableField<>(new User());
    }

    /**
     * Null until onCreateView; the update methods check it so calls arriving before the view
     * exists are ignored.
     */
    public RefreshUserViewModel viewModel;
    /**
     * Stays null until the warehouse check first answers; after that checkCloudWarehouse only
     * redraws the entry from it, so the answer is cached for this fragment.
     */
    private Response<Boolean> cloudWarehouseResponse;
    private FragmentMeBinding binding;


    private void subscribeUserChanges()
    {
        // Any User posted on RxBus updates this page; the disposable joins the other subscriptions
        // in mCompositeDisposable.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(User.class, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                updateUser(user);
            }
        }));
    }
    private View createCloudWarehouseView()
    {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with a null parent, so layout params are set explicitly below to fill the
        // container.
        View view =layoutInflater.inflate(R.layout.view_cloud_warehouse,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyCloudWarehouseActivity.class);
            }
        });
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void refreshUserInfo()
    {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().refresh(), new NextCallback<Response<User>>() {
            @Override
            public void onNext(Response<User> userResponse) {
                // Only a non-null result is stored locally and shown; an empty response leaves the
                // current user as it is.
                if (userResponse.result != null) {
                    DataManager.getInstance().getLocalData().saveUser(userResponse.result);
                    updateUser(userResponse.result);
                }
            }
        }));
    }

    public void checkCloudWarehouse()
    {
            // The first call asks the server; later calls reuse the cached answer and only rebuild
            // the entry.
            if (cloudWarehouseResponse == null) {
                // The answer is applied through this handler, which runs the view work as a
                // message on the looper of the thread that created it.
                final Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // This field was set in onNext just before the message was sent.
                        Boolean isProxy = cloudWarehouseResponse.result;
                        View view = null;
                        // Only an explicit true adds the entry; null or false leaves the container
                        // empty after removeAllViews.
                        if (isProxy != null && isProxy) {
                            view = createCloudWarehouseView();
                        }
                        // Clearing first keeps repeated checks from stacking several entries.
                        binding.cloudWarehouseContainer.removeAllViews();
                        if (view != null)
                            binding.cloudWarehouseContainer.addView(view);
                    }
                };
                //发送一个http请求到服务器检查用户是否是云仓代理

                mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().cloudWarehouseAuthentication(), new NextCallback<Response<Boolean>>() {
                    @Override
                    public void onNext(Response<Boolean> response) {
                        cloudWarehouseResponse = response;
                        Message message = Message.obtain();
                        handler.sendMessage(message);
                    }
                }));

            } else {
                Boolean isProxy = cloudWarehouseResponse.result;
                binding.cloudWarehouseContainer.removeAllViews();
                if (isProxy != null && isProxy)
                    binding.cloudWarehouseContainer.addView(createCloudWarehouseView());
            }
    }

    @Override
    public void onScroll(int scrollY) {
        // 50 dp converted to pixels; at a density of 3 this is 150 px, so the header turns opaque
        // for scrollY from 31 to 150.
        int height = CommonUtil.dpToPx(getActivity(), 50);
        // At or above the top, the header background is fully transparent white.
        if(scrollY <=0)
        {
            binding.headerLayout.setBackgroundColor(Color.argb(0, 255,255,255));
        }
        // Between 31 px and the 50 dp height the header becomes opaque white; outside these ranges
        // neither branch runs and the last colour stays.
        if (scrollY > 30 &&  scrollY <= height) {
            binding.headerLayout.setBackgroundColor(Color.argb(255, 255,255,255));
        }
    }

    public void onMessageClick(View view)
    {
        StatService.trackCustomEvent(getContext(),"msgclicknotice","ok");
        StatService.trackCustomEvent(getContext(),"msgclicksysnotice","ok");

        Intent intent = MessageNotiyActivity.createIntent(getActivity());
        startActivity(intent);
    }

    public void updateOrderStatics(BuyerOrderStatics orderStatics) {
        // Ignored until onCreateView has made the view model.
        if (viewModel == null)
            return;

        // A null statistics object skips the counts but still rebinds the view model.
        if (orderStatics != null) {
            binding.orderStatusInclude.setOrderCount(orderStatics.buyerWaitCheckOrderCnt);
            binding.orderStatusInclude.setPayCount(orderStatics.buyerWaitPayOrderCnt);
            binding.orderStatusInclude.setDeliverCount(orderStatics.buyerWaitShipOrderCnt);
            binding.orderStatusInclude.setDeliveredCount(orderStatics.buyerHasShipOrderCnt);
            binding.orderStatusInclude.setReceivedCount(orderStatics.buyerHasReceivedOrderCnt);
        }
        binding.setViewModel(viewModel);

    }

    public void updateUser(User user) {

        if (viewModel == null)
            return;
        viewModel.user.set(user);
        // notifyChange refreshes every binding on the model, not only the user field.
        viewModel.notifyChange();


    }

    public void onEditProfileClick(View view) {

        StatService.trackCustomEvent(this.getContext(), "myclickedit", "ok");
        startActivity(ProfileActivity.class);
    }

    public void onIntegrationClick(View view) {

        StatService.trackCustomEvent(this.getContext(), "myclickintergration", "ok");
        startActivity(CreditDetailActivity.class);
    }

    public void onPartnerClick(View view) {

        StatService.trackCustomEvent(this.getContext(), "myclickmypartner", "ok");
        Intent intent = ChildUserActivity.newIntent(getActivity());
        startActivity(intent);
    }

    public void onReferrerClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickinvite", "ok");
        startActivity(ReferrerUserActivity.newIntent(getActivity()));
    }


    public void onCustomerClick(View view) {
        startActivity(CustomerMainActivity.class);
    }


    public void onQuestionClick(View view) {

        StatService.trackCustomEvent(this.getContext(), "myclicknormalquestion", "ok");
        startActivity(QuestionCategoryActivity.class);
    }

    public void onOnlineServiceClick(View view) {

        StatService.trackCustomEvent(this.getContext(), "myclickonlineservice", "ok");
        startActivity(CustomerServiceActivity.class);
    }

    public void onGradeClick(View view) {

        StatService.trackCustomEvent(this.getContext(), "myclickmygrade", "ok");

        String achievementUrl = ApiUrls.getAchievementUrl();
        String title = "我的业绩";

        startActivity(KTWebViewActivity.createIntent(getContext(),title,achievementUrl));

    }

    public void onInvitePartnerClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickinvitepartner", "ok");
        startActivity(InviteUserActivity.newIntent(getActivity()));
    }

    public void onFeedbackClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickfeedback", "ok");
        startActivity(FeedbackComplainActivity.class);
    }

    public void onAllOrdersClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickallorders", "ok");
        Intent intent = new Intent(getContext(), SearchOrderActivity.class);
        // Opens order search for buy-side orders.
        intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Buy);
        startActivity(intent);
    }

    public void onSaleGradeClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "saleclickmygrade", "ok");
        Intent intent = new Intent(getContext(), RebateActivity.class);
        startActivity(intent);
    }

    public void onDataCenterClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickdatacenter", "ok");
        String dataCenterUrl = ApiUrls.getDataCenterUrl();
        String title = "数据中心";
        startActivity(KTWebViewActivity.createIntent(getContext(),title,dataCenterUrl));
    }

    public void onRankClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickrank", "ok");
        mCompositeDisposable.add(RxUtils.subscribeWithContext(getContext(), ApiServices.getChannelService().upgradeRule(), new NextCallback<Response<Help>>() {
            @Override
            public void onNext(Response<Help> helpResponse) {
                // A null result opens nothing; the rule content is shown in the web view under the
                // title "升级规则".
                if (helpResponse.result != null)
                    KTWebViewActivity.launch(MeFragment.this.getContext(), "升级规则", helpResponse.result.content);
            }
        }));

    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only views tagged with an Order.OrderType react. Each of the four listed types logs its
        // own event, and every tagged type then opens the order pager with that type.
        if (tag instanceof Order.OrderType) {
            Order.OrderType orderType = (Order.OrderType) tag;
            if(orderType == Order.OrderType.OrderListTypePay)
            {
                StatService.trackCustomEvent(this.getContext(), "myclickreceviped", "ok");

            }
            else if(orderType == Order.OrderType.OrderListTypeDeliver)
            {
                StatService.trackCustomEvent(this.getContext(), "myclickwaitship", "ok");
            }
            else if(orderType == Order.OrderType.OrderListTypeDelivered)
            {
                StatService.trackCustomEvent(this.getContext(), "myclickshipped", "ok");
            }
            else if(orderType == Order.OrderType.OrderListTypeReceived)
            {
                StatService.trackCustomEvent(this.getContext(), "myclickrecevied", "ok");
            }
            OrderViewPagerActivity.start(getContext(), false, orderType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_2, container, false);
        viewModel = new RefreshUserViewModel();
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // This fragment receives the scroll callbacks that change the header background.
        binding.scrollView.setOnScrollListener(this);
        // Stored data is shown at once, before any network refresh.
        updateUser(DataManager.getInstance().getLocalData().getUser());
        updateOrderStatics(DataManager.getInstance().getLocalData().getBuyerStatics());
        // Also sends the first cloud warehouse request.
        checkCloudWarehouse();
        subscribeUserChanges();
        return binding.getRoot();
    }

    public void onCheckInClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickcheckin", "ok");
        mCompositeDisposable.add(RxUtils.subscribeWithContext(getContext(),
                ApiServices.getMainService().checkIn(new JsonObject()), new NextCallback<Response<Integer>>() {
                    @Override
                    public void onNext(Response<Integer> response) {
                        // The server message is shown as is, and then the user is fetched again so
                        // the page reflects the check-in.
                        ToastUtils.showToast(MeFragment.this.getContext(), response.errorMsg);
                        refreshUserInfo();
                    }
                }));
    }

    public void onErrorOrdersClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickerrororders", "ok");
        Intent intent = new Intent(getContext(), OtherOrdersActivity.class);
        // Error and closed order lists share OtherOrdersActivity and differ only in the message
        // type extra.
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ErrorOrders);
        startActivity(intent);
    }

    public void onCloseOrdersClick(View view) {
        StatService.trackCustomEvent(this.getContext(), "myclickcloseorders", "ok");
        Intent intent = new Intent(getContext(), OtherOrdersActivity.class);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ClosedOrders);
        startActivity(intent);
    }

    @Override
    public void reLoadData() {
        // Before onCreateView there is nothing to refresh into.
        if (viewModel == null)
            return;

        refreshUserInfo();

        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().buyerOrderStatics(), new NextCallback<Response<BuyerOrderStatics>>() {
            @Override
            public void onNext(Response<BuyerOrderStatics> orderStaticsResponse) {
                if (orderStaticsResponse.result != null) {
                    // Saved locally first, so the next onCreateView starts from these counts.
                    DataManager.getInstance().getLocalData().saveBuyerStatics(orderStaticsResponse.result);
                    updateOrderStatics(orderStaticsResponse.result);
                }
            }
        }));

        // Once an answer is cached this only redraws the entry, with no new request.
        checkCloudWarehouse();


    }

    public void onMoreServiceClick(View view) {

        startActivity(MoreServiceActivity.class);
    }


}
