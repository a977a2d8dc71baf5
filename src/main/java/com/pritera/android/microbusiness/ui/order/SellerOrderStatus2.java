/*
 * Order detail screen of order type 1 whose footer shows payment vouchers, editable freight,
 * express and remark fields, and a confirm button. Tapping the discount text sends the edited
 * fields to updateFreight; on success it updates the order's money and text fields and rebinds the
 * footer. Confirming sends the same freight update and then a confirmMoney request for this order.
 * When confirmMoney completes, the screen shows the message, sets RESULT_OK, posts
 * SellerOrderOperate and finishes.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractSixPayOrderBinding;
import com.pritera.android.microbusiness.data.model.FreightUpdate;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.ReqConfirmMoney;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.SellerOrderOperate;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;

public class SellerOrderStatus2 extends OrderDetailBaseActivity {

    /**
     * Created in createFooterView, which must run before fillOrder because fillOrder uses it at
     * once.
     */
    AbstractSixPayOrderBinding binding2;

    @Override
    public int getOrderType() {
        return 1;
    }

    @Override
    public View createFooterView() {
        binding2 = (AbstractSixPayOrderBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_footer_seller_order_status2, null, false);
        return binding2.getRoot();
    }

    @Override
    public void fillOrder(final Order order) {
        binding2.setOrder(order);
        binding2.discountAmountText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFreight2(order);
            }
        });
        // The voucher view is hidden when payimages is null or empty.
        if (order.payimages == null || order.payimages.size() <= 0) {
            binding2.sixPayVouchers.setVisibility(View.GONE);
        } else {
            binding2.sixPayVouchers.setVisibility(View.VISIBLE);
            binding2.sixPayVouchers.showVouchers(new ArrayList<>(order.payimages), true);
        }

        binding2.orderCommitButton.setVisibility(View.VISIBLE);
        binding2.orderCommitButton.setOnClickListener(view -> onConfirmClick(order, view));
    }

    private void onConfirmClick(final Order order, View view) {
        confirmPayment(order);
    }

    private void confirmPayment(final Order order) {
        // Both requests go out one after the other; confirmMoney is sent without waiting for the
        // freight update's response.
        updateFreight2(order);
        ReqConfirmMoney req = new ReqConfirmMoney();
        ArrayList<String> orderIds = new ArrayList<>();
        orderIds.add(order.id);
        req.setOrderIds(orderIds);

        mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                ApiServices.getMainService().confirmMoney(req),
                (response) -> onConfirmMoneyDone(response))
        );
    }

    private void onConfirmMoneyDone(Response response) {
        ToastUtils.showToast(SellerOrderStatus2.this, response.errorMsg);
        setResult(Activity.RESULT_OK);
        // orderId comes from the base activity; listeners on RxBus receive it to know which order
        // changed.
        RxBus.getInstance().post(new SellerOrderOperate(orderId));
        finish();
    }

    private void updateFreight2(final Order order) {
        String freightText = binding2.edtExpress.getText().toString().trim();
        // Empty text or a lone "." counts as zero freight, so "12.5" gives 12.5 and "" gives 0.
        // Any other text that is not a number makes parseDouble throw.
        if (TextUtils.isEmpty(freightText) || ".".equals(freightText)) {
            freightText = "0";
        }
        final double freight = Double.parseDouble(freightText);
        // The express name is read from remarkEdt, and the system remark from payRemarkText.
        final String expressName = binding2.remarkEdt.getText().toString().trim();
        final String sellerRemark = binding2.sellerRemarkEdt.getText().toString().trim();
        final String systemRemark = binding2.payRemarkText.getText().toString().trim();
        JsonObject json = new JsonObject();
        json.addProperty("orderId", order.id);
        json.addProperty("freight", freight);
        json.addProperty("expressName", expressName);
        json.addProperty("sellerRemark", sellerRemark);
        json.addProperty("systemRemark", systemRemark);

        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().updateFreight(json),
                new ErrorCallback<Response<FreightUpdate>>() {
                    @Override
                    public void onNext(Response<FreightUpdate> response) {
                        ToastUtils.showAppToast(response.errorMsg);
                        // The server's recalculated payMoney and totalMoney replace the local
                        // totals. The edited values are then copied into the order, so the rebind
                        // shows them, and the string event is posted for other screens.
                        order.paymoney = response.result.payMoney;
                        order.totalMoney = response.result.totalMoney;
                        order.freight = freight;
                        order.express = expressName;
                        order.sellerRemark = sellerRemark;
                        order.systemRemark = systemRemark;

                        binding2.setOrder(order);
                        RxBus.getInstance().post("SELLER_ORDER_refresh");
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showAppToast(t.getLocalizedMessage());
                    }
                }));
    }
}
