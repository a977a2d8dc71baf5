/*
 * Lists sales orders page by page, fetched from listSalesOrder, through ListPresenter2, which
 * calls back here to create and bind each row. Tapping a row opens RetailOrderDetailActivity for
 * that order with the Sell trade type, and the add button opens the same screen with no order id.
 * Each row's action button hands the order id to an OrderActionPresenter together with the list
 * presenter. The list reloads on an OK activity result or on an AppCache.ORDER_CHANGED string from
 * RxBus.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.databinding.ActivityRetailOrderBinding;
import com.pritera.android.microbusiness.databinding.EmptyViewBinding;
import com.pritera.android.microbusiness.databinding.ItemRetailOrderBinding;
import com.pritera.android.microbusiness.databinding.ItemSingleRetailProductBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.util.PriceFormatter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.model.RetailOrder;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.presenter.OrderActionPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.math.BigDecimal;

import rx.functions.Action1;

/**
 * 销售（补货）订单界面
 *
 */
public class RetailOrderActivity extends BaseActivity implements ListViewCallback<RetailOrder> {
    ActivityRetailOrderBinding binding;

    ListPresenter2 presenter;

    /**
     * Set in onCreate before the presenter is built; row creation and binding both inflate with
     * it, so it must be assigned before any row is made.
     */
    public LayoutInflater layoutInflater;

    /**
     * Sets the listener on the whole row root, so a tap anywhere on the row outside the action
     * button opens the detail screen.
     */
    private void bindDetailClick(View view, final String orderId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RetailOrderActivity.this, RetailOrderDetailActivity.class);
                intent.putExtra("EXTRA_KEY_ORDER_ID", orderId);
                intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Sell);
                startActivity(intent);
            }
        });
    }

    /**
     * Creates a new OrderActionPresenter on each tap and gives it the list presenter, so the
     * action can work with the list after it runs.
     */
    private void performOrderAction(String orderId) {
        new OrderActionPresenter(this, presenter).execute(orderId);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.view_item_retail_order, parent, false);
    }

    @Override
    public void loadOrders() {
        // Page and page size come from the presenter; a result goes to setData and any error to
        // showError.
        subscriptions.add(ApiClient.subscribe(this,
                ApiClient.getService().listSalesOrder(
                        presenter.getPage(),
                        presenter.getPageSize()
                ),
                new ApiSubscriber<RequestListResult<RetailOrder>>() {
                    @Override
                    public void onSuccess(RequestListResult<RetailOrder> result) {
                        presenter.setData(result.data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        presenter.showError();
                    }
                }));
    }

    @Override
    public void onBindViewHolder(final RetailOrder order, ViewDataBinding holder, int position) {
        ItemRetailOrderBinding itemBinding = (ItemRetailOrderBinding) holder;

        itemBinding.setOrder(order);
        bindDetailClick(holder.getRoot(), order.id);

        itemBinding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performOrderAction(order.id);
            }
        });

        // Clears the product views left from the recycled row before adding this order's products.
        itemBinding.productsContainer.removeAllViews();
        // At most five products are shown, and each amount comes from the product item itself, not
        // from a parallel list.
        for (int i = 0; i < order.products.size() && i < 5; i++) {
            ItemSingleRetailProductBinding singleProductBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.view_item_single_retail_product,
                    null,
                    false
            );
            View root = singleProductBinding.getRoot();
            RetailOrder.ProductItemFromServer product = order.products.get(i);
            // A null item still adds an empty row below, so the container always holds min(size,
            // 5) children.
            if (product != null) {
                TextView tvNum = (TextView) root.findViewById(R.id.tvNum);
                TextView tvTotal = (TextView) root.findViewById(R.id.tvTotal);

                singleProductBinding.setProduct(product);
                tvNum.setText("x" + product.amount);
                // Price times amount in BigDecimal, turned into a double for display; for example,
                // price 8 with amount 2 gives 16.0, shown after "合计:".
                double total = new BigDecimal(0)
                        .add(new BigDecimal(product.price)
                                .multiply(new BigDecimal(product.amount))
                        )
                        .doubleValue();;
                tvTotal.setText("合计:" + PriceFormatter.format(total));
            }
            itemBinding.productsContainer.addView(root);
        }
    }

    /**
     * Any result coming back with RESULT_OK reloads the list, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_order);
        layoutInflater = getLayoutInflater();

        binding.btnAddOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailOrderActivity.this, RetailOrderDetailActivity.class);
                // No order id is put in this intent, unlike bindDetailClick, which passes one for
                // an existing order.
                intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Sell);

                startActivity(intent);
            }
        });

        // Inflated with no parent and attached to the container below, after it is handed to the
        // presenter as the empty view.
        EmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_empty, null, false);
        emptyViewBinding.setEmptyText(getResources().getString(R.string.no_order));

        presenter = ListPresenter2.create(this, this)
                .setRecyclerView(binding.recyclerView)
                .setEmptyView(emptyViewBinding.getRoot())
                .build();
        binding.container.addView(emptyViewBinding.getRoot());
        // Starts the first load through the presenter, which resets paging rather than calling
        // loadOrders directly.
        presenter.refresh();

        // 通知刷新
        subscriptions.add(RxBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Every String posted on the bus reaches this subscriber, and only the
                        // ORDER_CHANGED value triggers a refresh.
                        if (s.equals(AppCache.ORDER_CHANGED)) {
                            presenter.refresh();
                        }
                    }
                }));
    }
}
