/*
 * Shows one order's details and lets the buyer or seller act on it: pay, upload a payment proof,
 * confirm payment, confirm receipt, or open scanning. onCreate builds the bindings and footer,
 * reads the order id, tag and user flag from the intent, wires the product list presenter, then
 * fetches the order. The fetched Order fills the header, product rows and footer. Footer callbacks
 * drive the actions; each calls the API and finishes the screen on success, in most cases after
 * broadcasting the order id so order lists can refresh. Product items and scan code slots are
 * built once from the loaded order and then reused.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.RequestCallback;
import com.pritera.android.microbusiness.databinding.ActivityOrderDetailBinding;
import com.pritera.android.microbusiness.databinding.OrderDetailHeaderBinding;
import com.pritera.android.microbusiness.databinding.OrderDetailItemBinding;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.model.OrderTagDetail;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.presenter.OrderActionPresenter;
import com.pritera.android.microbusiness.presenter.ProductListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity2;
import com.pritera.android.microbusiness.util.StringUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.GridAdapterCallback;
import com.pritera.android.microbusiness.view.OrderActionCallback;
import com.pritera.android.microbusiness.view.OrderDetailFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class OrderDetailActivity extends BaseActivity2 implements GridAdapterCallback<Product>, OrderDetailFooter.FooterListener {

    /**
     * Per-product amount and price sent with a receipt; built on first use by initProductItems and
     * then kept.
     */
    private ArrayList<Order.OrderDeliver.ProductItem> productItems;
    /**
     * Receipt request body; created once from the loaded order and reused for every scan or
     * receipt.
     */
    private Order.OrderReceive orderReceive;
    /**
     * Id returned by the server for the order, used by receipt and payment requests; null until
     * loadData succeeds.
     */
    private String serverOrderId;
    private Order order;
    /**
     * Maps each product id to an array with one slot per unit ordered, e.g. an amount of 3 gives
     * three empty slots for scanned codes.
     */
    private HashMap<String, String[]> scanResultCodes;

    ActivityOrderDetailBinding binding;
    OrderDetailFooter footer;
    OrderDetailHeaderBinding headerBinding;
    ProductListPresenter<Product> productPresenter;

    private String orderId;
    private OrderTagDetail tagDetail;

    /**
     * Sends the order id in a local broadcast so receivers inside this app can update the order
     * list.
     */
    private void broadcastOrderListChanged(String orderId) {
        Intent intent = new Intent("BROADCAST_RECEIVED_ORDER_LIST");
        intent.putExtra("EXTRA_KEY_ORDER_ID", orderId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Hands the order to OrderActionPresenter with 1 for a user and 0 otherwise; on success the
     * list is notified and the screen closes.
     */
    private void startPayment(boolean user, String orderId) {
        new OrderActionPresenter(this, null, new OrderActionCallback() {
            @Override
            public void onSuccess() {
                broadcastAndFinish();
            }
        }).submit(orderId, user ? 1 : 0);
    }

    private void bindOrder(Order order) {
        headerBinding.setOrder(order);
        List<Product> products = order.products;
        List<Integer> productAmount = order.productAmount;
        // Amounts come as a list parallel to products, so index i of productAmount belongs to
        // product i; it must be at least as long as products.
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            product.amount = productAmount.get(i);
        }
        productPresenter.setData(products);
        footer.setOrder(tagDetail, order);
    }

    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("EXTRA_KEY_ORDER_ID");
        tagDetail = (OrderTagDetail) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        // Defaults to false when absent; final so the button listener below can capture it.
        final boolean isUser = getIntent().getBooleanExtra("EXTRA_KEY_USER", false);

        binding.setTagDetail(tagDetail);
        binding.setIsUser(isUser);
        footer.setTagDetail(tagDetail);

        // Header and footer must already exist here, which is why onCreate creates them before
        // calling this method.
        productPresenter = ProductListPresenter.create(this, this)
                .setListView(binding.recyclerView).addHeaderView(headerBinding.getRoot()).addFooterView(footer).build();
        footer.setOrderDetailFooterListener(this);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads orderId at click time; this is the id from the intent, not the server's
                // id.
                startPayment(isUser, OrderDetailActivity.this.orderId);
            }
        });
    }

    @Override
    public void onConfirmReceiptClick() {
        // Nothing happens until the order has loaded, because the receipt body is built from it.
        if (order == null) {
            return;
        }
        new ConfirmDialog(this).showConfirm("确认收货",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmReceipt();
                    }
                });
    }

    @Override
    public void onScanClick() {
        openScanList();
    }

    @Override
    public void onPrimaryAction() {
        // Only a buyer with an unpaid order gets the photo picker; in every other state this
        // action does nothing.
        if (tagDetail == OrderTagDetail.BuyerWaitingToPay/*待付款*/) {
            selectPhoto();
        }
    }

    @Override
    public void onSubmitPayment() {
        // Checks run in this order: amount not empty, amount not zero, proof image present. The
        // first failure shows a toast and stops.
        if (TextUtils.isEmpty(footer.getPayMoney())) {
            ToastUtils.show(this, "付款金额不能为空");
            return;
        }

        String payMoney = StringUtils.formatMoney(footer.getPayMoney());//two decimal
        // formatMoney gives a two-decimal string, so an input of 0 becomes "0.00" and is rejected
        // here.
        if ("0.00".equals(payMoney)) {
            ToastUtils.show(this, "付款金额不能为零");
            return;
        }

        if (!footer.hasPayImage()) {
            ToastUtils.show(this, "您还没上传付款凭证");
            return;
        }

        // Plain string comparison: the total's text must equal the formatted amount, e.g. both
        // "12.50", to get the simple confirm. Anything else goes to the mismatch dialog, and both
        // paths can still pay.
        if (("" + StringUtils.getOrderTotal(order)).equals(payMoney)) {
            new ConfirmDialog(this).showConfirm("上传付款凭证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    payOrder();
                }
            });
            return;
        }

        // The entered amount differs from the order total
        new ConfirmDialog(this).showAmountMismatch(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                payOrder();
            }
        }, null);
    }

    @Override
    public void onPayImageSelected(Bitmap bitmap, String file) {
        // A null path leaves the current pay image unchanged.
        if (file != null) {
            Uri uri = Uri.fromFile(new File(file));
            footer.setPayImage(uri, file);
        }
    }

    @Override
    public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_order_detail, parent, false);
    }


    @Override
    public void bindViewHolder(Product product, ViewDataBinding viewHolder, int position) {
        ((OrderDetailItemBinding) viewHolder).setProduct(product);
    }

    @Override
    public void loadData() {
        // The second argument tells the server whether the viewer is the seller, derived from the
        // tag.
        Subscription subscription = ApiClient.subscribe(this, ApiClient.getService().orderDetail(orderId, OrderTagDetail.isSeller(tagDetail)),
                new RequestCallback<RequestResult<Order>>() {
                    @Override
                    public void onSuccess(RequestResult<Order> result) {
                        // The server id and the order are both set before binding, so later footer
                        // actions see a loaded order.
                        serverOrderId = result.data.id;

                        order = result.data;
                        bindOrder(result.data);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void confirmOrder(final Order order) {
        // Confirms the money was received, passing an empty second argument; on success the caller
        // gets RESULT_OK and lists are told this order's id.
        Subscription subscription = ApiClient.subscribe(this, ApiClient.getService().orderConfirmMoney(order.id, ""),
                new RequestCallback<RequestResult<Object>>() {
                    @Override
                    public void onSuccess(RequestResult<Object> result) {
                        setResult(Activity.RESULT_OK);
                        broadcastOrderListChanged(order.id);
                        OrderDetailActivity.this.finish();
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bindings and footer come first because readIntentExtras wires them into the presenter;
        // loadData follows because it needs orderId and tagDetail.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_order_detail_header, null, false);
        footer = new OrderDetailFooter(this);
        SiBuApplication.getInstance();
        readIntentExtras();

        loadData();

        initialized = true;
    }

    private void syncProducts() {
        // Items must exist before the receipt body so that its products field can point at the
        // same list.
        initProductItems();
        initOrderReceive();

        orderReceive.products = productItems;
    }

    /**
     * Collect the scan codes and open the scanning list UI.
     */
    private void openScanList() {
        if (order == null) {
            return;
        }
        syncProducts();

        Intent intent = new Intent(this, ScanProductListActivity.class);
        if (scanResultCodes != null) {
            intent.putExtra("EXTRA_KEY_SCAN_RESULT_CODES", scanResultCodes);
        }
        intent.putExtra("EXTRA_KEY_ORDERRECEIVE", orderReceive);
        // order is null until loadData succeeds, so tapping scan before that does nothing.
        intent.putExtra("EXTRA_KEY_PRODUCT_LIST", order.products);
        intent.putExtra("EXTRA_KEY_PRODUCT_ITEM_LIST", productItems);
        startActivity(intent);
    }


    private void broadcastAndFinish() {
        Intent intent = new Intent("BROADCAST_RECEIVED_ORDER_LIST");
        intent.putExtra("EXTRA_KEY_ORDER_ID", orderId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * Hit the backend API to confirm receipt of the goods.
     */
    private void confirmReceipt() {
        // Builds the body from the loaded order first; this method is only reached after the null
        // check in onConfirmReceiptClick.
        syncProducts();

        Subscription subscription = ApiClient.subscribe(this, ApiClient.getService().orderReceive(orderReceive),
                new RequestCallback<RequestResult<Object>>() {
                    @Override
                    public void onSuccess(RequestResult<Object> result) {
                        broadcastAndFinish();
                    }
                });
        subscriptions.add(subscription);
    }

    private void initOrderReceive() {
        // Built only once, so later calls keep the first values even if the order is loaded again.
        if (orderReceive == null) {
            orderReceive = new Order.OrderReceive();
            orderReceive.id = serverOrderId;
            orderReceive.expressStart = order.expressStart;
            orderReceive.expressEnd = order.expressEnd;
            orderReceive.express = order.express;
            orderReceive.sellerremark = order.sellerremark;
            orderReceive.freight = order.freight;
        }
    }

    private void initProductItems() {
        // Skips only when both exist; if either is missing, both are rebuilt from scratch.
        if (scanResultCodes != null && productItems != null) {
            return;
        }

        scanResultCodes = new HashMap<>();
        productItems = new ArrayList<>();

        int total = order.products.size();
        for (int i = 0; i < total; i++) {
            Product product = order.products.get(i);
            int amount = order.productAmount.get(i);
            String[] scanCode = new String[amount];
            scanResultCodes.put(product.id, scanCode);

            Order.OrderDeliver.ProductItem productItem = new Order.OrderDeliver.ProductItem();
            productItem.amount = amount;
            productItem.price = product.price;
            productItem.productId = product.id;
            productItems.add(productItem);

            // Also writes the amount back onto the product, as bindOrder does.
            product.amount = amount;
        }
    }

    private void payOrder() {
        // Sends the raw footer amount, not the formatted one, under serverOrderId; success
        // finishes without a broadcast or a result.
        Subscription subscription = ApiClient.subscribe(this, ApiClient.getService().payOneOrder(serverOrderId,
                footer.getPayMoney(), footer.getPayRemark()),
                new RequestCallback<RequestResult<Object>>() {
                    @Override
                    public void onSuccess(RequestResult<Object> result) {
                        OrderDetailActivity.this.finish();
                    }
                });

        subscriptions.add(subscription);
    }
}
