/*
 * Shows one paged list of orders for either a seller or a buyer; the order type and the seller,
 * merge and search flags come from the fragment arguments. onAttach reads those arguments.
 * onCreateView then builds the list, the bottom action bar, the buyer search bar and the event bus
 * subscriptions, in that order. The list helper calls onLoadMore to fetch each page from the
 * service call that matches the type and role, and bindItem draws each order with its product
 * rows. Selection is kept in each Order's isChecked flag inside the helper's list, and the bottom
 * bar's count, total and action are worked out from those flags. Bus events remove, mark or reload
 * orders so the list follows actions taken on other screens.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BuyerBinding;
import com.pritera.android.microbusiness.binding.OrderBaseBinding2;
import com.pritera.android.microbusiness.binding.OrderItemBinding4;
import com.pritera.android.microbusiness.binding.ProductItemBinding6;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.Buyer;
import com.pritera.android.microbusiness.data.model.BuyerList;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.Order.OrderType;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.ReqConfirmMoney;
import com.pritera.android.microbusiness.data.model.SellerMergeOrder;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.LoadingView;
import com.pritera.android.microbusiness.presenter.OrderCancelPresenter;
import com.pritera.android.microbusiness.presenter.SimpleSearchPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.BuyeConfirmUploadPay;
import com.pritera.android.microbusiness.rx.event.BuyerCancelOrder;
import com.pritera.android.microbusiness.rx.event.BuyerConfirmReceived;
import com.pritera.android.microbusiness.rx.event.OrderSearchEvent;
import com.pritera.android.microbusiness.rx.event.SellerOrderOperate;
import com.pritera.android.microbusiness.rx.event.TextEvent;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the row binder and the load-more listener for its own list helper, because initList
 * passes this instance to RefreshListBuilder.create in both roles.
 */
public class OrderListFragment extends BaseFragment implements ListContract.ItemBinder<Order>, ListContract.LoadMoreListener {

    /**
     * Set in onAttach from the arguments; it chooses the request, the bottom action, the buyer
     * search bar and the event subscriptions.
     */
    private Order.OrderType orderType;
    public boolean isSeller;
    public boolean isMerge;
    public boolean isSearch;
    /**
     * An empty Buyer means no buyer filter: onLoadMore sends the normal page size and the buyer's
     * phone, which is empty, whenever getPhone() is empty.
     */
    private Buyer selectedBuyer = new Buyer();
    /**
     * Stays null until a load from the server or from the preference cache fills it; filterBuyers
     * treats null as not loaded yet and starts a load instead of filtering.
     */
    private List<Buyer> buyers;
    private LayoutInflater inflater;
    private OrderBaseBinding2 binding;
    private TitleImageBinding emptyBinding;
    /**
     * Filled by onSearchEvent; a list of type OrderListTypeAll requests nothing while this is
     * null.
     */
    public OrderSearchEvent searchParams;
    private RefreshListBuilder listHelper;
    /**
     * Rebuilt from buyers on each keyword that filterBuyers receives.
     */
    private List<Buyer> filteredBuyers;
    protected SimpleSearchPresenter buyerPresenter;

    /**
     * A list's state as OrderListFragment$DataHandler$$Parcelable writes and reads it.
     */
    public static class DataHandler {
        public List<String> allOrder;
        public boolean isPay;
        public boolean isSeller;
        public boolean isSearch;
        public boolean isMerge;
        public String totalMoney;
        public List<Order> checked;
        public String title;
        public Order.OrderType type;
        public String keyword;
    }

    /**
     * Same as the four-argument factory with the merge and search flags off.
     */
    public static OrderListFragment newInstance(Order.OrderType orderType, boolean isSeller) {
        return newInstance(orderType, isSeller, false, false);
    }

