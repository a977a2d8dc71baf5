/*
 * Seller screen for orders in status 1, overriding the getOrderStatus, createFooterView and
 * bindOrder hooks of BaseOrderStatusActivity. The footer lets the seller enter freight, express
 * and a remark. Each freight edit clamps the input and redisplays the total as the order total
 * plus freight. The confirm button builds an Order.OrderConfirm, checks express when the order has
 * an address, sends it, and on the response shows the server message, posts SellerOrderOperate
 * with position and finishes.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.b.ListFooterSellerOrderStatus1Binding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.e.InputValidator;
import com.pritera.android.microbusiness.e.NumberUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.SellerOrderOperate;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;

import java.math.BigDecimal;

public class SellerOrderStatus1 extends BaseOrderStatusActivity {
    private ListFooterSellerOrderStatus1Binding footerBinding;

    @Override
    public int getOrderStatus() {
        return 1;
    }

    @Override
    public View createFooterView() {
        // footerBinding is created here and dereferenced by bindOrder, submitConfirm and
        // getFreight, so this must run first.
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_seller_order_status1, null, false);
        return footerBinding.getRoot();
    }

    @Override
    public void bindOrder(final Order order) {
        footerBinding.setOrder(order);
        // The express row is shown only for orders with an address, matching the express check in
        // submitConfirm.
        footerBinding.expressLayout.setVisibility(order.hasAddress() ? View.VISIBLE : View.GONE);
        // The initial total comes from currentOrder, not the order parameter, and is formatted
        // with formatPrice before any freight is entered.
        footerBinding.totalMoneyText.setText(InputValidator.formatPrice(currentOrder.totalMoney));
        footerBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitConfirm(order);
            }
        });

        footerBinding.freightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Freight is limited to four digits
                try {
                    double current = Double.parseDouble(s.toString());
                    // Values above 9999 are cut to their first four characters, e.g. "12345"
                    // becomes "1234" and "9999.5" becomes "9999"; setText fires this watcher
                    // again, and the shortened value then passes.
                    if (current > 9999) {
                        String number = s.toString();
                        footerBinding.freightInput.setText(number.substring(0,4));
                        // Moves the cursor to the end of the four-character text.
                        footerBinding.freightInput.setSelection(4);
                    }
                } catch (NumberFormatException ex) {
                }

                // Unparsable text such as "." is ignored above, and the total is still recomputed,
                // e.g. a total of 100 with freight "12.5" displays as 112.5 via formatMoney.
                double freight = getFreight();
                double totalMoney = new BigDecimal(currentOrder.totalMoney).add(new BigDecimal(freight)).doubleValue();
                footerBinding.totalMoneyText.setText(InputValidator.formatMoney(totalMoney));
            }
        });
    }

    private void submitConfirm(Order order) {
            // A null order returns silently without sending anything.
            if (order == null) {
                return;
            }
            Order.OrderConfirm orderConfirm = new Order.OrderConfirm();
            orderConfirm.id = order.id;
            orderConfirm.productIds = order.productIds;
            orderConfirm.productAmount = order.productAmount;
            // An empty freight field is sent as 0.
            orderConfirm.freight = getFreight();
            orderConfirm.sellerRemark = footerBinding.sellerRemarkInput.getText().toString();
            // Express is required only when the order has an address: empty input shows the
            // field's hint as a toast, and the pattern accepts one or more CJK ideographs, Latin
            // letters or digits, so "SF 123" is rejected for its space.
            if (order.hasAddress()) {
                String express = footerBinding.expressInput.getText().toString().trim();
                if (TextUtils.isEmpty(express)) {
                    ToastUtils.showToast(this, footerBinding.expressInput.getHint().toString());
                    return;
                }
                if (!express.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$")) {
                    ToastUtils.showToast(this, "货运方式只能输入数字、英文或中文");
                    return;
                }
                orderConfirm.express = express;
            }
            mCompositeDisposable.a(
                    RxUtils.subscribeWithContext(this, ApiClient.getApi().confirmOrder(orderConfirm),
                    new ResponseSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleResponse((Response<Object>) o);
                }

                // Every response reaching onNext shows its errorMsg, notifies listeners with this
                // screen's position, and closes the screen.
                public void handleResponse(Response<Object> response) {
                    ToastUtils.showToast(SellerOrderStatus1.this, response.errorMsg);
                    RxBus.getInstance().post(new SellerOrderOperate(position));
                    finish();
                }
            }));
    }

    /**
     * Trims the freight text and returns 0 when it is empty; otherwise it parses the
     * NumberUtils.normalizeNumber result, with no exception handling here.
     */
    public double getFreight() {
        String freight = footerBinding.freightInput.getText().toString().trim();
        if (!TextUtils.isEmpty(freight)) {
            return Double.parseDouble(NumberUtils.normalizeNumber(freight));
        }

        return 0;
    }
}
