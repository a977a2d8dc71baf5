/*
 * Shows a paged list of error orders for either the seller or the buyer, chosen once in onCreate
 * from the boolean extra "EXTRA_KEY_BOOLEAN". ListPresenter2 owns the RecyclerView and the empty
 * view, and calls back into this activity through ListViewCallback to create and bind rows.
 * loadOrders reads the page and page size from the presenter and hands the result or an error back
 * to it. Cancelling an order, or a "CANCEL_ERROR_ORDER_SUCCESS" string on RxBus, makes the
 * presenter refresh.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.ActivityErrorOrdersBinding;
import com.pritera.android.microbusiness.databinding.EmptyViewBinding;
import com.pritera.android.microbusiness.databinding.ItemErrorOrderBinding;
import com.pritera.android.microbusiness.databinding.SingleProductItemBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.util.PriceFormatter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.math.BigDecimal;

import rx.Observable;
import rx.functions.Action1;

/**
 * 异常订单列表界面
 *
 */
public class ErrorOrdersActivity extends BaseActivity implements ListViewCallback<Order> {
    ActivityErrorOrdersBinding binding;

    ListPresenter2 presenter;

    /**
     * Holds the order most recently passed to onBindViewHolder; during one bind call it is the
     * same object as that call's order parameter.
     */
    Order currentOrder;

    /**
     * Asks for confirmation first, and calls the cancel request only when the positive button is
     * pressed; dismissing the dialog sends nothing.
     */
    private void showCancelDialog(final String orderId) {
        new ConfirmDialog(this)
                .show(getString(R.string.cancel_error_order),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder(orderId);
                            }
                        });
    }

    /**
     * Picks the endpoint by sellerMode, so sellerMode must already hold the intent value when a
     * row's cancel button is pressed.
     */
    private void cancelOrder(String orderId) {
        Observable<RequestResult<Object>> observable;
        if (sellerMode) {
            // 卖家处理订单，订单改为“待发货”
            observable = ApiClient.getService().makeToWaitShipOrder(orderId);
        } else {
            // 买家可以取消订单
            observable = ApiClient.getService().cancelErrorOrder(orderId);
        }

        // A failed request leaves the list as it is, because only onSuccess is overridden here; a
        // successful one reloads the list through the presenter.
        subscriptions.add(ApiClient.subscribe(this,
                observable,
                new ResultCallback<RequestResult<Object>>() {
                    @Override
                    public void onSuccess(RequestResult<Object> result) {
                        presenter.refresh();
                    }
                }));
    }


    @Override
    public int getItemViewType(int position) {
        // 所有订单类型都一样
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, which matches getItemViewType always returning 0.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_error_order, parent, false);
    }

    @Override
    public void loadOrders() {
        Observable<RequestListResult<Order>> observable;//调接口不同
        if (sellerMode) {
            observable = ApiClient.getService()
                    .listSellerErrorOrders(presenter.getPage(), presenter.getPageSize());
        } else {
            observable = ApiClient.getService()
                    .listBuyerErrorOrders(presenter.getPage(), presenter.getPageSize());
        }

        // Successful pages go to presenter.setData, and any error switches the presenter to its
        // error state, so the presenter decides what the empty or failed list looks like.
        subscriptions.add(ApiClient.subscribe(observable,
                new ApiSubscriber<RequestListResult<Order>>() {
                    @Override
                    public void onSuccess(RequestListResult<Order> result) {
                        presenter.setData(result.data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        presenter.showError();
                    }
                }));
    }

    @Override
    public void onBindViewHolder(final Order order, ViewDataBinding holder, int position) {
        final ItemErrorOrderBinding itemBinding = (ItemErrorOrderBinding) holder;

        currentOrder = order;

        itemBinding.setOrder(order);

        // Rows are recycled, so the product views left from the previous order must be removed
        // before new ones are added.
        itemBinding.productsContainer.removeAllViews();
        // Shows at most five products; an order with eight products gets five rows. productAmount
        // is read with the same index, so it must have at least as many entries as the products
        // shown.
        for (int i = 0; i < order.products.size() && i < 5; i++) {
            SingleProductItemBinding singleProductBinding = DataBindingUtil.inflate(
                    getLayoutInflater(),
                    R.layout.view_item_single_product,
                    null,
                    false
            );
            View root = singleProductBinding.getRoot();
            Product product = order.products.get(i);
            // A null product still gets an empty row added below, so the row count always equals
            // min(size, 5).
            if (product != null) {
                TextView tvNum = (TextView) root.findViewById(R.id.tvNum);
                TextView tvTotal = (TextView) root.findViewById(R.id.tvTotal);

                singleProductBinding.setProduct(product);
                tvNum.setText("x" + String.valueOf(
                        currentOrder.productAmount.get(i)));
                // The line total is price times amount in BigDecimal, then turned into a double
                // for PriceFormatter; for example, price 12.5 with amount 3 gives 37.5.
                double total = new BigDecimal(0)
                        .add(new BigDecimal(product.price)
                                .multiply(new BigDecimal(currentOrder.productAmount.get(i)))
                        )
                        .doubleValue();;
                tvTotal.setText("合计:" + PriceFormatter.format(total));
            }
            itemBinding.productsContainer.addView(root);
        }

        // The item layout reads this flag, so buyer and seller rows can differ.
        itemBinding.setSellerMode(sellerMode);
        itemBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog(order.id);
            }
        });

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same mode flag and the order id, so the status screen opens in the
                // same buyer or seller mode.
                Intent intent = new Intent(ErrorOrdersActivity.this, ErrorOrderStatus.class);
                intent.putExtra("EXTRA_KEY_BOOLEAN", sellerMode);
                intent.putExtra("EXTRA_KEY_ORDER_ID", order.id);
                startActivity(intent);
            }
        });
    }

    public boolean sellerMode = false; // 要不要整个组件都传入这个值


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_error_orders);

        // Must run before loadOrders below, because loadOrders picks its endpoint by this flag.
        sellerMode = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);

        binding.setTitle(getString(R.string.error_orders));

        EmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.view_empty,
                null,
                false
        );
        emptyViewBinding.setEmptyText("暂时没有" + getString(R.string.error_orders) + "订单喔");

        // The presenter must be built before loadOrders runs, since loadOrders reads the page and
        // page size from it.
        presenter = ListPresenter2.create(this, this)
                .setRecyclerView(binding.recyclerView)
                .setEmptyView(emptyViewBinding.getRoot())
                .build();
        // The empty view was inflated with no parent, so it is attached to the container here as
        // well as being handed to the presenter.
        binding.container.addView(emptyViewBinding.getRoot());

        loadOrders();
        // 取消或处理成功后刷新列表
        subscriptions.add(RxBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Every String posted on the bus reaches this subscriber, and only this
                        // exact value triggers a refresh.
                        if (s.equals("CANCEL_ERROR_ORDER_SUCCESS")) {
                            presenter.refresh();
                        }
                    }
                }));
    }
}
