/*
 * Lists orders page by page under three filter tabs, and keeps the list in step with changes made
 * on the order screen. The tabs tabAll, tabDone and tabPending supply the date filter, the
 * order-status filter and the sort type. Each tab opens a shared StatusCodePopup with its own
 * status-code list; the list is fetched at setup and fetched again on a tap while it is still
 * empty. A pick is stored per tab view in selectedStatuses and triggers a refresh, and onLoadMore
 * turns the stored picks into query parameters. Opening a row records selectedPosition, so later
 * RxBus events can remove, replace or reload that row.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractOrderImageBinding;
import com.pritera.android.microbusiness.binding.AbstractOrderProductBinding;
import com.pritera.android.microbusiness.binding.ImageBinding;
import com.pritera.android.microbusiness.binding.ToolbarListBindingBase;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEvent;
import com.pritera.android.microbusiness.rx.event.IntEvent;
import com.pritera.android.microbusiness.rx.event.OrderEvent;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.view.decoration.TopDividerDecoration;
import com.pritera.android.microbusiness.view.popupwindow.StatusCodePopup;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerOrderFragment2 extends BaseFragment implements PopupWindow.OnDismissListener, StatusCodePopup.StatusCodeSelectListener, ListContract.ItemBinder<Order>, ListContract.LoadMoreListener {

    private ToolbarListBindingBase binding;
    private ImageBinding emptyBinding;
    /**
     * Built in onCreateView with this fragment as both the item binder and the load-more listener.
     */
    private RefreshListBuilder<Order> listController;
    /**
     * Kept from onCreateView for createBinding and bindItem, which inflate rows later.
     */
    private LayoutInflater inflater;

    private StatusCodePopup statusPopup;
    /**
     * The tab whose popup is open, or null once it closes; a second tap on the same tab while it
     * is set does nothing.
     */
    private View selectedView;
    private List<StatusCode> orderDateStatuses = new ArrayList<>();
    private List<StatusCode> orderStatuses = new ArrayList<>();
    private List<StatusCode> orderSortStatuses = new ArrayList<>();

    /**
     * Keyed by the tab view itself, one entry per tab; a tab with no entry falls back to the
     * defaults in onLoadMore.
     */
    private Map<View, StatusCode> selectedStatuses = new HashMap<>();

    /**
     * Adapter index of the last opened row, or -1 when there is none; the RxBus handlers read it
     * and reset it.
     */
    private int selectedPosition = -1;

    /**
     * Replaces the cached list with the response result on each call; the three update methods
     * differ only in which cache they fill.
     */
    private void updateOrderDateStatuses(Response<ArrayList<StatusCode>> response) {
        this.orderDateStatuses.clear();
        this.orderDateStatuses.addAll(response.result);
    }

    private void updateOrderStatuses(Response<ArrayList<StatusCode>> response) {
        this.orderStatuses.clear();
        this.orderStatuses.addAll(response.result);
    }

    private void updateOrderSortStatuses(Response<ArrayList<StatusCode>> response) {
        this.orderSortStatuses.clear();
        this.orderSortStatuses.addAll(response.result);
    }

    /**
     * Fetches the code list named by code, for example "getOrderDtQueryEnum", and hands the
     * response to callback. The request is disposed together with the fragment's other
     * subscriptions.
     */
    private void requestStatusCodes(String code, NextCallback<Response<ArrayList<StatusCode>>> callback){
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getCrmService()
                        .statusCode(code), callback));
    }

    @Override
    public void onStatusCodeSelected(View view, StatusCode code) {
        // A later pick for the same tab replaces the earlier one, since the map holds one entry
        // per view.
        selectedStatuses.put(view, code);
        // The pick is stored before the refresh, so any load the refresh starts sees it.
        listController.refresh();

        // The chosen code's text becomes the label of the tab it was picked from.
        if (view == binding.tabAll) {
            binding.tabAll.setText(code.text);
        }

        if (view == binding.tabDone) {
            binding.tabDone.setText(code.text);
        }

        if (view == binding.tabPending) {
            binding.tabPending.setText(code.text);
        }
    }

    /**
     * One popup is created and shared by all three tabs. The three fetches fill its code lists
     * early, so a first tap can show the popup without waiting.
     */
    public void setupTabs() {
        statusPopup = new StatusCodePopup(getContext());
        statusPopup.setOnStatusCodeSelectListener(this);
        statusPopup.setOnDismissListener(this);

        requestStatusCodes("getOrderDtQueryEnum",response -> updateOrderDateStatuses(response));

        requestStatusCodes("getOrderStatusQueryEnum",response -> updateOrderStatuses(response));

        requestStatusCodes("getOrderSortEnum",response -> updateOrderSortStatuses(response));
    }

    @Override
    public int getItemType(int position) {
        // There is a single row layout, so every position reports type 0.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_customer_order, parent, false);
    }

    @Override
    public void bindItem(Order order, ViewDataBinding binding, int position) {
        AbstractOrderImageBinding itemBinding = (AbstractOrderImageBinding) binding;
        itemBinding.setOrder(order);

        // Rows are reused, so the badge is hidden first and shown only when this order has an
        // image URL; otherwise an earlier order's badge would stay visible.
        itemBinding.orderTypeImage.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(order.orderTypeImg)) {
            itemBinding.orderTypeImage.setVisibility(View.VISIBLE);
            WeChatHelper.getInstance().loadWithDefaultPlaceholder(itemBinding.orderTypeImage, order.orderTypeImg);
        }

        LinearLayout linearLayout = itemBinding.itemProductsLayout;
        // Clears product rows left from a previously bound order, then adds one inflated view per
        // product of this order.
        linearLayout.removeAllViews();

        if (order.orderProductList != null) {
            for (int i = 0; i < order.orderProductList.size(); i++) {
                AbstractOrderProductBinding orderProductItem = (AbstractOrderProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_customer_order_product, null, false);
                orderProductItem.setOrderProduct(order.orderProductList.get(i));
                linearLayout.addView(orderProductItem.getRoot());
            }
        }

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looked up at click time, so the stored index matches the row's current place
                // even after earlier removals.
                selectedPosition = listController.indexOf(order);

                // The order screen gets a Customer that holds only customerId and name, plus the
                // order id under EXTRA_KEY_ID.
                Customer customer = new Customer();
                customer.customerId = order.customerId;
                customer.name = order.customerName;

                Intent intent = new Intent(getContext(), CustomerOrderActivity.class);
                intent.putExtra("EXTRA_KEY_ID", order.orderId);
                intent.putExtra("EXTRA_KEY_OBJECT", customer);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Defaults used when a tab has no selection: "-1" for the date and status filters, "2" for
        // the sort parameter.
        String orderDtType = "-1";
        String orderStatus = "-1";
        String orderSortType = "2";

        if (selectedStatuses.get(binding.tabAll) != null) {
            orderDtType = selectedStatuses.get(binding.tabAll).id;
        }

        if (selectedStatuses.get(binding.tabDone) != null) {
            orderStatus = selectedStatuses.get(binding.tabDone).id;
        }

        if (selectedStatuses.get(binding.tabPending) != null) {
            orderSortType = selectedStatuses.get(binding.tabPending).id;
        }

        // Requests the next page at the controller's page size with the three filter values; the
        // page's data goes to setData.
        mCompositeDisposable.add(
                RxUtils.subscribe(ApiServices.getCrmService()
                        .orderPage(listController.nextPage(), listController.getPageSize(), orderDtType, orderStatus, orderSortType), new SuccessCallback<Response<Page<Order>>>() {
                    @Override
                    public void onNext(Response<Page<Order>> data) {
                        listController.setData(data.result.data);
                    }

                    @Override
                    public void onSuccess(Response<Page<Order>> data) {
                        listController.onLoadFailed();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        listController.onLoadFailed();
                    }
                }));
    }

    /**
     * Set as the layout's view model, so the layout calls these handlers when a tab is tapped.
     */
    public class OrderTabHandler {

        public void onMoreClick(View view) {
            startActivity(CustomerOrderActivity.class);
        }

        public void onOneClick(final View view) {
            // Ignores a repeat tap while this tab's popup is still open; onDismiss clears
            // selectedView.
            if (selectedView == view) {
                return;
            }

            // Only the tapped tab is checked; the other two handlers check their own tab in the
            // same way.
            binding.tabAll.setChecked(true);
            binding.tabDone.setChecked(false);
            binding.tabPending.setChecked(false);

            selectedView = view;

            // An empty cache means the setup fetch has not arrived yet or returned nothing, so the
            // list is fetched again and the popup shows only if the new list has entries. The
            // third argument marks this tab's current pick, or is null when there is none.
            if (orderDateStatuses.size() == 0) {
                requestStatusCodes("getOrderDtQueryEnum", response -> {
                    orderDateStatuses.clear();
                    orderDateStatuses.addAll(response.result);

                    if (orderDateStatuses.size() > 0) {
                        statusPopup.show(view, orderDateStatuses, selectedStatuses.get(view));
                    }
                });
            } else {
                statusPopup.show(view, orderDateStatuses, selectedStatuses.get(view));
            }
        }

        public void onRecvClick(final View view) {
            if (selectedView == view) {
                return;
            }

            binding.tabAll.setChecked(false);
            binding.tabDone.setChecked(true);
            binding.tabPending.setChecked(false);

            selectedView = view;

            if (orderStatuses.size() == 0) {
                requestStatusCodes("getOrderStatusQueryEnum", response -> {
                    orderStatuses.clear();
                    orderStatuses.addAll(response.result);

                    if (orderStatuses.size() > 0) {
                        statusPopup.show(view, orderStatuses, selectedStatuses.get(view));
                    }
                });
            } else {
                statusPopup.show(view, orderStatuses, selectedStatuses.get(view));
            }
        }

        public void onThreeClick(final View view) {
            if (selectedView == view) {
                return;
            }

            binding.tabAll.setChecked(false);
            binding.tabDone.setChecked(false);
            binding.tabPending.setChecked(true);

            selectedView = view;

            if (orderSortStatuses.size() == 0) {
                requestStatusCodes("getOrderSortEnum", response -> {
                    orderSortStatuses.clear();
                    orderSortStatuses.addAll(response.result);

                    if (orderSortStatuses.size() > 0) {
                        statusPopup.show(view, orderSortStatuses, selectedStatuses.get(view));
                    }
                });
            } else {
                statusPopup.show(view, orderSortStatuses, selectedStatuses.get(view));
            }
        }
    }

    /**
     * All three handlers are held in mCompositeDisposable, so they are disposed with the
     * fragment's other subscriptions.
     */
    private void bindRxEvents() {
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(EmptyEvent.class, new Consumer<EmptyEvent>() {
                    @Override
                    public void accept(EmptyEvent event) throws Exception {
                        // An EmptyEvent carries no data, so the whole list reloads.
                        listController.refresh();
                    }
                }));

        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(IntEvent.class, new Consumer<IntEvent>() {
                    @Override
                    public void accept(IntEvent event) throws Exception {
                        // Only acts when a row has been opened from this list.
                        if (selectedPosition >= 0) {
                            listController.removeItemAt(selectedPosition);
                            // Reset so that a second IntEvent does not remove another row that has
                            // moved into the same index.
                            selectedPosition = -1;
                        }
                    }
                }));

        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(OrderEvent.class, new Consumer<OrderEvent>() {
                    @Override
                    public void accept(OrderEvent event) throws Exception {
                        if (selectedPosition >= 0) {

                            List<Order> orders = listController.getList();
                            Order changed = event.order;
                            // a stale index or another order: reload rather than touch a row
                            if (selectedPosition >= orders.size() || orders.get(selectedPosition).orderId != changed.orderId) {
                                listController.refresh();
                                return;
                            }
                            // For example, with selectedPosition 2 and a matching orderId, equal
                            // payDt, orderStatus and orderPrice lead to an in-place swap of row 2,
                            // while any difference reloads the whole list.
                            Order original = orders.get(selectedPosition);

                            // pay date, status or price changed: reload the whole list
                            if (original.payDt != changed.payDt || original.orderStatus != changed.orderStatus || original.orderPrice != changed.orderPrice) {
                                listController.refresh();
                                return;
                            }

                            // selectedPosition is kept, so further edits to the same order still
                            // find its row.
                            orders.set(selectedPosition, event.order);
                            listController.refreshItemAt(selectedPosition);
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_order, container, false);
        // Inflated without a parent and handed to the list controller, which shows it when there
        // are no orders.
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_customer, null, false);

        binding.setViewModel(new OrderTabHandler());
        // Stored before the list is built, because row creation inflates with it.
        this.inflater = inflater;

        this.binding.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        this.binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(NewsActivity.class);
            }
        });

        emptyBinding.imageView.setImageResource(R.drawable.ic_empty_customer_order);
        listController = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView, binding.frame, emptyBinding.getRoot())
                .addDecoration(new TopDividerDecoration(Color.parseColor("#f6f6f6"), (int) CommonUtil.dipToPixels(getContext(), 10.0F)))
                .build();

        // Setup runs before the first refresh; with no pick stored yet, the first page uses the
        // default filter values.
        setupTabs();
        bindRxEvents();

        listController.refresh();

        return binding.getRoot();
    }

    @Override
    public void onDismiss() {
        // Lets the next tap on the same tab open the popup again.
        selectedView = null;
    }
}
