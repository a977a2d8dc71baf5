/*
 * Shows the seller's sales orders as a paged list in which each order takes several rows. loadData
 * fetches one page of server order records. convertOrderTradeResult and convertOrderTrade turn
 * each record into an Order and then into rows of type 1 (header), 2 (one per product) and 3
 * (footer), which are handed to the ListPresenter. The presenter then calls back through
 * getItemViewType, onCreateViewHolder and onBindViewHolder, which must all use the same three type
 * numbers. A refresh event on RxBus, or any child activity returning RESULT_OK, makes the
 * presenter reload the list.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.databinding.ViewEmptyBinding;
import com.pritera.android.microbusiness.databinding.ViewOrderFooterBinding;
import com.pritera.android.microbusiness.databinding.ViewOrderProductBinding;
import com.pritera.android.microbusiness.databinding.ViewRetailOrderHeaderBinding;
import com.pritera.android.microbusiness.databinding.ActivityOrderListSalesBinding;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.subscriber.ApiSubscriber;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.model.OrderWrapper;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.model.User;
import com.pritera.android.microbusiness.presenter.OrderActionPresenter;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.GridAdapterCallback;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class OrderListSalesActivity extends BaseActivity implements GridAdapterCallback<OrderWrapper> {

    /**
     * Set once in onCreate; its btnAdd, recyclerView and layoutContainer are used only there.
     */
    ActivityOrderListSalesBinding binding;
    /**
     * Captured in onCreate and used by onCreateViewHolder to inflate row bindings.
     */
    public LayoutInflater layoutInflater;
    /**
     * Built in onCreate before its first refresh, so every callback that reads it runs after it
     * exists.
     */
    ListPresenter presenter;
    /**
     * Kept so loadData can tell whether a live RxBus listener already exists before adding
     * another.
     */
    private Subscription refreshOrderSubscription;

    /**
     * Copies the paging fields (page, totalCount, pageSize, pageTime) as they are and flattens
     * each order into consecutive rows. For example, an order with 2 products gives 4 rows:
     * header, product, product, footer. A null input returns a result whose fields keep their
     * defaults and whose data stays unset, while a null data list gives an empty list.
     */
    private RequestListResult<OrderWrapper> convertOrderTradeResult(RequestListResult<Order.OrderTrade> orderTradeRequestListResult) {
        RequestListResult<OrderWrapper> newRequestListResult = new RequestListResult<>();
        if(orderTradeRequestListResult != null){
            newRequestListResult.message = orderTradeRequestListResult.message;
            newRequestListResult.code = orderTradeRequestListResult.code;
            newRequestListResult.page = orderTradeRequestListResult.page;
            newRequestListResult.totalCount = orderTradeRequestListResult.totalCount;
            newRequestListResult.pageSize = orderTradeRequestListResult.pageSize;
            newRequestListResult.pageTime = orderTradeRequestListResult.pageTime;
            newRequestListResult.data = new ArrayList<>();

            if(orderTradeRequestListResult.data != null){
                for(Order.OrderTrade item : orderTradeRequestListResult.data){
                    Order order = convertOrderTrade(item);
                    // Every row wrapper holds the whole Order, so a product or footer row can
                    // still reach the order id for its click handler.
                    OrderWrapper orderWrapper = new OrderWrapper(1, order);
                    newRequestListResult.data.add(orderWrapper);

                    if(order.products != null){
                        int productCount = order.products.size();
                        int productAmountCount = order.productAmount.size();
                        for (int i = 0; i < productCount; i++) {
                            Product product = order.products.get(i);
                            OrderWrapper orderWrapperProduct = new OrderWrapper(2, order);
                            // Amounts are matched to products by index. If the two list sizes ever
                            // differ, each product gets amount 0 rather than a possibly wrong
                            // value.
                            product.amount = (productCount == productAmountCount) ? order.productAmount.get(i) : 0;
                            orderWrapperProduct.product = product;
                            newRequestListResult.data.add(orderWrapperProduct);
                        }
                    }
                    // The footer row is added even when products is null, so every order yields at
                    // least a header and a footer.
                    OrderWrapper orderWrapperFooter = new OrderWrapper(3, order);
                    newRequestListResult.data.add(orderWrapperFooter);
                }
            }
        }

        return newRequestListResult;
    }

    /**
     * 把后台的OrderTrade结构映射到Order
     */
    private Order convertOrderTrade(Order.OrderTrade orderTrade) {

        ArrayList<Product> newProducts = new ArrayList<>();
        ArrayList<Integer> newProductAmount = new ArrayList<>();
        // The products list and the amounts list are filled in the same loop, so index i in one
        // matches index i in the other.
        for (Order.OrderTrade.ProductItemFromServer productItemFromServer : orderTrade.products) {
            newProducts.add(productItemFromServer.product);
            // The per-order price is written onto the server's Product object itself, which is the
            // same object just added to newProducts.
            productItemFromServer.product.price = productItemFromServer.price;
            newProductAmount.add(productItemFromServer.amount);
        }

        Order order = new Order();
        order.id = orderTrade.id;
        order.createTime = orderTrade.orderDate;
        order.products = newProducts;
        order.productAmount = newProductAmount;
        order.freight = orderTrade.freight;
        order.code = orderTrade.code;
        // Only the buyer's nickname is known from the record, so a fresh User holds just that
        // field for the header row.
        order.user = new User();
        order.user.nickName = orderTrade.username;

        return order;
    }

    /**
     * Every row, whichever its type, opens the sales order detail for its own order id.
     */
    private void setOrderClickListener(View view, final OrderWrapper orderWrapper) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(OrderListSalesActivity.this, SalesOrderDetailActivity.class);
                intent.putExtra("EXTRA_KEY_ORDER_ID", orderWrapper.order.id);
                intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Sell);
                startActivity(intent);
            }
        });
    }

    /**
     * A new OrderActionPresenter is built on each tap and given the list presenter, presumably so
     * the action can affect the list.
     */
    private void onSearchEvent(String orderId) {
        OrderActionPresenter orerActionPresenter = new OrderActionPresenter(this, presenter);
        orerActionPresenter.requestOrderAction(orderId);
    }

    @Override
    public int getItemViewType(int position) {
        // The cast relies on the presenter holding only OrderWrapper items, which is all that
        // loadData ever adds.
        OrderWrapper orderWrapper = (OrderWrapper) presenter.getItems().get(position);
        return orderWrapper.viewType;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;

        // The cases must match the types set in convertOrderTradeResult: 1 is the header, 2 a
        // product and 3 the footer.
        switch (viewType) {
            case 1:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_item_retail_order_header, parent, false);
                break;
            case 2:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_item_order_product, parent, false);
                break;
            case 3:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_item_order_footer, parent, false);
                break;
            default:
                throw new IllegalStateException("unexpected view type: " + viewType);
        }

        return binding;
    }

    @Override
    public void onBindViewHolder(final OrderWrapper orderWrapper, ViewDataBinding viewBinding, int position) {
        int viewType = orderWrapper.viewType;

        View rootView = viewBinding.getRoot();
        // The click listener is set again on each bind because recycled views may hold the
        // listener of an earlier order.
        setOrderClickListener(rootView, orderWrapper);

        switch (viewType) {
            case 1: {
                ViewRetailOrderHeaderBinding orderHeaderBinding = (ViewRetailOrderHeaderBinding) viewBinding;
                // The text is built from the nickName set in convertOrderTrade.
                orderHeaderBinding.tvBuyer.setText("买家:" + orderWrapper.order.user.nickName);
                orderHeaderBinding.btnOrderAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSearchEvent(orderWrapper.order.id);
                    }
                });
            } break;
            case 2: {
                ((ViewOrderProductBinding) viewBinding).setOrderWrapper(orderWrapper);
            } break;
            case 3: {
                ((ViewOrderFooterBinding) viewBinding).setOrderWrapper(orderWrapper);
            } break;
            default:
                throw new IllegalStateException("unexpected view type: " + viewType);
        }
    }

    @Override
    public void loadData() {
        // Asks for the page and page size the presenter currently holds. onFinish hides the
        // loading indicator and onSuccess appends the converted rows.
        subscriptions.add(ApiClient.subscribe(this, ApiClient.getService().listSalesOrder(presenter.getPage(), presenter
                        .getPageSize()),
                new ApiSubscriber<RequestListResult<Order.OrderTrade>>() {
                    @Override
                    public void onFinish() {
                        presenter.hideLoading();
                    }

                    @Override
                    public void onSuccess(RequestListResult<Order.OrderTrade> orderRequestListResult) {
                        RequestListResult<OrderWrapper> newOrderRequestListResult = convertOrderTradeResult(orderRequestListResult);
                        // Rows are added with addItems, so each loaded page is appended after the
                        // rows already shown.
                        presenter.addItems(newOrderRequestListResult.data);
                    }
                }));

        // Subscribes only when no live refresh subscription exists, so one refresh event
        // triggers one refresh.
        if (refreshOrderSubscription == null || refreshOrderSubscription.isUnsubscribed()) {
            refreshOrderSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String eventName) {
                        if (eventName.equals(SiBuApplication.EVENT_REFRESH_ORDER)) {
                            presenter.refresh();
                        }
                    }
                });
            subscriptions.add(refreshOrderSubscription);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that returns RESULT_OK reloads the list, whatever the request code.
        if (resultCode == RESULT_OK) {
            presenter.refresh();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list_sales);
        layoutInflater = getLayoutInflater();
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderListSalesActivity.this, SalesOrderDetailActivity.class);
                intent.putExtra("EXTRA_KEY_TRADETYPE", Order.OrderTradeType.Sell);
                startActivity(intent);
            }
        });

        // Inflated with no parent. It is handed to the presenter as the empty view and then added
        // to layoutContainer by hand.
        ViewEmptyBinding emptyBinding= DataBindingUtil.inflate(layoutInflater,R.layout.view_empty,null,false);
        emptyBinding.setEmptyText(getResources().getString(R.string.no_order));

        presenter = ListPresenter.create(this, this)
                .setRecyclerView(binding.recyclerView)
                .setEmptyView(emptyBinding.getRoot())
                .build();

        binding.layoutContainer.addView(emptyBinding.getRoot());

        // Runs only after the layout, empty view and presenter are all set up.
        presenter.refresh();
    }
}
