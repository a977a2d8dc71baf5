/*
 * Shows an order confirmation screen built entirely from intent extras and sends the order to the
 * server. onCreate inflates the page plus a list header (addresses) and footer (money, discount,
 * express, remark), then initViews fills those bindings and builds a BindingAdapter that calls
 * back into this activity for row type, row binding and data. Pressing the submit button runs
 * submitOrder, which turns the product list and chosen address into an Order.OrderAdd and disables
 * the button while the request runs. On success, clearCartProducts removes the ordered non-gift
 * items from the cached cart and posts a refresh event, and confirming the dialog returns to
 * MainActivity.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.b.ListFooterPlaceOrderEnsureBinding;
import com.pritera.android.microbusiness.b.ListHeaderPlaceOrderEnsureBinding;
import com.pritera.android.microbusiness.b.PlaceOrderEnsureBinding;
import com.pritera.android.microbusiness.b.PlaceOrderItemBinding;
import com.pritera.android.microbusiness.data.AddressDataCache;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.presenter.BindingAdapter;
import com.pritera.android.microbusiness.presenter.ItemViewDelegate;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.CartRefreshEvent;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.MainActivity;

import java.util.List;

/**
 * Serves as its own click listener and list item delegate, so the adapter's rows and the submit
 * action are both handled here.
 */
public class PlaceOrderEnsureActivity extends BaseActivity implements View.OnClickListener,ItemViewDelegate<ShopCartProduct> {
    /**
     * Products from the "ORDERLIST" extra; submitOrder and clearCartProducts read it directly, so
     * it must be set before the submit button is pressed.
     */
    List<ShopCartProduct> orderList;

