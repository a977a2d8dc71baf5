/*
 * Detail screen where the buyer confirms receipt of goods. fillOrder shows the order, its payment
 * vouchers and a commit button that appears only when canReceiveGood is nonzero. Pressing it asks
 * for confirmation, calls orderReceive2, posts BuyerConfirmReceived with the order id on RxBus and
 * closes the screen.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderCommitBaseBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.BuyerConfirmReceived;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;

public class BuyerOrderStatus4 extends OrderDetailBaseActivity {
    OrderCommitBaseBinding footerBinding;

    @Override
    public int getOrderType() {
        return 0;
    }

    @Override
    public View createFooterView() {
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_buyer_order_status4, null, false);

        return footerBinding.getRoot();
    }

    /**
     * The dialog's click is the only path to confirmReceive, so nothing is sent without
     * confirmation.
     */
    private void onReceiveClick(Order order, View v) {
        new ConfirmDialogPresenter(this).showConfirmDialog("确认收货", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmReceive(order.id);
            }
        });
    }

    private void confirmReceive(final String orderId) {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().orderReceive2(orderId), new NextCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                ToastUtils.showToast(BuyerOrderStatus4.this, response.errorMsg);
                // Subscribers to BuyerConfirmReceived learn which order was received; finish then
                // closes this detail.
                RxBus.getInstance().post(new BuyerConfirmReceived(orderId));
                finish();
            }
        }));
    }

    @Override
    public void fillOrder(final Order order) {
        footerBinding.setOrder(order);
        footerBinding.setActions(new OrderActions(this));
        footerBinding.statusBinding.sixPayVouchers.showVouchers(new ArrayList<>(order.payimages), true);
        // Visibility is decided from the inherited order field while the click uses the argument;
        // zero hides the button, and any other value shows it and wires the click.
        if (this.order.canReceiveGood == 0 ){
            footerBinding.commitButton.setVisibility(View.GONE);
        }
        if (this.order.canReceiveGood != 0 ){
            footerBinding.commitButton.setVisibility(View.VISIBLE);
            footerBinding.commitButton.setOnClickListener(v -> onReceiveClick(order, v));
        }
    }
}
