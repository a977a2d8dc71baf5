/*
 * Cancels an order after the user confirms in a dialog. Confirming calls orderCancel on the main
 * service, and the subscription is added to the activity's composite disposable. On success it
 * toasts the response's errorMsg text, posts a BuyerCancelOrder event with the order id and type
 * on RxBus so other listeners can react, and finishes the activity only when it is a
 * BuyerOrderStatus2. A null order id returns without showing any dialog.
 */
package com.pritera.android.microbusiness.presenter;

import android.content.DialogInterface;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.BuyerCancelOrder;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.order.BuyerOrderStatus2;
import com.pritera.android.microbusiness.util.ToastUtils;

public class OrderCancelPresenter {
    /**
     * The parameters are final because the dialog and network callbacks read them after this
     * method has returned.
     */
    public static void cancelOrder(final BaseLoadingActivity activity, final String orderId, final Order.OrderType orderType) {
        if (orderId == null) {
            return;
        }
        new ConfirmDialogPresenter(activity).showConfirmDialog("取消订单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.mCompositeDisposable.add(
                        RxUtils.subscribeWithContext(activity,
                                ApiServices.getMainService().orderCancel(orderId, 0),
                                new NextCallback<Response<Object>>() {
                                    @Override
                                    public void onNext(Response<Object> response) {
                                        // The message shown on success is taken from the
                                        // response's errorMsg field.
                                        ToastUtils.showToast(activity, response.errorMsg);
                                        // The event is posted before the activity may finish, so
                                        // subscribers learn of the cancel either way.
                                        RxBus.getInstance().post(new BuyerCancelOrder(orderId, orderType));
                                        if (activity instanceof BuyerOrderStatus2) {
                                            activity.finish();
                                        }
                                    }
                                }));
            }
        });
    }
}
