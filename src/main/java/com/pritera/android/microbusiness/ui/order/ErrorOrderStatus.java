/*
 * Detail screen for an order in the error state, with one action chosen by the EXTRA_KEY_BOOLEAN
 * extra. When the extra is true the action restores the order to awaiting shipment; otherwise it
 * cancels it. The button opens a confirm dialog, then submitOrderAction sends the matching
 * request, posts a TextEvent with the order id and closes the screen.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SixPayOrderBaseBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.TextEvent;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class ErrorOrderStatus extends OrderDetailBaseActivity {
    private SixPayOrderBaseBinding footerBinding;
    /**
     * Copy of the boolean extra taken in onCreate; it picks the button label and the dialog text.
     */
    boolean isWaitShip;

    @Override
    public int getOrderType() {
        // Same extra as isWaitShip: true gives type 1, absent or false gives 0.
        if (getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isWaitShip = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);
        // The two labels mean restore order and cancel order respectively.
        binding.tvCancelOrder.setText(isWaitShip ? "恢复订单" : "取消订单");
        binding.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(orderId);
            }
        });
    }

    @Override
    public View createFooterView() {
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_order_status6, null, false);
        return footerBinding.getRoot();
    }

    @Override
    public void fillOrder(Order order) {
        // The action button is made visible only once an order has been filled in.
        binding.tvCancelOrder.setVisibility(View.VISIBLE);
        footerBinding.setOrder(order);
        footerBinding.sixPayVouchers.showVouchers(new ArrayList<>(order.payimages), true);
    }

    private void showConfirmDialog(String orderId) {
        new ConfirmDialogPresenter(this)
                .showDialog(isWaitShip ? "是否将订单恢复为待发货订单" : "是否取消该订单",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitOrderAction(orderId);
                            }
                        }, null);
    }

    private void submitOrderAction(final String orderId) {
        // Reads the extra again instead of isWaitShip; both come from the same intent, so they
        // agree. True calls makeToWaitShipOrder, false calls cancelErrorOrder.
        Flowable<Response<Object>> observable = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false) ?
                ApiServices.getMainService().makeToWaitShipOrder(orderId) :
                ApiServices.getMainService().cancelErrorOrder(orderId);
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, observable, new NextCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> objectResponse) {
                ToastUtils.showToast(ErrorOrderStatus.this, objectResponse.errorMsg);
                // After the server message is shown, listeners receive the order id through a
                // TextEvent, and finish closes the screen.
                RxBus.getInstance().post(new TextEvent(orderId));
                finish();
            }
        }));
    }
}
