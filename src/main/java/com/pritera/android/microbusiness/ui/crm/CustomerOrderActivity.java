/*
 * Runs one CRM order screen that either builds a new order (no id extra, so orderId is -1) or
 * loads an existing order by id, shows it, lets the user edit it and deletes it. Products sit in a
 * RecyclerView whose header and footer are separate data-binding layouts holding the customer,
 * date, address, freight, total and status fields, and one ClickHandler serves all three bindings.
 * Products arrive as RxBus events: scan results merge by productId and record their scanned codes,
 * cloud-warehouse picks merge by idCloudWarehouse, and each merge recomputes the total. Scan mode
 * and cloud-warehouse mode swap the product list through two saved buffers and rewire the footer
 * confirm button, so confirming runs either submitOrder or the cloud chain: default warehouse,
 * field checks, freight quote, confirmation dialog, post. The three status lists are fetched at
 * start and cached for the pickers.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CustomerOrderBaseBinding;
import com.pritera.android.microbusiness.binding.CustomerOrderBaseBinding2;
import com.pritera.android.microbusiness.binding.CustomerOrderEditBaseBinding;
import com.pritera.android.microbusiness.binding.OrderProductBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseDeliverForCrm;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.Freight;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.data.model.crm.AddOrderCustomer;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.CustomerAddr;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.data.model.crm.Order.OrderProduct;
import com.pritera.android.microbusiness.data.model.crm.OrderAdd;
import com.pritera.android.microbusiness.data.model.crm.OrderUpdate;
import com.pritera.android.microbusiness.data.model.crm.ProductByCode;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.presenter.ReturnVisitPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEvent;
import com.pritera.android.microbusiness.rx.event.IntEvent;
import com.pritera.android.microbusiness.rx.event.OrderEvent;
import com.pritera.android.microbusiness.rx.event.ProductsCloudWarehouseEnsure;
import com.pritera.android.microbusiness.rx.event.ProductsEnsure;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.cloudwarehouse.AddOrderFromCloudWarehouseActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.decoration.DoubleLineDecoration;
import com.pritera.android.microbusiness.view.popupwindow.StringWheelPopup;
import com.eltania.demo2.AppContextHolder;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own row binder (createBinding, getItemType, bindItem) and load listener for the
 * ListBuilder list, and as the EasyPermissions callback target for the camera request made before
 * scanning.
 */
