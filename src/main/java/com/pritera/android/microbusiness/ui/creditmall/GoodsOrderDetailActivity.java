/*
 * Shows one order passed in the intent under EXTRA_KEY_OBJECT and offers paying for or cancelling
 * it. onCreate binds the order and, only when it is present, builds the goods list and sets the
 * pay button's visibility; every action method reads the same order field, so they all depend on
 * that extra. Paying forks on orderFrom: 0 opens SMSActivity with the order's total integral and
 * id, 1 shows a PayTypePopup whose choices lead to AliPayActivity or WxPayHelper.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.alipay.AliPayActivity;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.databinding.ActivityGoodsOrderDetailBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsOrderDetailFooterBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsOrderDetailsBinding;
import com.pritera.android.microbusiness.databinding.ViewGoodsOrderFromBinding;
import com.pritera.android.microbusiness.model.creditmall.Order;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.AutoHeightListview;
import com.pritera.android.microbusiness.view.popup.PayTypePopup;
import com.pritera.android.microbusiness.wxapi.WxPayHelper;

import java.util.List;

import rx.Subscription;

public class GoodsOrderDetailActivity extends BaseActivity {
    ActivityGoodsOrderDetailBinding binding;
    /**
     * Set once from the intent in onCreate; null when the extra is missing, and the action methods
     * dereference it without a check.
     */
    Order order;
    /**
     * Replaced by each buildGoodsList call; the list callback reaches back to it to set its items.
     */
    ListPresenter<Order.Order1sBean> listPresenter;

    /**
     * The pay button shows only for status 1 on orders from 0 or 1; any other orderFrom leaves the
     * visibility the layout declares.
     */
    private void updateOrderActions() {

        buildGoodsList(binding.goodsList, order.order1s, order.orderFrom);

        if (order.orderFrom == 0) {
            if (order.orderStatus == 1) {
                binding.payButton.setVisibility(View.VISIBLE);
            } else {
                binding.payButton.setVisibility(View.GONE);
            }
        } else if (order.orderFrom == 1) {
            if (order.orderStatus == 1) {
                binding.payButton.setVisibility(View.VISIBLE);
            } else {
                binding.payButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps a ListPresenter-driven list of order1s with a header bound to the order and a footer
     * carrying the summed purchase quantity, e.g. quantities 2 and 3 give a footer text of 5.
     * totalType reaches every row and the footer as their orderFrom.
     */
    private void buildGoodsList(AutoHeightListview list, List<Order.Order1sBean> order1s, int totalType) {

        ViewGoodsOrderFromBinding header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_goods_order_from, null, false);
        header.setOrder(order);

        int totalQuantity = 0;
        for (int i = 0; i < order1s.size(); i++) {
            ItemGoodsOrderDetailsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_order_details, null, false);
            Order.Order1sBean item = order1s.get(i);
            binding.setItem(item);
            binding.setOrderFrom(totalType);

            totalQuantity = totalQuantity + item.purchaseQuantity;
        }

        // Captured by the anonymous callback below, which hands this same list to the presenter.
        final List<Order.Order1sBean> o1s = order1s;

        final ItemGoodsOrderDetailFooterBinding footer = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_order_detail_footer, null, false);
        footer.setOrderFrom(totalType);
        footer.setOrder(order);
        footer.totalQuantityText.setText("" + totalQuantity + "");

        // One view type and one row layout; no request is made because the rows already came with
        // the order, so loading sets them directly and scrolls the scroll view back to its top.
        listPresenter = ListPresenter.create(this, new ListViewCallback<Order.Order1sBean>() {
            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_order_details, null, false);
            }

            @Override
            public void loadOrderStatusList() {
                listPresenter.setItems(o1s);
                binding.scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void bindViewHolder(Order.Order1sBean item, ViewDataBinding holder, int index) {
                ItemGoodsOrderDetailsBinding binding = (ItemGoodsOrderDetailsBinding) holder;
                binding.setItem(item);
                binding.setOrderFrom(totalType);
            }
        }).setListView(list).addHeaderView(header.getRoot()).addFooterView(footer.getRoot()).build();

        // Starts the presenter's loading once the list, header and footer are attached.
        listPresenter.load();

    }

    /**
     * Sends the cancel request for this order's id; on success it opens CreditMallActivity through
     * the inherited openActivity.
     */
    private void cancelOrderRequest() {
        Subscription s = ApiClient.request(this, ApiClient.getMallApi().cancelOrder(order.orderId), new ResultCallback<RequestResult<Object>>() {
            @Override
            public void onSuccess(RequestResult<Object> result) {
                openActivity(CreditMallActivity.class);
            }
        });
        subscriptions.add(s);
    }

    /**
     * The cancel request goes out only after the user confirms in the dialog.
     */
    public void cancelOrder(View view) {

        ConfirmDialog confDialog = new ConfirmDialog(this);
        confDialog.showConfirm("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrderRequest();
            }
        });

    }

    /**
     * Branches on orderFrom; any value other than 0 or 1 does nothing.
     */
    public void goToPayOrExachange(View view) {
        if (order.orderFrom == 0) {
            // Show exchange screen
            Intent intent = new Intent(this, SMSActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", order.totalIntegral);
            intent.putExtra("EXTRA_KEY_ORDER_ID", order.orderId);
            startActivity(intent);

        } else if (order.orderFrom == 1) {

            new PayTypePopup(GoodsOrderDetailActivity.this, new PayTypePopup.PayTypeListener() {
                @Override
                public void onAliPay() {
                    Intent aIntent = new Intent(GoodsOrderDetailActivity.this, AliPayActivity.class);
                    aIntent.putExtra("EXTRA_KEY_OBJECT", order);
                    startActivity(aIntent);
                }

                @Override
                public void onWxPay() {
                    ToastUtils.show(GoodsOrderDetailActivity.this, "\u5fae\u4fe1\u652f\u4ed8\u8f6c\u63a5\u4e2d");

                    // The trade number appends the current time in milliseconds to the order code,
                    // so repeated attempts on one order send different numbers; the description
                    // takes the first item's product short name, which needs order1s to hold at
                    // least one item.
                    WxPayHelper wxPayHelper = new WxPayHelper(GoodsOrderDetailActivity.this, order.orderCode+System.currentTimeMillis(), order.order1s.get(0).product.shortName + "", AppCache.wxPayParam, order.totalMoney);

                }
            }).show(view);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_order_detail);
        binding.setActivity(this);

        // Without the extra nothing is bound and the goods list is never built.
        order = (Order) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (order != null) {
            binding.setOrder(order);
            updateOrderActions();
        }

    }
}