    private String money;
    private String discountAmount;
    private String express;
    private String remark;
    private PlaceOrderEnsureBinding binding;
    private BindingAdapter<ShopCartProduct> adapter;
    private ListHeaderPlaceOrderEnsureBinding headerBinding;
    private ListFooterPlaceOrderEnsureBinding footerBinding;
    /**
     * May hold a user address, a cloud warehouse address or both; when it is null, submitOrder
     * refuses to send the order.
     */
    private DefaultAddress defaultAddress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_order_ensure);
        // Header and footer are inflated without a parent because the adapter attaches their roots
        // to the list view.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_place_order_ensure, null, false);
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_place_order_ensure, null, false);
        binding.setClickListener(this);
        initViews();
    }

    private void initViews(){
        // The address is read first because the footer's express row below depends on whether a
        // cloud warehouse address exists.
        defaultAddress = (DefaultAddress)getIntent().getSerializableExtra("ADDRESS");
        if(defaultAddress!=null){
            headerBinding.setAddress(defaultAddress.address);
            headerBinding.setCloudWarehouseAddress(defaultAddress.cloudWarehouseAddress);
        }
        Intent intent = getIntent();
        if(intent != null){
            money = intent.getStringExtra("MONEY");
            discountAmount = getIntent().getStringExtra("discountAmount");
            footerBinding.setMoney(money);
            footerBinding.setDiscountAmount(discountAmount);
            // With a cloud warehouse address, the express row is hidden and express stays null;
            // otherwise the "EXPRESS" extra is shown for the user-entered delivery.
            if(defaultAddress != null && defaultAddress.cloudWarehouseAddress!=null) {
                // 云仓 库存不显示快递
                footerBinding.expressLayout.setVisibility(View.GONE);
            }else{
                // 用户自己 填写的
                express = intent.getStringExtra("EXPRESS");
                footerBinding.setExpress(express);
            }
            remark = intent.getStringExtra("REMARK");
            footerBinding.setRemark(remark);
        }

        // The adapter is always built, but data is set only for a non-empty list, so a missing or
        // empty list shows just the header and footer.
        orderList = (List<ShopCartProduct>) getIntent().getSerializableExtra("ORDERLIST");
        adapter = BindingAdapter.with(this, this)
                .listView(binding.listView)
                .headerView(headerBinding.getRoot())
                .footerView(footerBinding.getRoot())
                .build();
        binding.listView.setDivider(null);
        if (orderList!=null && orderList.size()>0){
            refreshAdapter();
        }
    }

    private void submitOrder() {
        // Without an address, the user gets a toast and no request is made.
        if (defaultAddress==null){
            ToastUtils.showToast(this, "请添加收货地址");
            return;
        }
        Order.OrderAdd add = new Order.OrderAdd();
        // The remark is taken from the footer binding, which initViews filled from the "REMARK"
        // extra.
        add.remark = footerBinding.getRemark();

        // productIds and productAmount are parallel lists filled in list order, so index i in both
        // describes the same product.
        for (int i = 0; i < orderList.size(); i++) {
            ShopCartProduct product = orderList.get(i);
            add.productIds.add(product.realmGet$id());
            add.productAmount.add(product.realmGet$amount());
        }

        // When both addresses are present, the user-address block below runs second and its
        // addressType overwrites this one, while receiveCloudWarehouseId stays set.
        if (defaultAddress.cloudWarehouseAddress!=null) {
            add.addressType = defaultAddress.cloudWarehouseAddress.addressType;
            add.receiveCloudWarehouseId = defaultAddress.cloudWarehouseAddress.id;
        }

        if (defaultAddress.address!=null) {
            add.express = footerBinding.getExpress();
            add.addressType = defaultAddress.address.addressType;
            add.addressId = defaultAddress.address.addressId;
            add.orderAddress = new Order.OrderAdd.OrderAddress();
            add.orderAddress.contact = defaultAddress.address.contact;
            add.orderAddress.phone = defaultAddress.address.phone;
            add.orderAddress.province = defaultAddress.address.province;
            add.orderAddress.city = defaultAddress.address.city;
            add.orderAddress.area = defaultAddress.address.area;
            add.orderAddress.detail = defaultAddress.address.detail;
            add.orderAddress.zipCode = defaultAddress.address.zipCode;
        }
        // Defaults to false when the caller did not supply "EXTRA_KEY_BOOLEAN".
        add.giftEnterCloudWarehouse = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);
        showLoading();
        // Disabling the button blocks repeat submissions; each result path (failure, request
        // error, success) turns it back on.
        binding.submitButton.setEnabled(false);
        mCompositeDisposable.a(
                RxUtils.subscribe(ApiClient.getApi().orderAdd(add),
                new CloudWarehouseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Every emitted value is treated as a successful Response; server-side
                        // failures arrive through onFailedResponse instead.
                        showSuccess((Response<Object>) o);
                    }

                    // Shows the server's errorMsg in a dialog whose button handler is empty, so
                    // the user stays here with the button re-enabled to try again.
                    public void showFailure(Response<Object> response) {
                        hideLoading();
                        binding.submitButton.setEnabled(true);
                        new AlertDialog.Builder(PlaceOrderEnsureActivity.this)
                                .a(false)
                                .b(response.errorMsg)
                                .a("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .b()
                                .show();
                    }

                    @Override
                    public void onFailedResponse(Object object) {
                        showFailure((Response<Object>) object);
                    }

                    @Override
                    public void onRequestFailed(Throwable e) {
                        // Transport or other request errors are reported through
                        // ToastUtils.showError rather than a dialog.
                        hideLoading();
                        binding.submitButton.setEnabled(true);
                        ToastUtils.showError(PlaceOrderEnsureActivity.this, e);
                    }

                    // The cart is cleared before the dialog appears, so it is updated even if the
                    // user never presses the button; the dialog text is the response's errorMsg
                    // field, used here for the success message too.
                    public void showSuccess(Response<Object> response) {
                        hideLoading();
                        binding.submitButton.setEnabled(true);
                        clearCartProducts();
                        new AlertDialog.Builder(PlaceOrderEnsureActivity.this)
                                .a(false)
                                .b(response.errorMsg)
                                .a("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Pressing the button opens MainActivity and finishes this
                                        // screen.
                                        Intent intent = new Intent(PlaceOrderEnsureActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .b()
                                .show();
                    }
                }));
    }

    /**
     * Removes each ordered product from the cached shop cart unless its brand contains
     * "THIS_GIFTS", then posts CartRefreshEvent so cart views reload.
     */
    private void clearCartProducts(){
        for (int i = 0; i < orderList.size(); i++) {
            ShopCartProduct product = orderList.get(i);
            // Gift items are not stored in the cart
            if(!product.realmGet$brand().contains("THIS_GIFTS"))
                AddressDataCache.getInstance().getShopCart().remove(product);
        }
        RxBus.getInstance().post(new CartRefreshEvent());
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, so createBinding never needs to branch on viewType.
        return 0;
    }

    @Override
    public void refreshAdapter() {
        adapter.setData(orderList);
    }

    @Override
    public void bindItem(ShopCartProduct shopCartProduct, final ViewDataBinding dataBinding, final int position) {
        ((PlaceOrderItemBinding)dataBinding).setProduct(shopCartProduct);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, leaving attachment to
        // the list view.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_place_order, parent, false);
    }

    @Override
    public void onClick(View v) {
        // Any view registered with this listener submits the order, since the clicked view is not
        // checked.
        submitOrder();
    }
}
