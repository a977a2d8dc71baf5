/*
 * Handles taps on the fragment's "mine" screen. Most methods open an activity, either through
 * startPage or through an Intent carrying extras that select which orders to show. openUpgradeRule
 * and checkIn2 call the network instead and add their subscriptions to the fragment's composite
 * disposable. The check-in result also updates the locally stored user. onClick handles views
 * tagged with an order type.
 */
package com.pritera.android.microbusiness.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Help;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.me.ActivateStatusFragment;
import com.pritera.android.microbusiness.ui.me.CreditDetailActivity;
import com.pritera.android.microbusiness.ui.me.CustomerServiceActivity;
import com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity;
import com.pritera.android.microbusiness.ui.me.ProfileActivity;
import com.pritera.android.microbusiness.ui.order.OrderViewPagerActivity;
import com.pritera.android.microbusiness.ui.order.OtherOrdersActivity;
import com.pritera.android.microbusiness.ui.order.SearchOrderActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.Flowable;

public class MineClickListener implements View.OnClickListener  {
    /**
     * Every action depends on this fragment's context or activity, so the fragment must still be
     * attached when a handler runs.
     */
    BaseFragment fragment;

    public MineClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void openProfile(View view) {
        startPage(ProfileActivity.class);
    }

    /**
     * Starts the activity from the fragment's context with a plain Intent and no extras; callers
     * needing extras build their own Intent.
     */
    public void startPage(Class klass) {
        Context context = fragment.getContext();
        context.startActivity(new Intent(context, klass));
    }

    public void openCustomerService(View view) {
        startPage(CustomerServiceActivity.class);
    }

    public void openSearchOrder(View view){
        final Intent intent = new Intent(fragment.getContext(), SearchOrderActivity.class);
        // Search is limited to the Buy trade type.
        intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Buy);
        fragment.startActivity(intent);
    }

    public void openFeedback(View view) {
        startPage(FeedbackComplainActivity.class);
    }

    public void openErrorOrders(View view) {
        final Intent intent = new Intent(fragment.getContext(), OtherOrdersActivity.class);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        // Error and closed orders share OtherOrdersActivity; only this message-type extra differs,
        // and both pass false for the boolean extra.
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ErrorOrders);
        fragment.startActivity(intent);
    }

    public void openClosedOrders(View view) {
        final Intent intent = new Intent(fragment.getContext(), OtherOrdersActivity.class);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ClosedOrders);
        fragment.startActivity(intent);
    }

    public void openCreditDetail(View view) {
        startPage(CreditDetailActivity.class);
    }

    public void openUpgradeRule(View view) {
        final Flowable observable = ApiServices.getChannelService().upgradeRule();
        // The subscription is added to the fragment's composite disposable so it can be disposed
        // along with the fragment's other subscriptions.
        fragment.mCompositeDisposable.add(RxUtils.subscribeWithContext(fragment.getActivity(), observable, new NextCallback<Response<Help>>() {
            @Override
            public void onNext(Response<Help> response) {
                // A null result opens nothing; the response content is passed to the web view as
                // its address or body, titled with the upgrade-rule label.
                if (response.result != null)
                    KTWebViewActivity.launch(fragment.getActivity(), "升级规则", response.result.content);
            }
        }));
    }

    public void checkIn2(View view) {
        // The check-in request is sent with an empty JSON body.
        JsonObject request = new JsonObject();
        final Flowable observable = ApiServices.getMainService().checkIn(request);
        fragment.mCompositeDisposable.add(RxUtils.subscribeWithContext(fragment.getActivity(), observable, new NextCallback<Response<Integer>>() {
            @Override
            public void onNext(Response<Integer> response) {
                // The user is read at response time, so credit is added to the latest stored
                // value.
                final User user = DataManager.getInstance().getLocalData().getUser();
                final Integer amount = response.result;
                if (amount != null) {
                    // The returned amount is added to the stored credit, e.g. credit 120 plus a
                    // result of 5 gives 125, which is saved and shown.
                    user.credit += amount;
                    DataManager.getInstance().getLocalData().saveUser(user);
                    ((ActivateStatusFragment) fragment).refreshUserInfo(user);
                }
                // The server's message is toasted even when no amount is returned.
                ToastUtils.showToast(fragment.getActivity(), response.errorMsg);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        final Object tagObj = v.getTag();
        // Only views whose tag is an OrderType open the order pager, on that tab; taps on views
        // with other tags do nothing.
        if (tagObj instanceof Order.OrderType) {
            final Order.OrderType orderTab = (Order.OrderType) tagObj;
            OrderViewPagerActivity.start(fragment.getContext(), false, orderTab);
        }
    }
}
