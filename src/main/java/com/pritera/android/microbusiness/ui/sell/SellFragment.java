/*
 * Drives the seller home tab: order counts per status, the month's sales total and an activation
 * banner. Its click handlers log an analytics event and open the matching order or reward screen.
 * onCreateView fills the view first from cached user and seller statistics, then subscribes to
 * User events on RxBus to keep the banner current. reLoadData fetches fresh statistics from the
 * server, caches them and updates the view. The view model holds the sales total as an
 * ObservableDouble and can be put in a Parcel through its Parceler wrapper.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SellBottomBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.SellerOrderStatics;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.order.OrderViewPagerActivity;
import com.pritera.android.microbusiness.ui.order.OtherOrdersActivity;
import com.pritera.android.microbusiness.ui.order.SearchOrderActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

import org.parceler.Parcel;

public class SellFragment
        extends BaseFragment
        implements View.OnClickListener {

    private String tag = "SellFragment";
    private SellBottomBinding binding;
    /**
     * Null until onCreateView runs; reLoadData and updateOrderStatics return early in that case.
     */
    public RefreshUserViewModel viewModel;
    /**
     * Captured in onCreateView and used later to start activities from the click handlers.
     */
    private Context context;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sell_2, container, false);

        viewModel = new RefreshUserViewModel();
        context = getContext();
        binding.setRefreshUserViewModel(viewModel);
        binding.setSellFragment(this);
        // Cached values show right away. The user passed here must not be null, since
        // updateActivateStatus reads its fields directly.
        updateActivateStatus(DataManager.getInstance().getLocalData().getUser());
        updateOrderStatics(DataManager.getInstance().getLocalData().getSellerStatics());
        // The subscription goes into mCompositeDisposable along with the network requests.
        subscribeUser();
        return binding.getRoot();
    }

    @Override
    public void reLoadData() {
        // Skips the request when the view has not been created, since the result would have
        // nothing to bind to.
        if (viewModel == null) {
            return;
        }

        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getMainService().sellerOrderStatics(),
                new NextCallback<Response<SellerOrderStatics>>() {
                    @Override
                    public void onNext(Response<SellerOrderStatics> sellerOrderStaticsResponse) {
                        if (sellerOrderStaticsResponse.result != null) {
                            // The result is saved before the update so the next onCreateView
                            // starts from these counts.
                            DataManager.getInstance().getLocalData().saveSellerStatics(sellerOrderStaticsResponse.result);
                            updateOrderStatics(sellerOrderStaticsResponse.result);
                        }
                    }
                }
        ));
    }

    private void subscribeUser() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(User.class, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                updateActivateStatus(user);
            }
        }));
    }

    private void updateOrderStatics(SellerOrderStatics orderStatics) {
        if (viewModel == null) {
            return;
        }
        // With null statics the counts and total stay as they were, but the view model is still
        // rebound.
        if (orderStatics != null) {
            binding.orderStatus.setPayCount(orderStatics.sellerWaitPayOrderCnt);
            binding.orderStatus.setDeliverCount(orderStatics.sellerWaitShipOrderCnt);
            binding.orderStatus.setDeliveredCount(orderStatics.sellerHasShipOrderCnt);
            binding.orderStatus.setReceivedCount(orderStatics.sellerHasReceivedOrderCnt);
            viewModel.monthlySaleMoney.set(orderStatics.monthlySaleMoney);
        }
        binding.setRefreshUserViewModel(viewModel);
    }

    /**
     * These handlers take a View so the layout bound through setSellFragment can call them on
     * click.
     */
    public void onAllOrdersClick(final View view) {
        StatService.trackCustomEvent(
                getContext(),
                "saleclickallorders",
                "ok"
        );
        Intent intent = new Intent(context, SearchOrderActivity.class);
        intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Sell);
        context.startActivity(intent);
    }

    /**
     * 更新激活状态
     */
    public void updateActivateStatus(User user) {
        // Status 4 hides the banner; any other status shows it with the status text.
        if (user.activateStatus==4){
            binding.linearLayout.setVisibility(View.GONE);
        }else {
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.btnActivate.setText(user.getActivateStatusString());
            // Clears any listener from an earlier status so a button whose status changed does not
            // keep its old action.
            binding.btnActivate.setOnClickListener(null);
            switch (user.activateStatus){
                // Status 0 opens the member application page and status 2 the dealer page; other
                // statuses show the text with no action. Only case 0 sets the button visible.
                case 0:
                    binding.btnActivate.setVisibility(View.VISIBLE);
                    binding.btnActivate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The token is read from local data at click time, not from the user
                            // passed in, and appended to the URL.
                            Intent webActivity = KTWebViewActivity.createIntent(getActivity(), "激活会员",
                                    ApiUrls.getMemberApplyLevel1Url() + DataManager.getInstance().getLocalData().getUser().token);

                            startActivity(webActivity);
                        }
                    });

                    break;
                case 2:
                    binding.btnActivate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent webActivity = KTWebViewActivity.createIntent(getActivity(), "激活经销商",
                                    ApiUrls.getMemberApplyLevel2Url() + DataManager.getInstance().getLocalData().getUser().token);
                            startActivity(webActivity);
                        }
                    });
                    break;
            }
        }

    }

    public void onErrorOrdersClick(final View view) {
        StatService.trackCustomEvent(
                getContext(),
                "saleclickerrororders",
                "ok"
        );
        Intent intent = new Intent(getContext(), OtherOrdersActivity.class);
        intent.putExtra("EXTRA_KEY_BOOLEAN", true);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ErrorOrders);
        startActivity(intent);
    }

    public void onClosedOrdersClick(final View view) {
        StatService.trackCustomEvent(
                getContext(),
                "saleclickclosedorders",
                "ok"
        );
        Intent intent = new Intent(getContext(), OtherOrdersActivity.class);
        intent.putExtra("EXTRA_KEY_BOOLEAN", true);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ClosedOrders);
        startActivity(intent);

    }

    public void onGradeClick(View view) {
        StatService.trackCustomEvent(
                getContext(),
                "saleclickmygrade",
                "ok"
        );
        // The grade entry opens the two reward tabs of RebateActivity.
        Intent intent = new Intent(context, RebateActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // Order status entries carry their Order.OrderType as the view tag; views with any other
        // tag are ignored.
        Object o = v.getTag();
        if (o instanceof Order.OrderType) {
            Order.OrderType type = (Order.OrderType) o;
            if (type == Order.OrderType.OrderListTypePay) {
                StatService.trackCustomEvent(
                        getContext(),
                        "saleclickreceipted",
                        "ok"
                );
            } else if (type == Order.OrderType.OrderListTypeDeliver) {
                StatService.trackCustomEvent(
                        getContext(),
                        "saleclickwaitship",
                        "ok"
                );
            } else if (type == Order.OrderType.OrderListTypeDelivered) {
                StatService.trackCustomEvent(
                        getContext(),
                        "saleclickshipped",
                        "ok"
                );
            } else if (type == Order.OrderType.OrderListTypeReceived) {
                StatService.trackCustomEvent(
                        getContext(),
                        "saleclickrecevied",
                        "ok"
                );
            }
            // Each of the four listed types logs its own event first, but any OrderType, listed or
            // not, then opens the order pager on that type.
            OrderViewPagerActivity.start(context, Boolean.valueOf(true), (Order.OrderType) o);
        }
    }

    /**
     * Parceler reads and writes the public field through
     * SellFragment$RefreshUserViewModel$$Parcelable, which also relies on the no-argument
     * constructor.
     */
    @Parcel
    public static class RefreshUserViewModel extends BaseViewModel {
        public ObservableDouble monthlySaleMoney = new ObservableDouble();
    }
}