public class CustomerOrderActivity extends StatusBarActivity implements
        ListContract.ItemBinder<Order.OrderProduct>, ListContract.LoadMoreListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * One instance is handed to the header (presenter), the footer (actions) and the activity
     * binding (listener), so layout click attributes in all three reach the same methods.
     */
    private ClickHandler clickHandler;
    /**
     * Holds only the most recently built status picker; showStatusPicker replaces it on each call,
     * and dismissStatusPicker acts on whichever picker is current.
     */
    private OptionsPickerView<String> optionsPicker;
    /**
     * Starts false, so a new order opens in scan mode; the two switch methods read it to decide
     * whether the visible list must be moved into a buffer before the mode flips.
     */
    private boolean cloudWarehouseMode;
    /**
     * Keeps the scan-mode product list while cloud-warehouse mode is showing; filled in
     * onCloudWarehouseClicked and handed back and emptied in switchToScanMode.
     */
    private ArrayList<Order.OrderProduct> savedScanProducts = new ArrayList<>();
    /**
     * Mirror of savedScanProducts for cloud-warehouse products while scan mode is showing.
     */
    private ArrayList<Order.OrderProduct> savedCloudProducts = new ArrayList<>();

    /**
     * Click targets referenced from the three layouts; each method gets the clicked view, though
     * most ignore it.
     */
    public class ClickHandler {

        /**
         * The keyboard is hidden first so it does not cover the scan-type menu that
         * switchToScanMode opens.
         */
        public void onScanClicked(View v) {
            CommonUtils.hideKeyboard(CustomerOrderActivity.this);
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(CustomerOrderActivity.this, perms)) {
                switchToScanMode(v);
            } else {
                // When permission is missing, the request result comes back through
                // onRequestPermissionsResult, which passes it to EasyPermissions; a grant then
                // reaches onPermissionsGranted, which calls switchToScanMode itself.
                EasyPermissions.requestPermissions(CustomerOrderActivity.this, "选择需要以下权限:\n\n1.调用摄像头",
                        REQUEST_CODE_CAMERA, perms);
            }
        }

        public void onCloudWarehouseClicked(View v) {
            // Address data is started here because cloud-warehouse orders need a province, city
            // and district, and the address picker can only open once buildAddressData has run.
            if (!addressLoaded) {
                loadAddressData();
            }
            // switchToScanMode sets cloudWarehouseMode to false.
            if (!cloudWarehouseMode) {
                // Only when coming from scan mode is the visible list copied aside before the
                // adapter is cleared, so the scan products can be brought back later; a repeat tap
                // while already in cloud mode keeps the current list.
                savedScanProducts.clear();
                savedScanProducts.addAll(productAdapter.getList());
                productAdapter.clear();
                // Relabels the footer button and points it at cloudWarehouseConfirmListener, so
                // confirming now starts loadDefaultCloudWarehouse rather than submitOrder.
                footerBinding.orderCodeText.setText("提交云仓发货");
                footerBinding.orderCodeText.setBackgroundResource(R.drawable.selector_button_cloud_warehouse);
                // Listeners are created lazily; either null listener means initButtonListeners has
                // not run, and it creates both at once.
                if (cloudWarehouseConfirmListener == null) {
                    initButtonListeners();
                }
                footerBinding.orderCodeText.setOnClickListener(cloudWarehouseConfirmListener);
                // Swaps the tab styling: actionText turns grey and addressText turns blue to mark
                // cloud-warehouse mode as active.
                headerBinding.actionText.setBackgroundResource(R.drawable.layer_list_scan_products_gray);
                headerBinding.addressText.setBackgroundResource(R.drawable.layer_list_scan_products);
                headerBinding.actionText.setTextColor(Color.parseColor("#a0a0a0"));
                headerBinding.addressText.setTextColor(Color.parseColor("#3290e1"));
            }
            cloudWarehouseMode = true;
            // Right after the assignment the mode test always holds, so only the buffer size
            // decides whether the saved cloud-mode list is given back to the adapter and the
            // buffer emptied.
            if (cloudWarehouseMode && savedCloudProducts.size() > 0) {
                productAdapter.setList(savedCloudProducts);
                savedCloudProducts.clear();
            }
            // The city and address block is shown only in this mode; switchToScanMode hides it
            // again.
            headerBinding.cityAddressLayout.setVisibility(View.VISIBLE);
            activityBinding.recyclerView.scrollToPosition(0);
            // The chooser opens on every tap; what the user picks there comes back as a
            // ProductsCloudWarehouseEnsure event handled in subscribeEvents.
            startActivity(AddOrderFromCloudWarehouseActivity.class);
        }

        public void onSearchCustomerClicked(View v) {
            CommonUtils.hideKeyboard(CustomerOrderActivity.this);
            // The chosen customer comes back as an AddOrderCustomer event, which subscribeEvents
            // uses to set selectedCustomer and load that customer's address.
            startActivity(SearchCustomerActivity.class);
        }

        public void onSelectAddressClicked(View v) {
            CommonUtils.hideKeyboard(CustomerOrderActivity.this);
            // Opens the presenter's date picker with payDateText as the target and its hint as the
            // title; submitOrder and validateCloudWarehouseOrder later read that field as payTime.
            selectorPresenter.showDatePicker(headerBinding.payDateText.getHint().toString(),
                    headerBinding.payDateText);
        }

        public void onAddressPickerClicked(View v) {
            // When address data is not ready, this tap only starts loadAddressData; the picker
            // appears on a later tap, once buildAddressData has set addressLoaded.
            if (addressLoaded) {
                showAddressPicker();
                return;
            }
            loadAddressData();
        }

        public void onOrderStatusClicked(View v) {
            // An empty cache means the startup request has not filled it yet, so the list is
            // fetched again and the picker opens from the response; payTypeText is the field that
            // holds the order status.
            if (orderStatusList.size() == 0) {
                requestStatusEnum("getOrderStatusEnum",
                        orderStatusListResponse -> showOrderStatusPicker(orderStatusListResponse));
            } else {
                showStatusPicker(footerBinding.payTypeText.getHint().toString(), footerBinding.payTypeText, orderStatusList);
            }
        }

        public void onCustomerStatusClicked(View v) {
            // Same lazy pattern for customer status, whose chosen text goes into remarkText.
            if (customerStatusList.size() == 0) {
                requestStatusEnum("getCustomerStatusEnum",
                        customerStatusListResponse -> showCustomerStatusPicker(customerStatusListResponse));
            } else {
                showStatusPicker(footerBinding.remarkText.getHint().toString(), footerBinding.remarkText, customerStatusList);
            }
        }

        public void onPayTypeClicked(View v) {
            // Pay type goes through setDefaultPayType in both branches, which may fill in the
            // unpaid pay type directly instead of opening a picker.
            if (payTypeList.size() == 0) {
                requestStatusEnum("getPayTypeEnum",
                        payTypeListResponse -> onPayTypeListReceived(payTypeListResponse));
            } else {
                setDefaultPayType();
            }
        }

        public void onEditOrderClicked(View v) {
            // Nothing happens until onLoadMore has stored the fetched order, and for a new order
            // order stays null.
            if (null == order) return;
            activityBinding.setTitle("修改订单详情");
            activityBinding.setShowHint(false);
            headerBinding.setSelected(true);
            // setExpanded(false) means bindItem attaches no long-press delete to rows, so products
            // of an existing order cannot be removed this way even in edit mode.
            headerBinding.setExpanded(false);
            // Cloud-warehouse orders keep the footer locked and the confirm button hidden, so they
            // cannot be resubmitted from here.
            if (order.isCloudWareOrder()) {
                footerBinding.setCanEdit(false);
                footerBinding.orderCodeText.setVisibility(View.GONE);
                footerBinding.orderTypeText.setVisibility(View.VISIBLE);
            } else {
                footerBinding.orderCodeText.setVisibility(View.VISIBLE);
                footerBinding.orderTypeText.setVisibility(View.VISIBLE);
                footerBinding.setCanEdit(true);
                activityBinding.recyclerView.scrollToPosition(0);
                // The confirm button now leads to submitOrder, which takes the updateOrder branch
                // because orderId is not -1.
                setupScanButton();
            }
        }

        public void onDeleteOrderClicked(View v) {
            // A new order has no server id, so there is nothing to delete and the tap does
            // nothing.
            if (orderId != -1) {
                final AlertDialog dialog = new AlertDialog.Builder(CustomerOrderActivity.this).create();
                // The custom layout is set on the window after show(), because AlertDialog
                // installs its own layout when it is shown and would otherwise replace it.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_customer_delete);
                Button bt_cancel = (Button) window.findViewById(R.id.btn_cancel);
                Button bt_ok = (Button) window.findViewById(R.id.btn_ok);
                TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
                tvDetails.setText("你要删除这个订单吗?");
                bt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed right after the request starts, without waiting
                        // for the result; on success the deleted id is broadcast as an IntEvent
                        // and the screen closes.
                        mCompositeDisposable.add(RxUtils.subscribeWithContext(
                                CustomerOrderActivity.this,
                                ApiServices.getCrmService().orderDelete(orderId), new ErrorCallback<Response<Object>>() {
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Response<Object> response) {
                                        ToastUtils.showToast(CustomerOrderActivity.this,
                                                response.errorMsg);
                                        RxBus.getInstance().post(new IntEvent(orderId));
                                        finish();
                                    }
                                }));
                        dialog.dismiss();
                    }
                });
            }
        }

        private void showOrderStatusPicker(Response<ArrayList<StatusCode>> response) {
            // The response list replaces the empty cache, so later taps open the picker without
            // another request.
            orderStatusList = response.result;
            showStatusPicker(footerBinding.payTypeText.getHint().toString(), footerBinding.payTypeText, orderStatusList);
        }

        private void showCustomerStatusPicker(Response<ArrayList<StatusCode>> response) {
            customerStatusList = response.result;
            showStatusPicker(footerBinding.remarkText.getHint().toString(), footerBinding.remarkText, customerStatusList);
        }

        private void onPayTypeListReceived(Response<ArrayList<StatusCode>> response) {
            // After caching, the same default-or-picker choice runs as for a tap with a filled
            // cache.
            payTypeList = response.result;
            setDefaultPayType();
        }

    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Every row uses one layout; getItemType below returns 0 for every position, matching
        // this.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_products, parent, false);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(final Order.OrderProduct product, ViewDataBinding binding, int position) {
        // The cast holds because createBinding inflates item_order_products for every row.
        OrderProductBinding productBinding = (OrderProductBinding) binding;
        productBinding.setOrderProduct(product);
        // The long-press listener is attached only when the header is expanded, which onCreate
        // sets for new orders; at press time isSelected must still be true before the delete
        // dialog opens.
        if (headerBinding.isExpanded()) {
            productBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (headerBinding.isSelected()) {
                        showDeleteProductDialog(product);
                    }
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling can still run.
                    return false;
                }
            });
        }
    }


    /**
     * Backing list handed to the adapter in onLoadMore; merge handlers append to it and
     * showDeleteProductDialog removes from it alongside the adapter.
     */
    private List<Order.OrderProduct> orderProducts = new ArrayList<>();

    private ListBuilder<OrderProduct> productAdapter;
    private ReturnVisitPresenter selectorPresenter;
    private CustomerOrderBaseBinding activityBinding;
    private CustomerOrderBaseBinding2 headerBinding;
    private CustomerOrderEditBaseBinding footerBinding;


    /**
     * -1 means a new order; any other value is a server id used to load, update and delete.
     */
    private int orderId;
    /**
     * Customer passed in by the caller; it only seeds the header and selectedCustomer in onCreate.
     */
    private Customer customer;
    /**
     * The customer actually submitted; set from the intent customer or from an AddOrderCustomer
     * event and read by createOrder, updateOrder and the cloud chain.
     */
    private AddOrderCustomer selectedCustomer;

    /**
     * The three caches start empty and are replaced by each response's result list, so a response
     * with a null result leaves them null; showStatusPicker returns early on null or empty.
     */
    private List<StatusCode> orderStatusList = new ArrayList<>();
    private List<StatusCode> customerStatusList = new ArrayList<>();
    private List<StatusCode> payTypeList = new ArrayList<>();
    /**
     * Server copy of an existing order, set in onLoadMore; updateOrder falls back to its fields
     * for any status the user did not reselect and writes edits back into it.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_order);
        // Header and footer are inflated without a parent because ListBuilder adds their root
        // views to the list.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_customer_order, null, false);
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_customer_order, null, false);
        clickHandler = new ClickHandler();
        headerBinding.setPresenter(clickHandler);
        footerBinding.setActions(clickHandler);
        activityBinding.setListener(clickHandler);


        // The id and customer come from the intent extras under these two keys; a missing id gives
        // -1 and a missing customer gives null.
        orderId = getIntent().getIntExtra("EXTRA_KEY_ID", -1);
        customer = (Customer) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (orderId != -1) {
            // Existing orders open read-only: nothing is selected or expanded, and the confirm and
            // order-type views are hidden until onEditOrderClicked.
            activityBinding.setTitle("订单详情");
            headerBinding.setSelected(false);
            headerBinding.setExpanded(false);
            footerBinding.setCanEdit(false);
            footerBinding.setEditable(true);
            footerBinding.orderCodeText.setVisibility(View.GONE);
            footerBinding.orderTypeText.setVisibility(View.GONE);
        } else {
            activityBinding.setTitle("新建成交订单");
            headerBinding.setSelected(true);
            headerBinding.setExpanded(true);
            footerBinding.setCanEdit(true);
            footerBinding.setEditable(false);
            footerBinding.orderCodeText.setVisibility(View.VISIBLE);
            // Freight and total are cleared here, before setupFreightWatcher attaches its
            // listener, so this setText does not reach refreshTotalPrice while productAdapter is
            // still null.
            footerBinding.amountInput.setText("");
            footerBinding.remarkInput.setText("");
            activityBinding.setShowHint(false);
            setupScanButton();

            // Only new orders ask whether the cloud-warehouse option should appear.
            checkCloudWarehouseAuth();
        }

        if (customer != null) {
            // A placeholder Order carrying only the customer name lets the header binding show the
            // name before any order exists.
            Order order = new Order();
            order.customerName = customer.name;
            headerBinding.setOrder(order);
            headerBinding.setCustomer(customer);
            selectedCustomer = new AddOrderCustomer();
            selectedCustomer.name = customer.name;
            selectedCustomer.id = customer.customerId;
        }


        // Must come after the footer fields are cleared and before any later edit to the freight
        // field, since the watcher recomputes the total on every change.
        setupFreightWatcher();

        selectorPresenter = new ReturnVisitPresenter(this, null, getLayoutInflater());
        productAdapter = ListBuilder.create(this, this)
                .setVerticalRecycler(activityBinding.recyclerView)
                .addDecoration(new DoubleLineDecoration())
                .setHeaderView(headerBinding.getRoot())
                .setFooterView(footerBinding.getRoot())
                .build();

        // Starts the first load, which reaches onLoadMore: an existing order is fetched, while a
        // new order just gets the empty orderProducts list.
        productAdapter.triggerLoadMore();

        // The three lists are fetched in parallel at startup, so the pickers usually open without
        // waiting; the click handlers refetch any list that is still empty.
        requestStatusEnum("getOrderStatusEnum",
                orderStatusListResponse -> onOrderStatusListLoaded(orderStatusListResponse));
        requestStatusEnum("getCustomerStatusEnum",
                customerStatusListResponse -> onCustomerStatusListLoaded(customerStatusListResponse));
        requestStatusEnum("getPayTypeEnum",
                payTypeListResponse -> onPayTypeListLoaded(payTypeListResponse));


        // The scan screen keeps scanned codes in static state, so they are reset both when this
        // screen starts and when it is destroyed; codes from one order then do not carry over to
        // the next.
        ScanProductsActivity.clearScannedCodes();
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScanProductsActivity.clearScannedCodes();
    }

    private void onOrderStatusListLoaded(Response<ArrayList<StatusCode>> response) {
        orderStatusList = response.result;
    }

    private void onCustomerStatusListLoaded(Response<ArrayList<StatusCode>> response) {
        customerStatusList = response.result;
    }

    private void onPayTypeListLoaded(Response<ArrayList<StatusCode>> response) {
        payTypeList = response.result;
    }

    private void requestStatusEnum(String type, NextCallback<Response<ArrayList<StatusCode>>> callback) {
        // The request is added to mCompositeDisposable, so it is disposed with the activity's
        // other subscriptions; the type string selects which enum the server returns.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getCrmService().statusCode(type), callback));
    }

    /**
     * Fills the shared province, city, district and detail fields from the customer's saved
     * address, turning each null part into an empty string; the city line is the plain
     * concatenation of the three parts.
     */
    private void loadCustomerAddress(int customerId) {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getCrmService().getCustomerAddress(customerId), new NextCallback<Response<CustomerAddr>>() {
            @Override
            public void onNext(Response<CustomerAddr> response) {
                CustomerAddr addr = response.result;
                province = addr.province == null ? "" : addr.province;
                city = addr.city == null ? "" : addr.city;
                district = addr.area == null ? "" : addr.area;
                detailAddress = addr.detail == null ? "" : addr.detail;
                headerBinding.cityText.setText(province + city + district);
                headerBinding.detailsEdit.setText(detailAddress);
            }
        }));

    }

    /**
     * All three subscriptions go into mCompositeDisposable; they feed products and the selected
     * customer back from the search, scan and cloud-warehouse screens.
     */
    public void subscribeEvents() {
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(ProductsCloudWarehouseEnsure.class, new Consumer<ProductsCloudWarehouseEnsure>() {
                               @Override
                               public void accept(ProductsCloudWarehouseEnsure event) throws Exception {
                                   List<ProductCloudWarehouse> list = event.list;
                                   if (list != null && list.size() > 0) {
                                       // Merges against whatever the adapter currently shows,
                                       // which in cloud mode is the cloud-warehouse list.
                                       List<Order.OrderProduct> cloudWarehouseProducts = productAdapter.getList();
                                       for (ProductCloudWarehouse productByCode : list) {
                                           OrderProduct orderProduct = null;
                                           int index = 0;
                                           for (int i = 0; i < cloudWarehouseProducts.size(); i++) {
                                               Order.OrderProduct product = cloudWarehouseProducts.get(i);
                                               // Cloud products match on idCloudWarehouse compared
                                               // with equals, not on productId as scan products do.
                                               if (product.idCloudWarehouse.equals(productByCode.productId)) {
                                                   orderProduct = product;
                                                   index = i;
                                                   break;
                                               }
                                           }
                                           // 没找到就添加
                                           if (orderProduct == null) {
                                               orderProduct = new OrderProduct();
                                               orderProduct.idCloudWarehouse = productByCode.productId;
                                               orderProduct.productName = productByCode.productName;
                                               orderProduct.quantity = productByCode.amount;
                                               orderProduct.productPrice = productByCode.retailPrice;
                                               // The line total is amount times retail price, for
                                               // example 3 × 20.0 = 60.0.
                                               orderProduct.totalPrice = productByCode.amount * productByCode.retailPrice;
                                               orderProduct.productImg = productByCode.productImgUrl;
                                               orderProduct.erpCode = productByCode.erpCode;
                                               // New items go into both orderProducts and the
                                               // adapter, appended at the end.
                                               orderProducts.add(orderProduct);
                                               productAdapter.insertItem(productAdapter.getList().size(), orderProduct);
                                           } else {
                                               // An existing line adds the new amount and reprices
                                               // the whole quantity at the event's retail price: 2
                                               // held plus 3 more at 20.0 gives quantity 5 and
                                               // total 100.0.
                                               orderProduct.quantity = orderProduct.quantity + productByCode.amount;
                                               orderProduct.totalPrice = orderProduct.quantity * productByCode.retailPrice;
                                               productAdapter.refreshItemAt(index);
                                           }
                                       }

                                       // An empty freight field becomes "0" so a later check for
                                       // freight passes; that setText also fires the watcher.
                                       if (TextUtils.isEmpty(footerBinding.remarkInput.getText())) {
                                           footerBinding.remarkInput.setText("0");
                                       }
                                       // This explicit refresh is still needed when the freight
                                       // text was already set, because then no text change fires
                                       // the watcher.
                                       refreshTotalPrice(footerBinding.remarkInput.getText().toString());
                                   }
                               }
                           }
                ));
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(ProductsEnsure.class, new Consumer<ProductsEnsure>() {
                               @Override
                               public void accept(ProductsEnsure productsEnsure) throws Exception {
                                   // Scan results arrive as ProductByCode items, each possibly
                                   // carrying the heCodeList and xiangCodeList codes that were
                                   // scanned.
                                   List<ProductByCode> list = productsEnsure.mProductByCodeList;
                                   if (list != null && list.size() > 0) {
                                       List<Order.OrderProduct> originalProducts = productAdapter.getList();
                                       for (ProductByCode productByCode : list) {
                                           OrderProduct orderProduct = null;
                                           int index = 0;
                                           for (int i = 0; i < originalProducts.size(); i++) {
                                               Order.OrderProduct product = originalProducts.get(i);
                                               // Scan products match on their int productId with
                                               // ==.
                                               if (product.productId == productByCode.productId) {
                                                   orderProduct = product;
                                                   index = i;
                                                   break;
                                               }
                                           }
                                           // 没找到就添加
                                           if (orderProduct == null) {
                                               orderProduct = new OrderProduct();
                                               orderProduct.productId = productByCode.productId;
                                               orderProduct.productName = productByCode.name;
                                               orderProduct.quantity = productByCode.quantity;
                                               orderProduct.productPrice = productByCode.price;
                                               orderProduct.totalPrice = productByCode.quantity * productByCode.price;
                                               orderProduct.productImg = productByCode.img;
                                               orderProducts.add(orderProduct);
                                               productAdapter.insertItem(productAdapter.getList().size(), orderProduct);
                                           } else {
                                               // Quantities add up and the total is repriced with
                                               // the incoming price: 4 held plus 1 at 12.5 gives
                                               // quantity 5 and total 62.5.
                                               orderProduct.quantity = orderProduct.quantity + productByCode.quantity;
                                               orderProduct.totalPrice = orderProduct.quantity * productByCode.price;
                                               productAdapter.refreshItemAt(index);
                                           }

                                           // 存储盒码
                                           if (productByCode.heCodeList != null && productByCode.heCodeList.size() > 0) {
                                               // Codes build up per productId across events, so a
                                               // product scanned twice keeps all its codes;
                                               // showDeleteProductDialog reads these lists back.
                                               List<String> productCodes = productCodesMap.get(productByCode.productId);
                                               if (productCodes == null) {
                                                   productCodes = new ArrayList<String>();
                                               }
                                               productCodes.addAll(productByCode.heCodeList);
                                               productCodesMap.put(productByCode.productId, productCodes);
                                           }
                                           // 存储箱码
                                           if (productByCode.xiangCodeList != null && productByCode.xiangCodeList.size() > 0) {
                                               // Same bookkeeping for xiangCodeList, kept in a
                                               // separate map so each can be removed from its own
                                               // list in ScanProductsActivity.scannedCodes.
                                               List<String> productXiangCodes = productXiangCodesMap.get(productByCode.productId);
                                               if (productXiangCodes == null) {
                                                   productXiangCodes = new ArrayList<String>();
                                               }
                                               productXiangCodes.addAll(productByCode.xiangCodeList);
                                               productXiangCodesMap.put(productByCode.productId, productXiangCodes);
                                           }
                                       }
                                       if (TextUtils.isEmpty(footerBinding.remarkInput.getText())) {
                                           footerBinding.remarkInput.setText("0");
                                       }
                                       refreshTotalPrice(footerBinding.remarkInput.getText().toString());
                                   }
                               }
                           }
                ));

        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(AddOrderCustomer.class, new Consumer<AddOrderCustomer>() {
                               @Override
                               public void accept(AddOrderCustomer event) throws Exception {
                                   // Replaces any earlier choice, shows the name at once and then
                                   // loads that customer's saved address into the address fields.
                                   selectedCustomer = event;
                                   headerBinding.nameText.setText(selectedCustomer.name);
                                   loadCustomerAddress(selectedCustomer.id);
                               }
                           }
                ));
    }

    /**
     * Entering from cloud mode saves the cloud list and clears the adapter, rewires the confirm
     * button to submitOrder and restyles the tabs; the scan-type menu opens in every case.
     */
    private void switchToScanMode(View view) {
        if (cloudWarehouseMode) {
            savedCloudProducts.clear();
            savedCloudProducts.addAll(productAdapter.getList());
            productAdapter.clear();
            // Puts scanConfirmListener back on the footer button, undoing the cloud-mode wiring.
            setupScanButton();

            headerBinding.actionText.setBackgroundResource(R.drawable.layer_list_scan_products);
            headerBinding.addressText.setBackgroundResource(R.drawable.layer_list_scan_products_gray);
            headerBinding.actionText.setTextColor(Color.parseColor("#3290e1"));
            headerBinding.addressText.setTextColor(Color.parseColor("#a0a0a0"));
        }
        cloudWarehouseMode = false;
        // The !cloudWarehouseMode check is always true right after the assignment above. Only the
        // size test decides whether the list is restored.
        if (!cloudWarehouseMode && savedScanProducts.size() > 0) {
            productAdapter.setList(savedScanProducts);
            savedScanProducts.clear();
        }
        // Scan-mode orders carry no delivery address, so the city and address block is hidden.
        headerBinding.cityAddressLayout.setVisibility(View.GONE);
        activityBinding.recyclerView.scrollToPosition(0);
        // The menu is anchored to the view that started the switch, which is actionText when
        // coming from the permission callback.
        showAddOrderMenu(view);
    }

    /**
     * Uses the same custom confirm layout as order deletion; confirming removes the product from
     * the list and from the scanned-code record, then refreshes the total.
     */
    private void showDeleteProductDialog(final OrderProduct product) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_customer_delete);
        Button bt_cancel = (Button) window.findViewById(R.id.btn_cancel);
        Button bt_ok = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        tvDetails.setText("确定要删除吗?");
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed from both orderProducts and the adapter before the total is
                // recomputed, so the sum no longer includes it.
                orderProducts.remove(product);
                productAdapter.removeItem(product);
                // The total is recomputed with the current freight text, as no text change fires
                // the watcher here.
                refreshTotalPrice(footerBinding.remarkInput.getText().toString());

                // This product's recorded codes are taken out of
                // ScanProductsActivity.scannedCodes; the entries in the two maps themselves are
                // kept.
                List<String> boxCodes = productCodesMap.get(product.productId);
                if (boxCodes != null && boxCodes.size() > 0) {
                    ScanProductsActivity.scannedCodes.productCodes.removeAll(boxCodes);
                }
                List<String> xiangCodes = productXiangCodesMap.get(product.productId);
                if (xiangCodes != null && xiangCodes.size() > 0) {
                    ScanProductsActivity.scannedCodes.productXiangCodes.removeAll(xiangCodes);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * When the chosen order status text contains unpaidText, the pay type is set without a picker
     * to the pay-type code whose text contains it, with the last match winning; otherwise the
     * pay-type picker opens.
     */
    private void setDefaultPayType() {
        if (footerBinding.payTypeText.getText().toString().contains(unpaidText)) {
            for (StatusCode code : payTypeList) {
                if (code.text.contains(unpaidText)) {
                    payType = code;
                    footerBinding.payTypeValueText.setText(unpaidText);
                }
            }
        } else {
            showStatusPicker(footerBinding.payTypeValueText.getHint().toString(), footerBinding.payTypeValueText, payTypeList);
        }
    }

    /**
     * Sets the label and style of the scan-mode confirm button and points it at
     * scanConfirmListener, which runs submitOrder.
     */
    private void setupScanButton() {
        footerBinding.orderCodeText.setText("确认");
        footerBinding.orderCodeText.setBackgroundResource(R.drawable.selector_button_scan);

        if (scanConfirmListener == null) {
            initButtonListeners();
        }
        footerBinding.orderCodeText.setOnClickListener(scanConfirmListener);
    }

    private void dismissStatusPicker(View v) {
        // returnData makes the picker hand its current wheel positions to the select listener,
        // which is onStatusOptionSelected, before the dialog closes.
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }


    /**
     * The target view's identity decides which field receives the chosen code: payTypeText sets
     * orderStatus, payTypeValueText sets payType and remarkText sets customerStatus; only pos is
     * used.
     */
    private void onStatusOptionSelected(TextView target, List<String> options, List<StatusCode> codes, int pos, int pos2, int pos3, View v) {
        String selectText = options.get(pos);
        target.setText(selectText);
        if (target == footerBinding.payTypeText) {
            orderStatus = codes.get(pos);
            // Picking an order status whose text contains unpaidText also fills the pay type, the
            // same way setDefaultPayType does.
            if (options.get(pos).contains(unpaidText)) {
                for (StatusCode code : payTypeList) {
                    if (code.text.contains(unpaidText)) {
                        payType = code;
                        footerBinding.payTypeValueText.setText(unpaidText);
                    }
                }
            }
        } else if (target == footerBinding.payTypeValueText) {
            payType = codes.get(pos);
        } else if (target == footerBinding.remarkText) {
            customerStatus = codes.get(pos);
        }
    }

    private void showStatusPicker(String title, TextView target, List<StatusCode> orderStatusList) {
        // A list that has not loaded yet, or came back without a result, opens no picker at all.
        if (orderStatusList == null||orderStatusList.size()==0) return;
        CommonUtils.hideKeyboard(this);
        List<String> options = new ArrayList<>();
        String text = target.getText().toString().trim();
        int selectedPointer = 0;
        for (int i = 0; i < orderStatusList.size(); i++) {
            // Preselects the option whose text equals the field's current text; with "Paid" shown
            // and options [Unpaid, Paid], the wheel starts at index 1, and with no match it starts
            // at 0.
            if (!TextUtils.isEmpty(text) && text.equals(orderStatusList.get(i).text)) {
                selectedPointer = i;
            }
            options.add(orderStatusList.get(i).text);
        }
        // The lambda captures this call's target, options and list, so the select handler knows
        // which field and codes belong to the picker that is open.
        OnOptionsSelectListener optionsSelectListener = (options1, options2, options3, v) ->
                onStatusOptionSelected(target, options, orderStatusList, options1, options2, options3, v);

        optionsPicker = new OptionsPickerBuilder(CustomerOrderActivity.this, optionsSelectListener)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> bindPickerLayout(title, v))
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(true)
                .setSelectOptions(selectedPointer).build();
        optionsPicker.setPicker(options);
        optionsPicker.show(target);
    }

    /**
     * The custom layout supplies its own title and finish button; the finish button goes through
     * dismissStatusPicker so the selection is delivered before closing.
     */
    private void bindPickerLayout(String title, View v) {
        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        tvSubmit.setOnClickListener(v1 -> dismissStatusPicker(v1));
    }

    /**
     * Set only by buildAddressData; both click paths read it to choose between showing the picker
     * and loading data.
     */
    private boolean addressLoaded;
    private ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Parallel to provinceNames: cityNames.get(i) holds the cities of province i, and
     * districtNames.get(i).get(c) holds the districts of city c in that province.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    /**
     * Every edit of the freight field recomputes the total shown in amountInput.
     */
    public void setupFreightWatcher() {
        footerBinding.remarkInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                refreshTotalPrice(text);
            }
        });

    }

    /**
     * Shared address fields, set by the address picker, by loadCustomerAddress or from a loaded
     * order, and read by validateCloudWarehouseOrder.
     */
    private OptionsPickerView addressPicker;
    private String province = "";
    private String city = "";
    private String district = "";
    private String detailAddress = "";

    /**
     * Adds up each row's totalPrice and the freight parsed from text, where unparsable text counts
     * as 0: rows of 60.0 and 62.5 with freight "8" give 130.5, written to amountInput through
     * MoneyFormatter.
     */
    private void refreshTotalPrice(String text) {
        double productPrice = 0;
        for (OrderProduct product : productAdapter.getList()) {
            productPrice += product.totalPrice;
        }
        double freightPrice = 0;
        try {
            freightPrice = Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        BigDecimal productAmount = new BigDecimal(productPrice);
        BigDecimal freightAmount = new BigDecimal(freightPrice);
        BigDecimal total = new BigDecimal(0);
        total = total.add(productAmount.add(freightAmount));

        footerBinding.amountInput.setText(MoneyFormatter.formatDecimalMoney(total.doubleValue()));
    }

    /**
     * Last chosen positions, so the address picker reopens at the previous choice.
     */
    private int addressProvinceIndex = 0;
    private int addressCityIndex = 0;
    private int addressDistrictIndex = 0;

    private void showAddressPicker() {
        CommonUtils.hideKeyboard(CustomerOrderActivity.this);
        // The three positions index the parallel name lists; city and district are trimmed before
        // they are stored, while the displayed text joins the untrimmed names.
        addressPicker = new OptionsPickerBuilder(CustomerOrderActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = provinceNames.get(options1)
                        + cityNames.get(options1).get(options2)
                        + districtNames.get(options1).get(options2).get(options3);
                province = provinceNames.get(options1);
                city = cityNames.get(options1).get(options2).trim();
                district = districtNames.get(options1).get(options2).get(options3).trim();
                headerBinding.cityText.setText(address);
                addressProvinceIndex = options1;
                addressCityIndex = options2;
                addressDistrictIndex = options3;
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择客户地址");
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same returnData-then-dismiss order as the status pickers, so the
                        // selection is delivered before the dialog closes.
                        addressPicker.returnData();
                        addressPicker.dismiss();
                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(true)
                .setSelectOptions(addressProvinceIndex, addressCityIndex, addressDistrictIndex).build();


        // The three lists must stay the same shape; buildAddressData guarantees at least one
        // district entry per city.
        addressPicker.setPicker(provinceNames, cityNames, districtNames);
        addressPicker.show(headerBinding.cityText);
    }

    /**
     * Creates both footer listeners together; the setup paths call this when the listener they
     * need is still null.
     */
    public void initButtonListeners() {
        scanConfirmListener = v -> onSubmitClicked(v);
        cloudWarehouseConfirmListener = v -> onCloudWarehouseConfirm(v);
    }

    private View.OnClickListener scanConfirmListener;
    private View.OnClickListener cloudWarehouseConfirmListener;
    private StatusCode orderStatus;
    private StatusCode customerStatus;
    private StatusCode payType;
    /**
     * Matched with contains against order-status and pay-type texts, so any option whose text
     * includes it counts as unpaid.
     */
    private String unpaidText = "未付款";

    /**
     * Checks fields in a fixed order (products, customer name, pay date, freight, total, order
     * status, pay type, customer status) and toasts the hint of the first empty one; when all pass
     * it creates or updates and returns without a toast.
     */
    public void submitOrder() {
        List<Order.OrderProduct> products = productAdapter.getList();
        String text;
        if (products.size() == 0) {
            text = "请添加产品";
        } else {
            TextView target;
            if (TextUtils.isEmpty(headerBinding.nameText.getText().toString().trim())) {
                target = headerBinding.nameText;
                text = target.getHint().toString();
            } else {
                String payTime = headerBinding.payDateText.getText().toString().trim();
                if (TextUtils.isEmpty(payTime)) {
                    target = headerBinding.payDateText;
                    text = target.getHint().toString();
                } else {
                    String freight = footerBinding.remarkInput.getText().toString().trim();
                    if (TextUtils.isEmpty(freight)) {
                        target = footerBinding.remarkInput;
                        text = target.getHint().toString();
                    } else {
                        String price = footerBinding.amountInput.getText().toString().trim();
                        if (TextUtils.isEmpty(price)) {
                            target = footerBinding.amountInput;
                            text = target.getHint().toString();
                        } else {
                            // orderCode is read from statusText with no emptiness check and is
                            // used only in the update path.
                            String orderCode = footerBinding.statusText.getText().toString().trim();

                            String orderType = footerBinding.payTypeText.getText().toString().trim();
                            if (TextUtils.isEmpty(orderType)) {
                                target = footerBinding.payTypeText;
                                text = target.getHint().toString();
                            } else {
                                String payTypeValue = footerBinding.payTypeValueText.getText().toString().trim();
                                if (TextUtils.isEmpty(payTypeValue)) {
                                    target = footerBinding.payTypeValueText;
                                    text = target.getHint().toString();
                                } else {
                                    String customerStatusValue = footerBinding.remarkText.getText().toString().trim();
                                    if (TextUtils.isEmpty(customerStatusValue)) {
                                        target = footerBinding.remarkText;
                                        text = target.getHint().toString();
                                    } else {
                                        String remark = footerBinding.nameInput.getText().toString().trim();
                                        // orderId -1 sends a new order; otherwise the loaded order
                                        // is updated.
                                        if (orderId == -1) {
                                            createOrder(selectedCustomer, payTime, freight, price, orderStatus,
                                                    payType, customerStatus, remark);
                                        } else {
                                            updateOrder(selectedCustomer, payTime, freight, price, orderCode,
                                                    orderStatus, orderType, payType, customerStatus, remark);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ToastUtils.showAppToast(text);
    }


    /**
     * Builds an OrderUpdate in which any argument left null (customer or a status code) falls back
     * to the loaded order's value; each product is copied with totalPrice sent as
     * productPriceTotal.
     */
    public void updateOrder(AddOrderCustomer customer, String payDate, String freight,
                            String orderPrice, String orderCode, StatusCode orderStatus, String orderType, StatusCode payType, StatusCode customerStatus, String remark) {
        OrderUpdate orderUpdate = new OrderUpdate();
        orderUpdate.orderId = orderId;
        orderUpdate.customerId = customer == null ? this.order.customerId : customer.id;
        orderUpdate.payDt = payDate;
        orderUpdate.freight = freight;
        orderUpdate.orderPrice = orderPrice;
        orderUpdate.orderCode = orderCode;
        // Status codes carry string ids, parsed to ints here; a status the user never reopened
        // keeps the server value.
        orderUpdate.orderStatus = orderStatus == null ? this.order.orderStatus : Integer.parseInt(orderStatus.id);
        orderUpdate.payType = payType == null ? this.order.payType : Integer.parseInt(payType.id);
        orderUpdate.customerStatus = customerStatus == null ? this.order.customerStatus : Integer.parseInt(customerStatus.id);
        orderUpdate.remark = remark;
        orderUpdate.orderProducts = new ArrayList<>();
        List<Order.OrderProduct> originalProducts = productAdapter.getList();
        for (OrderProduct product : originalProducts) {
            OrderProduct newProduct = new OrderProduct();
            newProduct.productId = product.productId;
            newProduct.productImg = product.productImg;
            newProduct.productName = product.productName;
            newProduct.quantity = product.quantity;
            newProduct.productPrice = product.productPrice;
            newProduct.productPriceTotal = product.totalPrice;
            orderUpdate.orderProducts.add(newProduct);
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContext(CustomerOrderActivity.this,
                ApiServices.getCrmService().orderUpdate(orderUpdate),
                new ErrorCallback<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        // On success the local order is updated with the submitted values and
                        // broadcast as an OrderEvent so listeners can show the change, then the
                        // screen closes.
                        if (customer != null) {
                            order.customerId = customer.id;
                            order.customerGender = customer.gender;
                        }
                        order.payDt = payDate;
                        order.freight = Double.parseDouble(freight);
                        order.orderPrice = Double.parseDouble(orderPrice);
                        order.orderCode = orderCode;
                        order.orderStatus = orderStatus == null ? order.orderStatus : Integer.parseInt(orderStatus.id);
                        // The stored status text becomes the order-status field's text (passed as
                        // orderType), but only when a new order status was actually chosen.
                        order.orderStatusText = orderStatus == null ? order.orderStatusText : orderType;
                        order.payType = payType == null ? order.payType : Integer.parseInt(payType.id);
                        order.customerStatus = customerStatus == null ? order.customerStatus : Integer.parseInt(customerStatus.id);
                        // The order now points at the adapter's live list and its product count is
                        // that list's size.
                        order.productNum = productAdapter.getList().size();
                        order.orderProductList = productAdapter.getList();
                        ToastUtils.showToast(CustomerOrderActivity.this, response.errorMsg);
                        RxBus.getInstance().post(new OrderEvent(order));
                        finish();
                    }
                }));
    }

    /**
     * Unlike updateOrder there is no fallback: the customer and all three status codes are
     * dereferenced directly, so they must have been set by the pickers or events.
     */
    public void createOrder(AddOrderCustomer customer, String payDate, String freight,
                            String orderPrice, StatusCode orderStatus, StatusCode payType,
                            StatusCode customerStatus, String remark) {
        OrderAdd add = new OrderAdd();
        add.customerId = customer.id;
        add.payDt = payDate;
        add.freight = freight;
        add.orderPrice = orderPrice;
        add.orderStatus = Integer.parseInt(orderStatus.id);
        add.payType = Integer.parseInt(payType.id);
        add.customerStatus = Integer.parseInt(customerStatus.id);
        add.remark = remark;
        add.orderProducts = new ArrayList<>();
        List<Order.OrderProduct> originalProducts = productAdapter.getList();
        for (OrderProduct product : originalProducts) {
            OrderProduct newProduct = new OrderProduct();
            newProduct.productId = product.productId;
            newProduct.productImg = product.productImg;
            newProduct.productName = product.productName;
            newProduct.quantity = product.quantity;
            newProduct.productPrice = product.productPrice;
            newProduct.productPriceTotal = product.totalPrice;
            add.orderProducts.add(newProduct);
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContext(CustomerOrderActivity.this,
                ApiServices.getCrmService().orderAdd(add),
                new ErrorCallback<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        ToastUtils.showToast(CustomerOrderActivity.this, response.errorMsg);
                        // An EmptyEvent is posted after a successful create, then the screen
                        // closes.
                        RxBus.getInstance().post(new EmptyEvent());
                        finish();
                    }
                }));
    }

    public void checkCloudWarehouseAuth() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().cloudWarehouseAuthentication(),
                new NextCallback<Response<Boolean>>() {
                    @Override
                    public void onNext(Response<Boolean> response) {
                        // A null result is treated as not authorized; only a true result shows
                        // addressText, the cloud-warehouse entry point.
                        Boolean authen = response.result;
                        if (authen != null && authen) {
                            headerBinding.addressText.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * Passed with the camera request and checked in both permission callbacks.
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Scan mode starts only when the camera request returns exactly one granted permission.
        if (requestCode == REQUEST_CODE_CAMERA && perms.size() == 1) {
            switchToScanMode(headerBinding.actionText);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            ToastUtils.showToast(AppContextHolder.getContext(), "您拒绝了「调用摄像头」所需要的相关权限!");
        }
    }

    /**
     * Per productId, the heCodeList codes (productCodesMap) and xiangCodeList codes
     * (productXiangCodesMap) recorded from scan events, used to remove them again when a product
     * is deleted.
     */
    HashMap<Integer, List<String>> productCodesMap = new HashMap<>();
    HashMap<Integer, List<String>> productXiangCodesMap = new HashMap<>();

    /**
     * Sends the cached data's version, or an empty string when there is no cache, to the server;
     * an error or an empty reply falls back to the cached copy.
     */
    public void loadAddressData() {
        AddressData addressData = DataManager.getInstance().loadAddress();
        String addressVersion = "";
        if (addressData != null && !TextUtils.isEmpty(addressData.version)) {
            addressVersion = addressData.version;
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContext(
                CustomerOrderActivity.this,
                ApiServices.getMainService().getAddressData(addressVersion), new ErrorCallback<Response<AddressData>>() {
                    @Override
                    public void onError(Throwable e) {
                        onAddressDataLoaded(addressData);
                    }

                    @Override
                    public void onNext(Response<AddressData> response) {
                        // Any missing level of the reply (response, result, models) or an empty
                        // model list means no newer data, so the cached copy is used instead.
                        if (response == null) {
                            onAddressDataLoaded(addressData);
                            return;
                        }
                        if (response.result == null) {
                            onAddressDataLoaded(addressData);
                            return;
                        }
                        if (response.result.models == null) {
                            onAddressDataLoaded(addressData);
                            return;
                        }
                        if (response.result.models.size() == 0) {
                            onAddressDataLoaded(addressData);
                            return;
                        }
                        // New data is saved first, so the next call sends its version, then built
                        // into the picker lists.
                        DataManager.getInstance().saveAddress(response.result);
                        buildAddressData(response.result.models);
                    }
                }));
    }

    /**
     * Without usable cached data nothing is built and addressLoaded stays false, so the next
     * address tap tries to load again.
     */
    public void  onAddressDataLoaded(AddressData addressData) {
        if (addressData == null) {
            return;
        }
        if (addressData.models == null) {
            return;
        }
        buildAddressData(addressData.models);
    }

    /**
     * Appends to the three lists, adding one entry per province to each list and one list of names
     * per city: a province with cities A (districts x, y) and B (none) adds [A, B] and [[x, y],
     * [""]].
     */
    private void buildAddressData(ArrayList<Address.AddressProvince> options1Items) {
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            provinceNames.add(options1Items.get(i).name);
            ArrayList<String> cityNameItems = new ArrayList<>();
            ArrayList<ArrayList<String>> districtNameItems/*区或县*/ = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).childrens.size(); c++) {//遍历该省份的所有城市
                cityNameItems.add(options1Items.get(i).childrens.get(c).name);
                ArrayList<String> districtArrayItems = new ArrayList<>(); //该城市的所有县或区列表
                if (options1Items.get(i).childrens.get(c).childrens == null
                        || options1Items.get(i).childrens.get(c).childrens.size() == 0) {
                    // A city without districts gets one empty entry, so the third wheel always has
                    // a slot and showAddressPicker's index lookup stays in range.
                    districtArrayItems.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).childrens.get(c).childrens.size(); d++) {//遍历该城市的所有县或区
                        districtArrayItems.add(options1Items.get(i).childrens.get(c).childrens.get(d).name);
                    }
                }

                districtNameItems.add(districtArrayItems);
            }
            cityNames.add(cityNameItems);
            districtNames.add(districtNameItems);
        }
        // Set only after every province is added, so the picker cannot open on half-built lists.
        addressLoaded = true;
    }


    private void showAddOrderMenu(View actionView) {
        List<String> options = new ArrayList<>();
        options.add("扫盒码添加产品");
        options.add("扫箱码添加产品");
        final StringWheelPopup wheelPopup = new StringWheelPopup(this, options);
        wheelPopup.setTitle("");
        wheelPopup.setCurrentIndex(0);
        wheelPopup.showAtBottom(actionView);
        wheelPopup.setOnWheelSelectListener(new StringWheelPopup.WheelSelectListener() {
            @Override
            public void onSelected(int index) {
                // The option index picks the scan type: index 1, the second option, passes true
                // and index 0 passes false.
                ScanProductsActivity.start(CustomerOrderActivity.this, index == 1);
                wheelPopup.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions turn the raw result into onPermissionsGranted or
        // onPermissionsDenied calls.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onLoadMore() {
        // An existing order is fetched and the list stays invisible until the reply; a new order
        // skips the request and just shows orderProducts.
        if (orderId != -1) {
            activityBinding.recyclerView.setVisibility(View.INVISIBLE);
            mCompositeDisposable.add(RxUtils.subscribeWithContext(CustomerOrderActivity.this,
                    ApiServices.getCrmService().orderGet(orderId), new SuccessCallback<Response<Order>>() {
                        @Override
                        public void onSuccess(Response<Order> response) {
                            // This handler shows the empty-state view with the server's message
                            // and no retry action.
                            activityBinding.includedTitle.getRoot().setVisibility(View.VISIBLE);
                            activityBinding.includedTitle.imageView.setImageResource(R.drawable.ic_empty_customer_order);
                            activityBinding.includedTitle.setText(response.errorMsg);
                            activityBinding.setShowHint(false);
                            activityBinding.includedTitle.getRoot().setOnClickListener(null);
                        }
                        @Override
                        public void onError(Throwable e) {
                            activityBinding.includedTitle.getRoot().setVisibility(View.VISIBLE);
                            activityBinding.includedTitle.imageView.setImageResource(R.drawable.ic_net_error);
                            activityBinding.includedTitle.setText(getString(R.string.network_error));
                            activityBinding.setShowHint(false);
                            // On a network error the empty-state view shows the network message,
                            // and tapping it calls onLoadMore again.
                            activityBinding.includedTitle.getRoot().setOnClickListener(v -> onLoadMore());
                        }

                        @Override
                        public void onNext(Response<Order> response) {
                            activityBinding.includedTitle.getRoot().setVisibility(View.GONE);
                            activityBinding.recyclerView.setVisibility(View.VISIBLE);
                            // Stores the order for editing and updating; its products are appended
                            // to orderProducts before the list is set.
                            order = response.result;
                            if (order != null) {
                                if (order.orderProductList != null) {
                                    order.productNum = order.orderProductList.size();
                                    // orderProductList is added only when it is present.
                                    orderProducts.addAll(order.orderProductList);
                                }
                                headerBinding.setOrder(order);
                                footerBinding.setOrder(order);
                                // Freight and total come from the server values, formatted;
                                // setting freight fires the watcher, which recomputes the total
                                // from the rows before the server total replaces it.
                                footerBinding.remarkInput.setText(MoneyFormatter.formatMoney(order.freight));
                                footerBinding.amountInput.setText(MoneyFormatter.formatMoney(order.orderPrice));
                                // Cloud-warehouse orders show their delivery address read-only:
                                // click, hints and input are disabled and the arrow is hidden.
                                if (order.isCloudWareOrder()) {
                                    headerBinding.cityAddressLayout.setVisibility(View.VISIBLE);
                                    province = order.province == null ? "" : order.province;
                                    city = order.city == null ? "" : order.city;
                                    district = order.area == null ? "" : order.area;
                                    detailAddress = order.detailAddress == null ? "" : order.detailAddress;
                                    headerBinding.cityText.setText(province + city + district);
                                    headerBinding.detailsEdit.setText(detailAddress);
                                    headerBinding.cityText.setOnClickListener(null);
                                    headerBinding.cityText.setHint("");
                                    headerBinding.detailsEdit.setHint("");
                                    headerBinding.cityText.setEnabled(false);
                                    headerBinding.detailsEdit.setEnabled(false);
                                    headerBinding.cityArrow.setVisibility(View.GONE);
                                    activityBinding.setShowHint(false);
                                } else {
                                    activityBinding.setShowHint(true);
                                }
                            }
                            // Runs whether or not the order came back, so the list shows whatever
                            // orderProducts holds.
                            productAdapter.setList(orderProducts);
                            activityBinding.recyclerView.scrollToPosition(0);
                        }
                    }));
            return;
        }
        productAdapter.setList(orderProducts);
        activityBinding.recyclerView.scrollToPosition(0);
    }

    private void onSubmitClicked(View ignored) {
        submitOrder();
    }

    /**
     * Asks the server for the freight on this province and these product amounts and shows the
     * quoted amount in a confirmation dialog; only the positive button posts the order.
     */
    private void confirmCloudWarehouseDeliver(CloudWarehouseDeliverForCrm client) {
        //先计算快递费
        Freight freight = new Freight();
        freight.province = client.province;
        freight.products = new ArrayList<>();
        for (int i = 0; i < client.orderProducts.size(); i++) {
            Freight.Product product = new Freight.Product();
            // The freight request uses the cloud-warehouse product id (wesaleProductId) and the
            // quantity of each order line.
            product.productId = client.orderProducts.get(i).wesaleProductId;
            product.amount = client.orderProducts.get(i).quantity;
            freight.products.add(product);
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContext(CustomerOrderActivity.this,
                ApiServices.getMainService().calcFreight(freight), new NextCallback<Response<String>>() {

                    @Override
                    public void onNext(Response<String> freightResponse) {
                        new ConfirmDialogPresenter(CustomerOrderActivity.this)
                                .showDialog("该订单预扣快递费" + freightResponse.result + "元！",
                                        (dialog, which) -> {
                                            postCloudWarehouseOrder(client);
                                        }, null);
                    }
                }));
    }

    /**
     * Last step of the cloud chain: on success it toasts the server message, posts an EmptyEvent
     * like createOrder does and closes the screen.
     */
    private void postCloudWarehouseOrder(CloudWarehouseDeliverForCrm client) {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(CustomerOrderActivity.this,
                ApiServices.getCrmService().addToCloudwarehouse(client), new SuccessCallback<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        ToastUtils.showToast(CustomerOrderActivity.this, response.errorMsg);
                        RxBus.getInstance().post(new EmptyEvent());
                        finish();
                    }
                }));
    }

    /**
     * The cloud confirm button first fetches the default warehouse, since the order must name a
     * cloudWarehouseId.
     */
    private void onCloudWarehouseConfirm(View view) {
        loadDefaultCloudWarehouse();
    }

    protected void loadDefaultCloudWarehouse() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices
                .getMainService()
                .cloudWarehouseGetDefault(), new NextCallback<Response<CloudWarehouseAddress>>() {
            @Override
            public void onNext(Response<CloudWarehouseAddress> cwAddressResponse) {
                CloudWarehouseAddress cwAddress = cwAddressResponse.result;
                // The default warehouse's id is passed into validation, which builds the order
                // only if every field check passes.
                validateCloudWarehouseOrder(cwAddress.id);
            }
        }));
    }

    /**
     * Same field checks as submitOrder, plus a delivery address: an empty province reports the
     * city field's hint, and a set province requires the detail text.
     */
    public void validateCloudWarehouseOrder(int defaultWareHouseId) {
        List<Order.OrderProduct> products = productAdapter.getList();
        String text;
        if (products.size() == 0) {
            text = "请添加产品";
        } else {
            TextView target;
            if (TextUtils.isEmpty(headerBinding.nameText.getText().toString().trim())) {
                target = headerBinding.nameText;
                text = target.getHint().toString();
            } else {
                String payTime = headerBinding.payDateText.getText().toString().trim();
                if (TextUtils.isEmpty(payTime)) {
                    target = headerBinding.payDateText;
                    text = target.getHint().toString();
                } else {
                    if (!TextUtils.isEmpty(province)) {
                        // The detail field's current text overwrites the shared detailAddress
                        // before it is checked and sent.
                        detailAddress = headerBinding.detailsEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(detailAddress)) {
                            target = headerBinding.detailsEdit;
                            text = target.getHint().toString();
                        } else {
                            String freight = footerBinding.remarkInput.getText().toString().trim();
                            if (TextUtils.isEmpty(freight)) {
                                target = footerBinding.remarkInput;
                                text = target.getHint().toString();
                            } else {
                                String price = footerBinding.amountInput.getText().toString().trim();
                                if (TextUtils.isEmpty(price)) {
                                    target = footerBinding.amountInput;
                                    text = target.getHint().toString();
                                } else {
                                    String orderType = footerBinding.payTypeText.getText().toString().trim();
                                    if (TextUtils.isEmpty(orderType)) {
                                        target = footerBinding.payTypeText;
                                        text = target.getHint().toString();
                                    } else {
                                        String payTypeValue = footerBinding.payTypeValueText.getText().toString().trim();
                                        if (TextUtils.isEmpty(payTypeValue)) {
                                            target = footerBinding.payTypeValueText;
                                            text = target.getHint().toString();
                                        } else {
                                            String customerStatusValue = footerBinding.remarkText.getText().toString().trim();
                                            if (TextUtils.isEmpty(customerStatusValue)) {
                                                target = footerBinding.remarkText;
                                                text = target.getHint().toString();
                                            } else {
                                                CloudWarehouseDeliverForCrm client = new CloudWarehouseDeliverForCrm();
                                                client.customerId = selectedCustomer.id;
                                                client.freight = Double.parseDouble(freight);
                                                client.orderPrice = Double.parseDouble(price);
                                                client.payDt = payTime;
                                                client.remark = footerBinding.nameInput.getText().toString().trim();
                                                // The three status codes are dereferenced here, so
                                                // they must have been chosen through the pickers, or
                                                // for pay type through setDefaultPayType.
                                                client.customerStatus = Integer.parseInt(customerStatus.id);
                                                client.payType = Integer.parseInt(payType.id);
                                                client.orderStatus = Integer.parseInt(orderStatus.id);
                                                client.cloudWarehouseId = defaultWareHouseId;
                                                client.province = province;
                                                client.city = city;
                                                client.area = district;
                                                client.detailAddress = detailAddress;
                                                client.orderProducts = new ArrayList<>();
                                                for (OrderProduct product : products) {
                                                    CloudWarehouseDeliverForCrm.OrderProductsBean newProduct = new CloudWarehouseDeliverForCrm.OrderProductsBean();
                                                    newProduct.wesaleProductId = product.idCloudWarehouse;
                                                    newProduct.productImg = product.productImg;
                                                    newProduct.productPrice = product.productPrice;
                                                    newProduct.quantity = product.quantity;
                                                    newProduct.productName = product.productName;
                                                    // The line total is recomputed as quantity times
                                                    // unit price rather than copied from totalPrice: 5 ×
                                                    // 12.5 gives 62.5.
                                                    newProduct.productPriceTotal = product.quantity * product.productPrice;
                                                    newProduct.erpCode = product.erpCode;
                                                    client.orderProducts.add(newProduct);
                                                }
                                                confirmCloudWarehouseDeliver(client);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no province chosen, the city field's hint is shown, asking for an
                        // address before anything else.
                        target = headerBinding.cityText;
                        text = target.getHint().toString();
                    }
                }
            }
        }
        ToastUtils.showAppToast(text);
    }

}
