/*
 * Shows a confirmation screen for a cart order and submits it. initData reads the chosen address,
 * money figures and remarks from the launching Intent into the header and footer bindings, then
 * lists the products passed under "extra_data" and collects their group gifts into freeGifts and
 * giftGroupIds; bindItem draws the same gifts under each group's row and adds any group still
 * missing. When the button is clicked, placeOrder merges gifts that share an id, appends them
 * after the products in one Order.OrderAdd, and sends it. A response delivered through onNext
 * clears the local cart and leads to MainActivity. The seller nickname is loaded separately by
 * loadParentUser.
 */
package com.pritera.android.microbusiness.ui.shopcart;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractOrderDetailBinding;
import com.pritera.android.microbusiness.binding.ParentAddressBinding;
import com.pritera.android.microbusiness.binding.PlaceOrderEnsureBinding;
import com.pritera.android.microbusiness.binding.ShopCartPlaceOrderBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartFree;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ListItemView;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.EventTracker;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaceOrderEnsureActivity extends StatusBarActivity
        implements View.OnClickListener, ListItemView<ShopCartProduct> {

    /**
     * Parsed from the "PLACE_ORDER_FREIGHT" string extra. It is shown in the footer and added to
     * the cart total to give orderTotalMoney.
     */
    public double freight;

    /**
     * Parsed from the "PLACE_ORDER_PAY_MONEY" string extra and sent unchanged as
     * orderAdd.payMoney.
     */
    public double payMoney;
    /**
     * Stays null unless the launching Intent carries "ADDRESS", and placeOrder refuses to submit
     * while it is null. It may hold a delivery address, a cloud warehouse address, or both.
     */
    private DefaultAddress address = null;
    private ListPresenter<ShopCartProduct> adapter;
    private String totalMoney;
    private String discountAmount;
    private String express;
    private String remark;
    /**
     * The same list is shown, submitted and finally removed from the local cart by clearCart.
     */
    private List<ShopCartProduct> products;
    /**
     * Gets the gifts of every product group whose last enabled product is in the list, once per group (giftGroupIds), so
     * a gift of two groups appears twice until placeOrder merges the duplicates.
     */
    private List<ShopCartFree> freeGifts = new ArrayList<>();
    /**
     * Group ids whose gifts are already in freeGifts. initData and bindItem both check it, so a
     * group's gifts are added only once between them.
     */
    private List<Integer> giftGroupIds = new ArrayList<>();
    private ParentAddressBinding headerBinding;
    private AbstractOrderDetailBinding footerBinding;
    private PlaceOrderEnsureBinding binding;

    public String payRemark;
    /**
     * Defaults to -1 when the extra is absent. Only a value above zero shows the seller remark and
     * sends it with the order.
     */
    public double premium;
    public String sellerRemark;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List implementation.
     * The caller has to add the address, money and remark extras itself.
     */
    public static Intent newIntent(Context context, List<ShopCartProduct> data) {
        Intent intent = new Intent(context, PlaceOrderEnsureActivity.class);
        intent.putExtra("extra_data", (Serializable) data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header and footer are inflated before initData because initData writes into both and
        // hands their roots to ListPresenter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_order_ensure);

        headerBinding = (ParentAddressBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.list_header_place_order_ensure, null, false);

        footerBinding = (AbstractOrderDetailBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.list_footer_place_order_ensure, null, false);
        binding.setActivity(this);
        initData();
        loadParentUser();
    }

    /**
     * Casts resp.result to User, so it relies on getParentUser returning a User as its result.
     */
    private void showSellerName(Response resp) {
        User parentUser = (User) resp.result;
        headerBinding.tvParentNickName.setText(getString(R.string.seller_s, parentUser.nickName));
    }

    /**
     * Queries local data on every call, and bindItem calls it each time a row is bound.
     */
    private List<ShopCartFree> loadFreeGifts(int groupId) {
        return DataManager.getInstance().getLocalData().getFreeCartByGroup(groupId);
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            address = (DefaultAddress) intent.getSerializableExtra("ADDRESS");
            if (address != null) {
                headerBinding.setAddress(address.address);
                headerBinding.setCloudWarehouseAddress(address.cloudWarehouseAddress);
                // With a cloud warehouse address the express row is hidden and express is never
                // read, so it stays null.
                if (address.cloudWarehouseAddress != null) {
                    footerBinding.expressLayout.setVisibility(View.GONE);
                } else {
                    footerBinding.expressLayout.setVisibility(View.VISIBLE);
                    express = intent.getStringExtra("PLACE_ORDER_EXPRESS");
                    footerBinding.expressText.setText(express);
                }
            }
            totalMoney = intent.getStringExtra("PLACE_ORDER_MONEY");
            discountAmount = intent.getStringExtra("PLACE_ORDER_DISCOUNTAMOUNT");
            footerBinding.totalMoneyText.setText(getString(R.string.rmb_s, totalMoney));
            footerBinding.discountAmountText.setText(MoneyFormatter.formatMoneyString(discountAmount));

            remark = intent.getStringExtra("PLACE_ORDER_REMARK");
            // Double.parseDouble needs a non-null numeric string here, otherwise it throws and
            // onCreate fails.
            freight = Double.parseDouble(intent.getStringExtra("PLACE_ORDER_FREIGHT"));
            payMoney = Double.parseDouble(intent.getStringExtra("PLACE_ORDER_PAY_MONEY"));

            payRemark = intent.getStringExtra("PLACE_ORDER_PAY_REMARK");
            sellerRemark = intent.getStringExtra("PLACE_ORDER_SELLER_REMARK");
            // The -1 default keeps a missing premium out of the premium > 0 branches here and in
            // placeOrder.
            premium = intent.getDoubleExtra("PLACE_ORDER_PREMIUM", -1);

            footerBinding.remarkText.setText(remark);
            footerBinding.payMoneyText.setText(getString(R.string.rmb_s, MoneyFormatter.formatMoney(payMoney)));
            footerBinding.payRemarkText.setText(payRemark + "");
            footerBinding.freightText.setText(getString(R.string.rmb_s, MoneyFormatter.formatMoney(freight)));
            if (premium > 0) {
                footerBinding.sellerRemarkLayout.setVisibility(View.VISIBLE);
                footerBinding.sellerRemarkText.setText(sellerRemark);
            } else {
                footerBinding.sellerRemarkLayout.setVisibility(View.GONE);
            }
        }

        // When the extra is missing or empty, the loop and onReset below are skipped and the list
        // shows only the header and footer.
        products = (List<ShopCartProduct>) getIntent().getSerializableExtra("extra_data");
        adapter = ListPresenter.newInstance(this, this)
                .setListView(binding.listView)
                .setHeaderView(headerBinding.getRoot())
                .setFooterView(footerBinding.getRoot())
                .setup();
        binding.listView.setDivider(null);

        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                ShopCartProduct product = products.get(i);
                int groupId = product.realmGet$groupId();
                // These conditions match bindItem's, so gifts are collected for exactly the rows
                // that display them. Example: two enabled rows of group 3, both flagged last, load
                // group 3's gifts once.
                if (groupId > 0 && product.realmGet$isCurrentGroupLast() && product.realmGet$enable()
                        && !giftGroupIds.contains(groupId)) {
                    List<ShopCartFree> list = loadFreeGifts(groupId);
                    // A group that has no gifts is not recorded, so bindItem queries it again each
                    // time its row is bound.
                    if (list != null && list.size() > 0) {
                        giftGroupIds.add(groupId);
                        freeGifts.addAll(list);
                    }
                }
            }
            onReset();
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createViewBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_product_place_order2, parent, false);
    }

    @Override
    public void onReset() {
        adapter.setItems(products);
    }

    @Override
    public void bindItem(final ShopCartProduct item, ViewDataBinding binding, int position) {
        final ShopCartPlaceOrderBinding shopBinding = (ShopCartPlaceOrderBinding) binding;
        shopBinding.setShopCartProduct(item);
        if (item.realmGet$groupId() > 0 && item.realmGet$isCurrentGroupLast() && item.realmGet$enable()) {
            shopBinding.shopCartFreeLayout.setVisibility(View.VISIBLE);
            shopBinding.freeListLayout.removeAllViews();
            List<ShopCartFree> list = loadFreeGifts(item.realmGet$groupId());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ShopCartFree free = list.get(i);
                    View root = LayoutInflater.from(this).inflate(R.layout.item_shopcart_free_in, shopBinding.freeListLayout, false);
                    final ImageView thumbImg = (ImageView) root.findViewById(R.id.item_free_thumbImg);
                    TextView freeName = (TextView) root.findViewById(R.id.item_free_name);
                    TextView freeAmount = (TextView) root.findViewById(R.id.item_free_amount);
                    ImageLoader.loadImage(thumbImg, free.realmGet$thumbImg());
                    // A null or empty gift name is shown as an empty string.
                    freeName.setText(TextUtils.isEmpty(free.realmGet$name()) ? "" : free.realmGet$name());
                    freeAmount.setText("x " + free.realmGet$amount());
                    shopBinding.freeListLayout.addView(root);
                }
                // This runs every time the row is bound, including after scrolling, so each
                // group's gifts are added only the first time.
                if (!giftGroupIds.contains(item.realmGet$groupId())) {
                    giftGroupIds.add(item.realmGet$groupId());
                    freeGifts.addAll(list);
                }
            }
        } else {
            shopBinding.shopCartFreeLayout.setVisibility(View.GONE);
        }
    }

    public void loadParentUser() {
        // The response is handled by showSellerName. The subscription is added to
        // mCompositeDisposable alongside the order request.
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getMainService().getParentUser(),
                resp -> showSellerName(resp)));
    }

    @Override
    public void onClick(View v) {
        placeOrder();
    }

    private void placeOrder() {
        if (address == null) {
            // Stops before building the order and asks the user to add a delivery address.
            ToastUtils.showToast(this, "请添加收货地址");
            return;
        }
        Order.OrderAdd orderAdd = new Order.OrderAdd();
        orderAdd.remark = remark;
        // productIds and productAmount are parallel lists: index k of each describes the same
        // item. Products fill them first.
        for (int i = 0; i < products.size(); i++) {
            ShopCartProduct product = products.get(i);
            orderAdd.productIds.add(product.realmGet$id());
            orderAdd.productAmount.add(product.realmGet$amount());
        }
        //合并重复赠品的数量
        for (int i = 0; i < freeGifts.size() - 1; i++) {
            // Logs the outer index with the gift id and amount under event id "8" before each
            // scan.
            EventTracker.trackEvent("8", "i=" + i + (freeGifts.get(i).realmGet$id()) + "," + (freeGifts.get(i).realmGet$amount()));
            for (int j = freeGifts.size() - 1; j > i; j--) {
                //查询下i索引以后的所有数据(以后查询的数据)
                if (freeGifts.get(j).realmGet$id().equals(freeGifts.get(i).realmGet$id())) {
                    ShopCartFree free = freeGifts.get(i);
                    //当i处有重复数据的时候,就要将这条数据删除
                    free.realmSet$amount(free.realmGet$amount() + freeGifts.get(j).realmGet$amount());
                    freeGifts.remove(j);
                }
            }
        }
        EventTracker.trackEvent("8", "赠品去重重复数据后=" + freeGifts);

        // Gifts go into the same parallel lists after all products.
        for (int i = 0; i < freeGifts.size(); i++) {
            ShopCartFree free = freeGifts.get(i);
            orderAdd.productIds.add(free.realmGet$id());
            orderAdd.productAmount.add(free.realmGet$amount());
        }

        // When both address kinds are present, the delivery block below runs last and its
        // addressType replaces this one.
        if (address.cloudWarehouseAddress != null) {
            CloudWarehouseAddress cloudWarehouseAddress = address.cloudWarehouseAddress;
            orderAdd.addressType = cloudWarehouseAddress.addressType;
            orderAdd.receiveCloudWarehouseId = cloudWarehouseAddress.id;
        }
        if (address.address != null) {
            orderAdd.express = express;
            Address deliveryAddress = address.address;
            orderAdd.addressType = deliveryAddress.addressType;
            orderAdd.addressId = deliveryAddress.addressId;
            orderAdd.orderAddress = new Order.OrderAdd.OrderAddress();
            orderAdd.orderAddress.contact = deliveryAddress.contact;
            orderAdd.orderAddress.phone = deliveryAddress.phone;
            orderAdd.orderAddress.province = deliveryAddress.province;
            orderAdd.orderAddress.city = deliveryAddress.city;
            orderAdd.orderAddress.area = deliveryAddress.area;
            orderAdd.orderAddress.detail = deliveryAddress.detail;
            orderAdd.orderAddress.zipCode = deliveryAddress.zipCode;
        }

        // The boolean passed under "EXTRA_KEY_BOOLEAN" becomes giftEnterCloudWarehouse, false when
        // absent.
        orderAdd.giftEnterCloudWarehouse = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);
        orderAdd.freight = freight;
        orderAdd.payMoney = payMoney;
        orderAdd.payRemark = payRemark;
        orderAdd.premium = premium;
        // The string that formatCartTotal returns for the products is parsed and freight is added.
        // Example: "100.00" with freight 10 gives 110.0.
        orderAdd.orderTotalMoney = Double.parseDouble(MoneyFormatter.formatCartTotal(products)) + freight;

        if (premium > 0) {
            orderAdd.sellerRemark = this.sellerRemark;
        }

        showLoading();
        // Disabled until one of the callbacks below enables it again, so a second tap cannot send
        // a duplicate order meanwhile.
        binding.placeOrderEnsureButton.setEnabled(false);
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getMainService().orderAdd(orderAdd), new SuccessCallback() {
                    private void goToMain(final DialogInterface dialog, final int i) {
                        Intent intent = MainActivity.createIntent(PlaceOrderEnsureActivity.this);
                        PlaceOrderEnsureActivity.this.startActivity(intent);
                        PlaceOrderEnsureActivity.this.finish();
                    }

                    // Confirming the failure dialog only closes it, so the user stays here and can
                    // try again.
                    private void onDialogConfirm(final DialogInterface dialog, final int i) {

                    }

                    // The cart is cleared before the dialog appears. The dialog cannot be
                    // cancelled, so leaving requires confirming, which opens MainActivity and
                    // finishes this screen.
                    public void showSuccess(Response<Object> objectResp) {
                        hideLoading();
                        binding.placeOrderEnsureButton.setEnabled(true);
                        clearCart();
                        new AlertDialog.Builder(PlaceOrderEnsureActivity.this)
                                .setCancelable(false).setMessage(objectResp.errorMsg)
                                .setPositiveButton("确定", (dialog, i) -> goToMain(dialog, i)).create().show();
                    }

                    public void showFailure(Response<Object> objectResp) {
                        hideLoading();
                        binding.placeOrderEnsureButton.setEnabled(true);
                        new AlertDialog.Builder(PlaceOrderEnsureActivity.this)
                                .setCancelable(false).setMessage(objectResp.errorMsg)
                                .setPositiveButton("确定", (dialog, i) -> onDialogConfirm(dialog, i)).create().show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        showFailure((Response<Object>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        binding.placeOrderEnsureButton.setEnabled(true);
                        ToastUtils.showNetworkError(PlaceOrderEnsureActivity.this, e);
                    }

                    @Override
                    public void onNext(Object o) {
                        showSuccess((Response<Object>) o);
                    }
                }));
    }

    /**
     * Removes each submitted product from local data and posts an EmptyEventD, then removes the
     * merged gifts in freeGifts.
     */
    private void clearCart() {
        for (int i = 0; i < products.size(); i++) {
            ShopCartProduct product = products.get(i);
            DataManager.getInstance().getLocalData().removeCartProduct(product);
        }
        RxBus.getInstance().post(new EmptyEventD());
        for (int i = 0; i < freeGifts.size(); i++) {
            ShopCartFree free = freeGifts.get(i);
            DataManager.getInstance().getLocalData().removeFreeFromCart(free);
        }
    }

}