    /**
     * The keys written here are the ones onAttach reads back, so a key renamed in one place must
     * be renamed in the other.
     */
    public static OrderListFragment newInstance(Order.OrderType orderType, boolean isSeller, boolean isMerge, boolean isSearch) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = fragment.getArguments();
        args.putSerializable("EXTRA_KEY_MESSAGE_TYPE", orderType);
        args.putBoolean("EXTRA_KEY_BOOLEAN", isSeller);
        args.putBoolean("EXTRA_KEY_IS_MERGE", isMerge);
        args.putBoolean("EXTRA_KEY_IS_SEARCH", isSearch);
        return fragment;
    }

    /**
     * Returns the bottom button label for the same three role and type cases that refreshActions
     * and onBottomAction check; any other case gets an empty label.
     */
    public String getActionText() {
        if ((isSeller && orderType == Order.OrderType.OrderListTypeDeliver && !isMerge)) {
            return "转采购";
        }

        if ((isSeller && orderType == Order.OrderType.OrderListTypePay)) {
            return getString(R.string.ensure_order);
        }

        if (!isSeller && orderType == Order.OrderType.OrderListTypePay) {
            return getString(R.string.upload_pays_imgs);
        }
        return "";
    }

    /**
     * Appends each id followed by a comma and drops the last character only when the builder holds
     * more than one. For example, ids 12 and 34 give "12,34," and then "12,34"; a null or empty
     * list gives "".
     */
    private String joinOrderIds(List<Order> orderList) {
        StringBuilder joined = new StringBuilder();
        if (orderList != null) {
            for (Order order : orderList) {
                joined.append(MoneyFormatter.nullToEmpty(order.id));
                joined.append(',');
            }
        }

        int len = joined.length();
        if (len > 1) {
            joined.deleteCharAt(len - 1);
        }
        return joined.toString();
    }

    @Override
    public void bindItem(Order item, ViewDataBinding binding, int position) {
        // createBinding inflates item_order_list for every position, so the generic binding can be
        // cast to its generated class.
        OrderItemBinding4 itemBinding = (OrderItemBinding4) binding;
        itemBinding.setOrder(item);
        bindProducts(itemBinding, item);
        // Passes the seller flag into the layout's selected variable; this does not report whether
        // the row is checked.
        itemBinding.setSelected(isSeller);
        bindDeliveryIcon(itemBinding, item);
        // The cancel button is wired for buyer orders in the Handle status and for every
        // Pay-status order whatever the role. An order with isPay equal to 1 gets the alternate
        // label.
        if ((!isSeller && item.statusCode == Order.OrderType.OrderListTypeHandle.getIntValue()) || item.statusCode == Order.OrderType.OrderListTypePay.getIntValue()) {
            if (item.isPay == 1) {
                itemBinding.button.setText("已传 取消订单");
            } else {
                itemBinding.button.setText("取消订单");
            }

            itemBinding.button.setOnClickListener(v -> onCancelOrderClick(item, v));
        }

        // Runs after the product rows are built; it decides checkbox visibility from the same
        // predicates that getCheckedOrders uses.
        bindCheckBox(item, itemBinding);
        itemBinding.getRoot().setOnClickListener(v -> onOrderClick(item, v));
    }

    /**
     * Rebuilds one product row per entry in order.products. Order-level badges go only on the
     * first row. Each row's total is price times amount, computed with BigDecimal; for example,
     * price 12.5 and amount 3 give 37.5, which formatMoney then formats.
     */
    private void bindProducts(OrderItemBinding4 itemBinding, Order order) {
        // Bindings are reused as the list scrolls, so rows left from an earlier order must be
        // cleared or they would pile up.
        itemBinding.itemProductsLayout.removeAllViews();
        if (order.products != null && order.products.size() > 0) {
            for (int i = 0; i < order.products.size(); i++) {
                ProductItemBinding6 productBinding = DataBindingUtil.inflate(inflater, R.layout.item_product_order_list, null, false);
                // Every badge is hidden first so a reused row never keeps a badge from the order
                // it showed before.
                productBinding.img380.setVisibility(View.GONE);
                productBinding.imgCannotMerge.setVisibility(View.GONE);
                productBinding.imgClosed.setVisibility(View.GONE);
                productBinding.imgReceiveTypeTag.setVisibility(View.GONE);
                // Only the first product row carries order-level images such as the receive-type
                // tag and the order-type image.
                if (i == 0) {
                    if (!TextUtils.isEmpty(order.receiveTypeTagImg)) {
                        productBinding.imgReceiveTypeTag.setVisibility(View.VISIBLE);
                        WeChatHelper.getInstance().loadWithDefaultPlaceholder(productBinding.imgReceiveTypeTag, order.receiveTypeTagImg);
                    }

                    if (!TextUtils.isEmpty(order.orderTypeImg)) {
                        productBinding.img380.setVisibility(View.VISIBLE);
                        Glide.with(this).load(order.orderTypeImg).into(productBinding.img380);
                    }
                    // The cannot-merge badge needs all of these: seller role, Deliver status,
                    // mergeCanOverdue 1, ismerge 0 and mergeOverdue 1. Otherwise a Closed order
                    // gets the closed badge.
                    if (isSeller && order.statusCode == OrderType.OrderListTypeDeliver.getIntValue()
                            && order.mergeCanOverdue == 1 && order.ismerge == 0 && order.mergeOverdue == 1 && i == 0) {
                        productBinding.imgCannotMerge.setVisibility(View.VISIBLE);
                    } else if (order.statusCode == OrderType.ClosedOrders.getIntValue() && i == 0) {
                        productBinding.imgClosed.setVisibility(View.VISIBLE);
                    }
                }

                final Product product = order.products.get(i);
                // productAmount is read at the same index as products, so it must have an entry
                // for every product position.
                if (product != null && order.productAmount != null) {
                    productBinding.setProduct(product);
                    productBinding.countText.setText(getString(R.string.symbol_multiply) + " " + String.valueOf(order.productAmount.get(i)));

                    BigDecimal totalMoney = new BigDecimal(0D);
                    totalMoney = totalMoney.add(new BigDecimal(product.price).multiply(new BigDecimal(order.productAmount.get(i))));
                    productBinding.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatMoney(totalMoney.doubleValue())));
                } else {
                    productBinding.totalMoneyText.setText(getString(R.string.all_money_s, "0"));
                }

                // The divider is hidden under the last product row only.
                if (i == order.products.size() - 1) {
                    productBinding.dividerLine.setVisibility(View.GONE);
                }
                itemBinding.itemProductsLayout.addView(productBinding.getRoot());
            }
        }
    }

    /**
     * Hides the popup and the bottom bar, stores the chosen buyer and reloads, so onLoadMore's
     * requests then carry this buyer's phone. The empty-list text is changed to name the buyer and
     * the status.
     */
    private void selectBuyer(Buyer buyer) {
        binding.bottomBar.setVisibility(View.GONE);
        binding.buyerPopup.setVisibility(View.GONE);
        CommonUtils.hideKeyboard(getActivity());
        selectedBuyer = buyer;
        this.listHelper.refresh();
        CommonUtil.hideKeyboard(binding.searchBar.keywordInput);
        emptyBinding.setText("小主，未找到[" + buyer.getName() + "]相关" + getStatusText() + "订单");
    }

    /**
     * A checkbox is shown when the whole tab is in seller pay mode, when a buyer order is still
     * unpaid, or when a seller order can be merged.
     */
    private void bindCheckBox(Order item, OrderItemBinding4 itemBinding) {
        if (isPayMode() || isPayable(item) || isMergeable(item)) {
            // The old listener is cleared before setChecked so a reused view does not fire a
            // listener left from an earlier row.
            itemBinding.checkBox.setOnCheckedChangeListener(null);
            itemBinding.checkBox.setVisibility(View.VISIBLE);
            itemBinding.checkBox.setChecked(item.isChecked);
            // The footer and the checkbox share one toggle, so tapping either flips the model flag
            // through onCheckItem.
            View.OnClickListener action = v -> onCheckItem(item, v);
            itemBinding.layoutFoot.setOnClickListener(action);
            itemBinding.checkBox.setOnClickListener(action);
        } else {
            itemBinding.checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bottom bar for seller Deliver lists that are not merge lists, and for Pay lists in
     * either role. Select-all and the button are wired to onSelectAll and onBottomAction.
     */
    public void refreshActions() {
        if ((isSeller && orderType == Order.OrderType.OrderListTypeDeliver && !isMerge) || (isSeller && orderType == Order.OrderType.OrderListTypePay) || (!isSeller && orderType == OrderType.OrderListTypePay)) {
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.selectAllBox.setOnClickListener(this::onSelectAll);
            binding.bottomButton.setText(getActionText());
            binding.bottomButton.setOnClickListener(this::onBottomAction);
        } else {
            binding.bottomBar.setVisibility(View.GONE);
        }
    }

    private void onCloseBuyerPopup(View view) {
        binding.buyerPopup.setVisibility(View.GONE);
        CommonUtils.hideKeyboard(getActivity());
    }

    /**
     * The checked state is stored on the Order itself. The row is redrawn and the bar recomputed
     * from the updated flags.
     */
    private void onCheckItem(Order item, View view) {
        item.isChecked = !item.isChecked;
        listHelper.refreshItem(item);
        updateBottomBar();
    }

    /**
     * Shows the server message, then posts a SellerOrderOperate for each confirmed order. Lists
     * subscribed to that event, including seller Pay lists, remove those orders through
     * removeOrder.
     */
    private void onConfirmMoneyResult(ArrayList<Order> selectedOrders, Response response) {
        ToastUtils.showToast(getContext(), response.errorMsg);
        for (Order order : selectedOrders) {
            RxBus.getInstance().post(new SellerOrderOperate(order.id));
        }
    }

    /**
     * Only buyer Pay lists use this: an order stays selectable until its payment images are marked
     * as uploaded (isPay 1).
     */
    private boolean isPayable(Order item) {
        return !isSeller && orderType == Order.OrderType.OrderListTypePay && item.isPay != 1;
    }

    /**
     * The host context is cast to BaseLoadingActivity, so this fragment must sit in such an
     * activity.
     */
    private void onCancelOrderClick(Order item, View view) {
        OrderCancelPresenter.cancelOrder((BaseLoadingActivity) getContext(), item.id, orderType);
    }

    /**
     * The negative button does nothing here; AlertDialog closes the dialog on its own.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    private void onMergeConfirmed(DialogInterface dialog, int which) {
        submitMerge();
    }

    private void onBuyerPopupCancel(View view) {
        binding.buyerPopup.setVisibility(View.GONE);
        CommonUtils.hideKeyboard(getActivity());
    }

    /**
     * Cloud-warehouse orders get a status icon for the Deliver, Delivered and Received statuses;
     * other orders hide the icon.
     */
    private void bindDeliveryIcon(OrderItemBinding4 itemBinding, Order item) {
        if (item.deliveryByCloudWareHouse()) {
            itemBinding.cloudImg.setVisibility(View.VISIBLE);
            if (item.statusCode == OrderType.OrderListTypeDeliver.getIntValue()) {
                itemBinding.cloudImg.setImageResource(R.drawable.ic_cloud_order_status_3);
            } else if (item.statusCode == OrderType.OrderListTypeDelivered.getIntValue()) {
                itemBinding.cloudImg.setImageResource(R.drawable.ic_cloud_order_status_4);
            } else if (item.statusCode == OrderType.OrderListTypeReceived.getIntValue()) {
                itemBinding.cloudImg.setImageResource(R.drawable.ic_cloud_order_status_5);
            }
        } else {
            itemBinding.cloudImg.setVisibility(View.GONE);
        }
    }

    private void onOrderClick(Order item, View view) {
        openOrderStatus(getActivity(), item);
    }

    /**
     * Used by buyer Received lists: a confirmed receipt reloads the whole list instead of removing
     * one row.
     */
    private void onReceivedRefresh(BuyerConfirmReceived event) throws Exception {
        if (event == null || TextUtils.isEmpty(event.id)) {
            return;
        }
        listHelper.refresh();
    }

    /**
     * Does a case-sensitive substring match of the keyword against each buyer name and shows the
     * matches in the popup. If nothing matches, the popup is hidden. If buyers are not loaded yet,
     * it starts a load and shows nothing for this keyword.
     */
    private void filterBuyers(final String keyword) {
        if (buyers == null) {
            loadBuyers();
            return;
        }
        if (buyers.size() > 0) {
            filteredBuyers = new ArrayList<>();
            for (Buyer buyer : buyers) {
                if (buyer.getName() != null && buyer.getName().contains(keyword)) {
                    filteredBuyers.add(buyer);
                }
            }
            if (filteredBuyers.size() > 0) {
                // Builds a new adapter on buyerList on each call, bound to the current
                // filteredBuyers.
                ListBuilder.create(null, new ListContract.ItemBinder<Buyer>() {

                    @Override
                    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                        return DataBindingUtil.inflate(inflater, R.layout.item_pop_child, parent, false);
                    }

                    @Override
                    public int getItemType(int viewType) {
                        return 0;
                    }

                    @Override
                    public void bindItem(Buyer item, ViewDataBinding binding, int position) {
                        BuyerBinding buyerBinding = (BuyerBinding) binding;
                        buyerBinding.setBuyer(item);
                        buyerBinding.getRoot().setOnClickListener(v -> onBuyerItemClick(item, v));
                    }

                    // Puts the chosen buyer's name into the search box, treating a missing name as
                    // "", then filters the orders by that buyer.
                    private void onBuyerItemClick(Buyer buyer, View view) {
                        binding.searchBar.keywordInput.setText(TextUtils.isEmpty(buyer.getName()) ? "" : buyer.getName());
                        selectBuyer(buyer);
                    }
                })
                        .setVerticalRecycler(binding.buyerList)
                        .build()
                        .setList(filteredBuyers);
                // A tap on the blank part of the buyer list closes the popup.
                binding.buyerList.setBlankListener(this::hideBuyerPopup);
                binding.buyerPopup.setVisibility(View.VISIBLE);
            } else {
                binding.buyerPopup.setVisibility(View.GONE);
                CommonUtils.hideKeyboard(getActivity());
            }
        }
    }

    /**
     * A seller Deliver order can be merged only if it is not already merged, has not passed the
     * merge deadline and is not shipped from the cloud warehouse.
     */
    private boolean isMergeable(Order item) {
        return isSeller && orderType == OrderType.OrderListTypeDeliver && item.ismerge == 0 && item.mergeOverdue == 0 && !item.deliveryByCloudWareHouse();
    }

    /**
     * Checks the same cases in the same order as getActionText, so the action always matches the
     * button label.
     */
    private void onBottomAction(View view) {
        if (isSeller && orderType == Order.OrderType.OrderListTypeDeliver && !isMerge) {
            showTransferDialog();
        } else if (isSeller && orderType == Order.OrderType.OrderListTypePay) {
            confirmMoney2();
        } else if (!isSeller && orderType == OrderType.OrderListTypePay) {
            openUploadPay();
        }
    }

    /**
     * Picks the detail screen from the order's status and the role. Error and Closed screens also
     * receive the seller flag in the intent.
     */
    public void openOrderStatus(Context context, Order order) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_ORDER_ID", order.id);
        if (order.statusCode == Order.OrderType.OrderListTypePay.getIntValue()) {
            intent.setClass(context, isSeller ? SellerOrderStatus2.class : BuyerOrderStatus2.class);
        } else if (order.statusCode == OrderType.OrderListTypeDeliver.getIntValue()) {
            intent.setClass(context, isSeller ? SellerOrderStatus3.class : BuyerOrderStatus3.class);
        } else if (order.statusCode == Order.OrderType.OrderListTypeDelivered.getIntValue()) {
            intent.setClass(context, isSeller ? SellerOrderStatus4.class : BuyerOrderStatus4.class);
        } else if (order.statusCode == Order.OrderType.OrderListTypeReceived.getIntValue()) {
            intent.setClass(context, isSeller ? SellerOrderStatus5.class : BuyerOrderStatus5.class);
        } else if (order.statusCode == Order.OrderType.ErrorOrders.getIntValue()) {
            intent.setClass(context, ErrorOrderStatus.class);
            intent.putExtra("EXTRA_KEY_BOOLEAN", isSeller);
        } else if (order.statusCode == Order.OrderType.ClosedOrders.getIntValue()) {
            intent.setClass(context, ClosedOrderStatus.class);
            intent.putExtra("EXTRA_KEY_BOOLEAN", isSeller);
        }
        startActivity(intent);
    }

    /**
     * Hides the bar when the list is empty. Otherwise the checked count, the pay total and the
     * button state are recomputed. Select-all is only changed when something is checked: with 3
     * selectable orders, 3 checked ticks it, 2 checked clears it, and 0 checked leaves it as it
     * was.
     */
    public void updateBottomBar() {
        if (listHelper.getList().size() == 0) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            if ((isSeller && orderType == OrderType.OrderListTypeDeliver && !isMerge) || (orderType == OrderType.OrderListTypePay)) {
                ArrayList<Order> selectableOrders = getSelectableOrders();
                binding.bottomBar.setVisibility(View.VISIBLE);
                ArrayList<Order> selectedOrders = getCheckedOrders();
                if (selectedOrders.size() > 0 && selectableOrders.size() > 0) {
                    binding.selectAllBox.setChecked(selectedOrders.size() == selectableOrders.size());
                }
                // The action button is enabled only while at least one order is checked.
                binding.bottomButton.setEnabled(selectedOrders.size() > 0);

                String formattedTotal = MoneyFormatter.formatNeedPayTotal(getCheckedOrders());
                binding.selectedMoney.setText((formattedTotal == null ? "" : formattedTotal));
                binding.selectedCount.setText(selectedOrders.size() + "");
            } else {
                binding.bottomBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same three predicates as bindCheckBox, so this list holds exactly the orders that
     * show a checkbox.
     */
    public ArrayList<Order> getSelectableOrders() {
        ArrayList<Order> result = new ArrayList<>();
        for (Order order : (ArrayList<Order>) listHelper.getList()) {
            if (isPayMode() || isPayable(order) || isMergeable(order)) {
                result.add(order);
            }
        }
        return result;
    }

    /**
     * Selected orders are those that both show a checkbox and have isChecked set; a checked flag
     * on an order without a checkbox is ignored.
     */
    public ArrayList<Order> getCheckedOrders() {
        ArrayList<Order> selectedOrders = new ArrayList<>();
        for (Order order : (ArrayList<Order>) listHelper.getList()) {
            if ((isPayMode() || isPayable(order) || isMergeable(order)) && order.isChecked) {
                selectedOrders.add(order);
            }
        }
        return selectedOrders;
    }

    /**
     * Several handlers listen to String events on the bus, so each one compares the value and
     * ignores the rest.
     */
    private void onMergeEvent(String event) throws Exception {
        if (event.equals("SELLER_ORDER_MERGE")) {
            listHelper.refresh();
        }
    }

    /**
     * Sends the ids of the checked orders in one request. The selection is captured in a final
     * list so the result handler posts events for the same orders even if the selection changes
     * before the reply.
     */
    public void confirmMoney2() {
        final ArrayList<Order> selectedOrders = getCheckedOrders();
        ReqConfirmMoney reqConfirmMoney = new ReqConfirmMoney();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < selectedOrders.size(); i++) {
            list.add(selectedOrders.get(i).id);
        }
        reqConfirmMoney.setOrderIds(list);
        mCompositeDisposable.add(RxUtils.subscribeWithContext(getActivity(), ApiServices.getMainService()
                        .confirmMoney(reqConfirmMoney),
                response -> onConfirmMoneyResult(selectedOrders, response)
        ));
    }

    private void onClosedEvent(String event) throws Exception {
        if (event.equals("SELLER_ORDER_CLOSED")) {
            listHelper.refresh();
        }
    }

    /**
     * Reads the box state after the click has toggled it and copies that state to every selectable
     * order. Only rows whose flag actually changes are redrawn.
     */
    private void onSelectAll(View view) {
        boolean checked = binding.selectAllBox.isChecked();
        ArrayList<Order> orders = (ArrayList<Order>) listHelper.getList();
        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            if ((isPayMode() || isPayable(order) || isMergeable(order)) && order.isChecked != checked) {
                order.isChecked = checked;
                listHelper.refreshItemAt(i);
            }
        }
        updateBottomBar();
    }

    private void onRefreshEvent(String event) throws Exception {
        if (event.equals("SELLER_ORDER_refresh")) {
            listHelper.refresh();
        }
    }

    /**
     * Shows the server message and posts the merge string, which makes seller Deliver lists that
     * are not merge lists reload through onMergeEvent.
     */
    private void onMergeResult(Response response) {
        ToastUtils.showToast(getContext(), response.errorMsg);
        RxBus.getInstance().post("SELLER_ORDER_MERGE");
    }

    /**
     * In seller Pay lists every order can be checked, whatever its own fields say.
     */
    private boolean isPayMode() {
        return isSeller && orderType == OrderType.OrderListTypePay;
    }

    /**
     * Stores the new search terms and reloads; onLoadMore sends them with the OrderListTypeAll
     * search request.
     */
    private void onSearchEvent(OrderSearchEvent event) throws Exception {
        searchParams = event;
        listHelper.refresh();
    }

    /**
     * Marks each uploaded order as paid (isPay 1), which makes isPayable false so its checkbox
     * goes away when the row is redrawn. Each id stops at its first match. An event with no ids is
     * ignored.
     */
    private void onUploadPayEvent(BuyeConfirmUploadPay event) throws Exception {
        if (event == null || event.ids.size() <= 0) {
            return;
        }
        for (String id : event.ids) {
            ArrayList<Order> list = (ArrayList<Order>) listHelper.getList();
            for (int i = 0; i < list.size(); i++) {
                Order order = list.get(i);
                if (id.equals(order.id)) {
                    order.isPay = 1;
                    listHelper.refreshItemAt(i);
                    break;
                }
            }
        }
        updateBottomBar();
    }

    /**
     * Each subscribe helper adds its disposable to mCompositeDisposable so it is held with the
     * other subscriptions of this fragment.
     */
    private void subscribeClosedEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, this::onClosedEvent));
    }

    private void subscribeOperateEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(SellerOrderOperate.class, this::onOperateEvent));
    }

    private void subscribeUploadPayEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyeConfirmUploadPay.class, this::onUploadPayEvent));
    }

    private void subscribeDeliveredEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyerConfirmReceived.class, this::onReceivedEvent));
    }

    private void subscribeCancelEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyerCancelOrder.class, this::onBuyerCancel));
    }

    /**
     * Removes the cancelled order only when the event's order type equals this list's type, so
     * other lists keep their rows.
     */
    private void onBuyerCancel(BuyerCancelOrder event) throws Exception {
        if (event == null || TextUtils.isEmpty(event.id) || !event.orderType.equals(orderType)) {
            return;
        }
        removeOrder(event.id);
    }

    /**
     * Removes a confirmed-received order from lists that subscribe to this event, such as buyer
     * Delivered lists and the all-orders list.
     */
    private void onReceivedEvent(BuyerConfirmReceived event) throws Exception {
        if (event == null || TextUtils.isEmpty(event.id)) {
            return;
        }
        removeOrder(event.id);
    }

    /**
     * Removes an order that a seller has handled; confirmMoney2 posts this event for each
     * confirmed order.
     */
    private void onOperateEvent(SellerOrderOperate event) throws Exception {
        if (event == null || TextUtils.isEmpty(event.id)) {
            return;
        }
        removeOrder(event.id);
    }

    /**
     * Builds the empty view and the list helper, then starts the first load. inflater must already
     * be set because it inflates the empty view here and rows later.
     */
    private void initList() {
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty, null, false);
        emptyBinding.setText("小主，您还没有" + getStatusText() + "订单");
        listHelper = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(
                        binding.refreshLayout,
                        binding.recyclerView,
                        binding.emptyContainer,
                        emptyBinding.getRoot())
                .build();
        // Fifteen orders per page, unless a buyer is selected in onLoadMore.
        listHelper.setPageSize(15);
        listHelper.refresh();
    }

    /**
     * The buyer search bar appears only in seller Pay and Deliver lists. The presenter's
     * showLoading callback clears the buyer filter and reloads. showMessage clears the filter on
     * empty text and otherwise filters buyers by the text.
     */
    private void initBuyerSearch() {
        if ((isSeller && orderType == Order.OrderType.OrderListTypePay)
                || (isSeller && orderType == Order.OrderType.OrderListTypeDeliver)) {
            binding.searchBar.getRoot().setVisibility(View.VISIBLE);
            binding.searchBar.keywordInput.setHint("搜索买家昵称");
            buyerPresenter = new SimpleSearchPresenter((BaseLoadingActivity) getActivity(),
                    new LoadingView() {
                        @Override
                        public void showLoading() {
                            selectedBuyer = new Buyer();
                            binding.buyerPopup.setVisibility(View.GONE);
                            CommonUtils.hideKeyboard(getActivity());
                            listHelper.refresh();
                        }

                        @Override
                        public void showMessage(String message) {
                            if (TextUtils.isEmpty(message)) {
                                selectedBuyer = new Buyer();
                                binding.buyerPopup.setVisibility(View.GONE);
                            } else {
                                filterBuyers(message);
                            }
                        }
                    },
                    binding.searchBar.keywordInput,
                    binding.searchBar.clearButton);
            binding.buyerPopupCancel.setOnClickListener(this::onBuyerPopupCancel);
            binding.searchBar.searchButton.setOnClickListener(this::onCloseBuyerPopup);
            // Buyers are fetched as soon as the search bar is set up, so filtering usually has
            // data ready.
            loadBuyers();
        } else {
            binding.searchBar.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Reads the version stored with the cached buyer list and sends it with the request; the
     * version is null when nothing valid is cached. A response with buyer data replaces the cache
     * and the buyers field. A null or empty result, and any error, fall back to the cached list.
     */
    private void loadBuyers() {
        Long version = null;
        String jsonStr = PreferenceUtils.getString(getContext(), "buyer_list");
        if (!TextUtils.isEmpty(jsonStr)) {
            Response<BuyerList> response = ApiServices.gson.fromJson(jsonStr, new TypeToken<Response<BuyerList>>() {
            }.getType());
            if (response != null && response.result != null) {
                version = response.result.getVersion();
            }
        }
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getMainService()
                        .listBuyerMembers(version),
                new SuccessCallback<Response<BuyerList>>() {
                    @Override
                    public void onSuccess(Response<BuyerList> response) {
                        // Rereads the cache after the stream completes. When onNext has just
                        // stored fresh data, this parses that same data again.
                        loadBuyersFromCache();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadBuyersFromCache();
                    }

                    @Override
                    public void onNext(Response<BuyerList> buyerListResponse) {
                        cacheBuyerList(buyerListResponse);
                    }

                    private void cacheBuyerList(Response<BuyerList> buyerListResponse) {
                        BuyerList buyerList = buyerListResponse.result;
                        if (buyerList == null) {
                            loadBuyersFromCache();
                            return;
                        }
                        if (buyerList.getData() == null) {
                            loadBuyersFromCache();
                            return;
                        }
                        if (buyerList.getData().size() == 0) {
                            loadBuyersFromCache();
                            return;
                        }
                        // The whole response wrapper is stored, not just the list, because both
                        // readers parse the cache with the Response<BuyerList> TypeToken.
                        String validResponseString = ApiServices.gson.toJson(buyerListResponse);
                        PreferenceUtils.putString(getContext(), "buyer_list", validResponseString);
                        buyers = buyerList.getData();
                    }
                }));
    }

    /**
     * Leaves buyers unchanged when nothing is cached or the cache lacks a result, so buyers can
     * stay null.
     */
    private void loadBuyersFromCache() {
        String jsonStr = PreferenceUtils.getString(getContext(), "buyer_list");
        if (!TextUtils.isEmpty(jsonStr)) {
            Response<BuyerList> buyerListResponse2 = ApiServices.gson.fromJson(jsonStr, new TypeToken<Response<BuyerList>>() {
            }.getType());
            if (buyerListResponse2 != null && buyerListResponse2.result != null) {
                buyers = buyerListResponse2.result.getData();
            }
        }
    }

    private void hideBuyerPopup() {
        binding.buyerPopup.setVisibility(View.GONE);
        CommonUtils.hideKeyboard(getActivity());
    }

    /**
     * Removes the first order with this id and subtracts it from the header totals shown on
     * screen. For example, total 100.00 minus an order worth 30 gives 70.00, and a count of 5
     * becomes 4; both are clamped at 0. The bottom bar is updated even when no order matches.
     */
    private void removeOrder(String id) {
        ArrayList<Order> list = (ArrayList<Order>) listHelper.getList();
        for (int i = 0; i < list.size(); i++) {
            Order order = list.get(i);
            if (id.equals(order.id)) {

                //update total
                listHelper.removeItem(order);
                try {

                    // The header texts are the only record of the totals, so they are parsed back
                    // from the views as they are now.
                    double totalMoney = Double.parseDouble(binding.totalMoney.getText().toString());

                    String format = MoneyFormatter.formatMoney(MoneyFormatter.toTotalMoneyDecimal(order).doubleValue());
                    // The order amount is rounded through formatMoney first, so the subtraction
                    // uses the same precision as the header shows.
                    double singleMoney = Double.parseDouble("" + format);
                    totalMoney = totalMoney - singleMoney;
                    if (totalMoney <= 0) {
                        totalMoney = 0;
                    }

                    int totalCount = Integer.parseInt(binding.totalCount.getText().toString());
                    totalCount = totalCount - 1;
                    if (totalCount <= 0) {
                        totalCount = 0;
                    }
                    // Both texts are written only after both parse. If either one throws
                    // NumberFormatException, the header keeps its old values.
                    binding.totalMoney.setText(MoneyFormatter.formatMoney(totalMoney));
                    binding.totalCount.setText(totalCount + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
        updateBottomBar();
    }

    /**
     * Confirming calls submitMerge with the checked orders; cancelling does nothing.
     */
    public void showTransferDialog() {
        new AlertDialog.Builder(getContext()).setCancelable(true).setMessage("是否确认转采购")
                .setPositiveButton("确定", this::onMergeConfirmed).setNegativeButton("取消", OrderListFragment::ignoreDialogClick)
                .create().show();
    }

    /**
     * Opens the upload screen with the ids of the checked orders and their pay total, as formatted
     * by formatNeedPayTotal.
     */
    public void openUploadPay() {
        ArrayList<String> ids = new ArrayList<>();
        for (Order order : getCheckedOrders()) {
            ids.add(order.id);
        }
        Intent intent = new Intent(getContext(), UploadPayImagesActivity.class);
        intent.putExtra("ORDER_IDS", ids);
        intent.putExtra("TOTAL_FEE", MoneyFormatter.formatNeedPayTotal(getCheckedOrders()));
        getContext().startActivity(intent);
    }

    /**
     * The order ids go to the server as one comma-joined string, built by joinOrderIds, together
     * with the flag 1.
     */
    public void submitMerge() {
        String orderIds = joinOrderIds(getCheckedOrders());
        mCompositeDisposable.add(RxUtils.subscribeWithContext(getContext(), ApiServices.getMainService().mergeOrder(new SellerMergeOrder(orderIds, 1)), this::onMergeResult));
    }

    /**
     * Supplies the status word used in the empty-list texts: string resources for the four main
     * statuses, and literal text for Error, Closed and any other type.
     */
    private String getStatusText() {
        int resid;
        switch (orderType) {
            case OrderListTypePay:
                resid = R.string.order_pay;
                break;
            case OrderListTypeDeliver:
                resid = R.string.order_deliver;
                break;
            case OrderListTypeDelivered:
                resid = R.string.order_delivered;
                break;
            case OrderListTypeReceived:
                resid = R.string.order_received;
                break;
            case ErrorOrders:
                return "无效";
            case ClosedOrders:
                return "已关闭";
            default:
                return "相应";
        }
        return getString(resid);
    }

    /**
     * Copies the arguments into fields before onCreateView needs them. Without arguments the
     * fields keep their defaults and orderType stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            orderType = (Order.OrderType) args.getSerializable("EXTRA_KEY_MESSAGE_TYPE");
            isSeller = args.getBoolean("EXTRA_KEY_BOOLEAN");
            isMerge = args.getBoolean("EXTRA_KEY_IS_MERGE");
            isSearch = args.getBoolean("EXTRA_KEY_IS_SEARCH");
        }
    }

    /**
     * The steps run in order: the binding and inflater first, then the list (which starts
     * loading), then the bottom bar, the buyer search, and last the bus subscriptions.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (OrderBaseBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        this.inflater = inflater;
        initList();
        refreshActions();
        initBuyerSearch();
        subscribeEvents();
        return binding.getRoot();
    }

    /**
     * The all-orders list subscribes to a wide set of events, including search, and returns early.
     * Other lists subscribe by role and type, and Error lists also take TextEvent removals. More
     * than one String subscription can exist at once; each handler filters by its own value.
     */
    private void subscribeEvents() {
        if (orderType != null && OrderType.OrderListTypeAll == orderType) {
            subscribeCancelEvents();
            subscribeUploadPayEvents();
            subscribeDeliveredEvents();
            subscribeOperateEvents();
            subscribeOrderEvents();
            mCompositeDisposable.add(RxBus.getInstance().subscribe(OrderSearchEvent.class, this::onSearchEvent));
            return;
        }
        if (!isSeller) {
            if (orderType == OrderType.OrderListTypeHandle || orderType == Order.OrderType.OrderListTypePay) {
                subscribeCancelEvents();
                if (orderType == Order.OrderType.OrderListTypePay) {
                    subscribeUploadPayEvents();
                }
            } else if (orderType == OrderType.OrderListTypeDelivered) {
                subscribeDeliveredEvents();
            } else if (orderType == OrderType.OrderListTypeReceived) {
                // Received lists reload on a confirmed receipt instead of removing a row, because
                // the order belongs in this list.
                mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyerConfirmReceived.class, this::onReceivedRefresh));
            }
        } else {
            if (orderType == OrderType.OrderListTypeHandle || orderType == OrderType.OrderListTypePay || orderType == OrderType.OrderListTypeDeliver) {
                subscribeOperateEvents();
            }
            if (orderType == OrderType.OrderListTypeDeliver && !isMerge) {
                subscribeMergeEvents();
            }
            if (orderType == OrderType.OrderListTypePay) {
                subscribeClosedEvents();
            }
            if (orderType == Order.OrderType.OrderListTypePay) {
                mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, this::onRefreshEvent));
            }
        }
        if (orderType == Order.OrderType.ErrorOrders) {
            subscribeOrderEvents();
        }
    }

    private void subscribeMergeEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, this::onMergeEvent));
    }

    private void subscribeOrderEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(TextEvent.class, this::onOrderEvent));
    }

    /**
     * The event text is used directly as the id of the order to remove.
     */
    private void onOrderEvent(TextEvent event) throws Exception {
        removeOrder(event.text);
    }

    /**
     * Every order row uses one view type, which createBinding inflates.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_order_list, parent, false);
    }

    /**
     * Gets the next page number from the helper and builds the request for this type and role.
     * Seller Pay and Deliver requests also send the selected buyer's phone and the merge flag, but
     * in a different argument order in each call. All-orders lists need search terms. A type with
     * no request stops the refresh spinner and returns.
     */
    @Override
    public void onLoadMore() {
        int page = listHelper.nextPage();
        int pageSize = listHelper.getPageSize();
        Flowable request = null;
        switch (orderType) {
            case OrderListTypePay:
                // with a buyer selected, up to 1000 orders are loaded at once
                request = isSeller
                        ? ApiServices.getMainService().listSellerWaitingPay(page, TextUtils.isEmpty(selectedBuyer.getPhone()) ? pageSize : 1000, selectedBuyer.getPhone(), isMerge ? 1 : 0)
                        : ApiServices.getMainService().listBuyerWaitingPay(page, pageSize);
                break;
            case OrderListTypeDeliver:
                request = isSeller
                        ? ApiServices.getMainService().listSellerWaitingDeliver(page, TextUtils.isEmpty(selectedBuyer.getPhone()) ? pageSize : 1000, isMerge ? 1 : 0, selectedBuyer.getPhone())
                        : ApiServices.getMainService().listBuyerWaitingDeliver(page, pageSize);
                break;
            case OrderListTypeDelivered:
                request = isSeller
                        ? ApiServices.getMainService().listSellerDelivered(page, pageSize)
                        : ApiServices.getMainService().listBuyerDelivered(page, pageSize);
                break;
            case OrderListTypeReceived:
                request = isSeller
                        ? ApiServices.getMainService().listSellerReceived(page, pageSize)
                        : ApiServices.getMainService().listBuyerReceived(page, pageSize);
                break;

            case ErrorOrders:
                request = isSeller
                        ? ApiServices.getMainService().listSellerErrorOrders(page, pageSize)
                        : ApiServices.getMainService().listBuyerErrorOrders(page, pageSize);
                break;
            case ClosedOrders:
                request = isSeller
                        ? ApiServices.getMainService().listSellerClosedOrders(page, pageSize)
                        : ApiServices.getMainService().listBuyerClosedOrders(page, pageSize);
                break;
            case OrderListTypeAll:
                if (searchParams == null) {
                    listHelper.stopRefreshing();
                    return;
                }
                request = ApiServices.getMainService().searchOrder(page, pageSize, isSeller ? 1 : 0, searchParams.keyword, searchParams.startTime, searchParams.endTime);
                break;
            default:
                listHelper.stopRefreshing();
                return;
        }
        // onNext hands the page to the list. onSuccess and onError only stop the refresh spinner,
        // so a failed request leaves the current rows in place.
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(request, new SuccessCallback<Response<OrderPage<Order>>>() {
            @Override
            public void onSuccess(Response<OrderPage<Order>> response) {
                listHelper.stopRefreshing();
            }

            @Override
            public void onError(Throwable e) {
                listHelper.stopRefreshing();
            }

            @Override
            public void onNext(Response<OrderPage<Order>> response) {
                onPageLoaded(response);
            }

            private void onPageLoaded(Response<OrderPage<Order>> response) {
                // The header totals are replaced with the server's figures for this query each
                // time a page loads.
                binding.totalMoney.setText(MoneyFormatter.formatMoney(response.result.totalMoney) + "");
                binding.totalCount.setText(response.result.totalCount + "");
                ArrayList<Order> data = (ArrayList<Order>) response.result.data;
                // While select-all is ticked, orders in the new page arrive already checked, so
                // the selection stays complete as more pages load.
                if (binding.selectAllBox.isChecked()) {
                    for (Order order : data) {
                        order.isChecked = true;
                    }
                }
                // The bottom bar is recomputed after the data is set so its count and total
                // include the orders just loaded.
                listHelper.setData(data);
                updateBottomBar();
            }
        }));
    }
}
