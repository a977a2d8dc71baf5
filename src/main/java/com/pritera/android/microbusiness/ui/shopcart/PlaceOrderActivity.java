/*
 * Shows the order confirmation screen for the cart products passed in the starting intent. It
 * lists each product with its group's free gifts, loads the default delivery address, asks the
 * server whether the products and gifts can go into the cloud warehouse, and requests pay info
 * (premium, discount, amount to pay). onCreate inflates the bindings, reads the products and their
 * total, calls initViews to start the address and warehouse requests, and then calls loadPayInfo.
 * The fields address, payInfo and cloudWarehouseAvailable are filled by those callbacks and by the
 * address picker result, and nextStep reads them to build the intent for PlaceOrderEnsureActivity
 * from the shown values.
 */
package com.pritera.android.microbusiness.ui.shopcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractOrderPayBinding;
import com.pritera.android.microbusiness.binding.PlaceOrderBinding;
import com.pritera.android.microbusiness.binding.ReceivedAddressBinding;
import com.pritera.android.microbusiness.binding.ShopCartPlaceOrderBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartFree;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.CalcMultipleProductPremium;
import com.pritera.android.microbusiness.data.model.PayInfo;
import com.pritera.android.microbusiness.data.model.ReqCheckCloudWarehouse;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ListItemView;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.me.address.AddrActivity;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderActivity extends StatusBarActivity
        implements ListItemView<ShopCartProduct> {

    public PlaceOrderBinding binding;
    private ReceivedAddressBinding headerBinding;
    private AbstractOrderPayBinding footerBinding;
    private ListPresenter<ShopCartProduct> adapter;
    private List<ShopCartProduct> products;
    /**
     * Cart total from MoneyFormatter.sumCartTotal; the displayed total adds it to the premium.
     */
    private double productTotal;
    private PayInfo payInfo;
    /**
     * Built on the first loadPayInfo call and reused by later calls.
     */
    private CalcMultipleProductPremium premiumRequest;
    /**
     * Null until the default address or a picked address arrives; nextStep won't go on while it is
     * null.
     */
    private DefaultAddress address = null;
    /**
     * Becomes true only when the warehouse check returns true; nextStep adds the warehouse flag
     * only in that case.
     */
    private boolean cloudWarehouseAvailable;
    public String expressName = "";
    private List<ShopCartFree> freeGifts = new ArrayList<>();
    private double extraCharge;

    public static Intent createIntent(Context context, List<ShopCartProduct> products) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        // The list must really be an ArrayList, because it is cast to one to be stored as a
        // Serializable extra.
        intent.putExtra("extra_data", (ArrayList<ShopCartProduct>) products);
        return intent;
    }

    private void chooseAddress(View view) {
        Intent intent = AddrActivity.createIntent(PlaceOrderActivity.this);
        intent.putExtra("CHOOSE_ADDRESS", "CHOOSE_ADDRESS");
        // The result comes back through onActivityResult, which does not check this request code.
        startActivityForResult(intent, 100);
    }


    @Override
    public int getItemType(int i) {
        return 0;
    }

    @Override
    public void bindItem(ShopCartProduct product, ViewDataBinding viewBinding, int position) {
        ShopCartPlaceOrderBinding binding = (ShopCartPlaceOrderBinding) viewBinding;
        binding.setShopCartProduct(product);
        // The gift panel appears only on an enabled product that is the last of a group with a
        // positive id, so each group's gifts show once, under its last item.
        if (product.realmGet$groupId() > 0 && product.realmGet$isCurrentGroupLast() && product.realmGet$enable()) {
            binding.shopCartFreeLayout.setVisibility(View.VISIBLE);
            // Rows can be bound again, so the old gift views are removed first to keep them from
            // stacking.
            binding.freeListLayout.removeAllViews();
            List<ShopCartFree> shopCartFrees = loadFreeGifts(product.realmGet$groupId());
            if (shopCartFrees != null && shopCartFrees.size() > 0) {
                for (int i = 0; i < shopCartFrees.size(); i++) {
                    ShopCartFree freeGift = shopCartFrees.get(i);
                    View view = LayoutInflater.from(PlaceOrderActivity.this).inflate(R.layout.item_shopcart_free_in, binding.freeListLayout, false);
                    ImageView thumbImg = (ImageView) view.findViewById(R.id.item_free_thumbImg);
                    TextView name = (TextView) view.findViewById(R.id.item_free_name);
                    TextView amount = (TextView) view.findViewById(R.id.item_free_amount);
                    ImageLoader.loadImage(thumbImg, freeGift.realmGet$thumbImg());
                    name.setText(TextUtils.isEmpty(freeGift.realmGet$name()) ? "" : freeGift.realmGet$name());
                    // Shows the quantity as, for example, "x 3".
                    amount.setText("x " + freeGift.realmGet$amount());
                    binding.freeListLayout.addView(view);
                }
                freeGifts.addAll(shopCartFrees);
            }
        } else {
            binding.shopCartFreeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReset() {
        // Hands the whole product list to the adapter.
        adapter.setItems(products);
    }

    @Override
    public ViewDataBinding createViewBinding(ViewGroup viewGroup, int i) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_product_place_order2, viewGroup, false);
    }

    public void initViews() {
        adapter = ListPresenter.newInstance(this, this)
                .setListView(binding.listView)
                .setHeaderView(headerBinding.getRoot())
                .setFooterView(footerBinding.getRoot())
                .setup();
        binding.listView.setDivider(null);
        // The list is filled only when there are products.
        if (products != null && products.size() > 0) {
            onReset();
        }
        // load default address.
        loadDefaultAddress();
        // 检查赠品是否可以进入云仓
        loadGiftCloudWarehouse();
        binding.placeOrderNext.setOnClickListener(this::nextStep);
        headerBinding.imgChooseReceivedAddress.setOnClickListener(v -> chooseAddress(v));
    }

    /**
     * Load default address.
     */
    public void loadDefaultAddress() {
        // onNext passes the response to handleDefaultAddress; on error the tip shows and the next
        // button stays disabled.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .defaultAddress(), new SuccessCallback() {
            public void showNoAddress(Response<DefaultAddress> response) {
                headerBinding.tvTip.setVisibility(View.VISIBLE);
                binding.placeOrderNext.setEnabled(false);
            }

            @Override
            public void onSuccess(Object o) {
                showNoAddress((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                headerBinding.tvTip.setVisibility(View.VISIBLE);
                binding.placeOrderNext.setEnabled(false);
            }

            public void handleDefaultAddress(Response<DefaultAddress> response) {
                address = response.result;
                // A null result counts as having no address, so the tip shows and ordering is
                // blocked.
                if (address == null) {
                    headerBinding.tvTip.setVisibility(View.VISIBLE);
                    binding.placeOrderNext.setEnabled(false);
                } else {
                    binding.placeOrderNext.setEnabled(true);
                    headerBinding.setAddress(address.address);
                    headerBinding.setCloudWarehouseAddress(address.cloudWarehouseAddress);
                    // With a cloud-warehouse address the express field is hidden.
                    if (address.cloudWarehouseAddress != null) {
                        footerBinding.llExpress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                handleDefaultAddress((Response) o);
            }
        }));
    }

    public void loadGiftCloudWarehouse() {
        ReqCheckCloudWarehouse checkCloudWarehouse = new ReqCheckCloudWarehouse();
        // Needs products to be non-null; each product goes into the request with its id and
        // quantity.
        for (int i = 0; i < products.size(); i++) {
            ShopCartProduct product = products.get(i);
            ReqCheckCloudWarehouse.ProductBean productBean = new ReqCheckCloudWarehouse.ProductBean();
            productBean.productId = product.realmGet$id();
            productBean.purchaseQuantity = product.realmGet$amount();
            checkCloudWarehouse.purchaseProductList.add(productBean);
        }

        // Removes duplicate group ids so each group's gifts are added once; groups 3, 3, 5 give
        // [3, 5].
        List<Integer> groupIds = new ArrayList<>();
        for (ShopCartProduct product : products) {
            if (product.realmGet$groupId() > 0 && !groupIds.contains(product.realmGet$groupId())) {
                groupIds.add(product.realmGet$groupId());
            }
        }
        List<ShopCartFree> freeGiftList = new ArrayList<>();
        for (int i = 0; i < groupIds.size(); i++) {
            freeGiftList.addAll(loadFreeGifts(groupIds.get(i)));
        }
        // Gifts are added to the same purchase list after the products, so one request checks
        // both.
        for (int i = 0; i < freeGiftList.size(); i++) {
            ShopCartFree freeGift = freeGiftList.get(i);
            ReqCheckCloudWarehouse.ProductBean productBean = new ReqCheckCloudWarehouse.ProductBean();
            productBean.productId = freeGift.realmGet$id();
            productBean.purchaseQuantity = freeGift.realmGet$amount();
            checkCloudWarehouse.purchaseProductList.add(productBean);
        }

        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .giftEnterCloudWarehouse(checkCloudWarehouse), new ErrorCallback() {

            public void handleGiftWarehouse(Response<Boolean> response) {
                // Error code 0 means success: true shows the warehouse switch row and sets the
                // flag, false hides the row; any other code shows the server's message.
                if (response.errorCode == 0) {
                    if (response.result) {
                        cloudWarehouseAvailable = response.result;
                        binding.llGiftEnterCloudWarehouse.setVisibility(View.VISIBLE);
                    } else {
                        binding.llGiftEnterCloudWarehouse.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showAppToast(response.errorMsg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showAppToast(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleGiftWarehouse((Response) o);
            }
        }));
    }

    public void loadPayInfo() {
        if (premiumRequest == null) {
            premiumRequest = new CalcMultipleProductPremium();
            List<CalcMultipleProductPremium.ProductsBean> products = new ArrayList<>();
            for (ShopCartProduct product : this.products) {
                CalcMultipleProductPremium.ProductsBean productsBean = new CalcMultipleProductPremium.ProductsBean();
                productsBean.setProductId(product.realmGet$id());
                productsBean.setPurchaseQuantity(product.realmGet$amount());
                products.add(productsBean);
            }
            premiumRequest.setProducts(products);
        }
        // Freight is always sent as zero, matching the "0" freight that nextStep forwards.
        premiumRequest.setFreight(0.0D);
        // 获取溢价信息
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().payInfo(premiumRequest),
                new NextCallback() {
                    public void handlePayInfo(Response<PayInfo> response) {
                        payInfo = response.result;
                        double premium = payInfo.getPremium();
                        // A zero premium hides the seller remark; a non-zero premium with an empty
                        // remark leaves its visibility as it was.
                        if (premium == 0) {
                            footerBinding.llSellerRemark.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(payInfo.getSellerRemarkWithPremium())) {
                            footerBinding.llSellerRemark.setVisibility(View.VISIBLE);
                            footerBinding.tvSellerRemark.setText(payInfo.getSellerRemarkWithPremium());
                        }
                        footerBinding.tvDiscountAmount.setText(MoneyFormatter.formatMoney(payInfo.getDiscountAmount()));
                        footerBinding.tvPayMoney.setText(MoneyFormatter.formatMoney(payInfo.getPayMoney()));
                        // Total is premium + extraCharge + productTotal; premium 5, extraCharge 0
                        // and products 100 show 105.
                        binding.tvTotalMoney.setText(MoneyFormatter.formatMoney(premium + extraCharge + productTotal));
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePayInfo((Response) o);
                    }
                }));
    }

    @SuppressWarnings("unused")
    public void nextStep(View view) {
        // Three outcomes: no address shows a toast; missing pay info starts a new pay info request
        // without opening the next screen, so the user taps again; otherwise the confirmation
        // intent is built.
        String toastMessage = null;
        if (address == null) {
            toastMessage = "请添加收货地址";
        } else if (payInfo == null) {
            loadPayInfo();
        } else {
            // Values are read back from the displayed text, with empty text sent as "0".
            String moneyText = binding.tvTotalMoney.getText().toString().trim();
            if (TextUtils.isEmpty(moneyText)) moneyText = "0";
            String payMoneyText = footerBinding.tvPayMoney.getText().toString().trim();
            if (TextUtils.isEmpty(payMoneyText)) payMoneyText = "0";
            Intent intent = PlaceOrderEnsureActivity.newIntent(this, products);
            intent.putExtra("ADDRESS", address);
            intent.putExtra("PLACE_ORDER_DISCOUNTAMOUNT", footerBinding.tvDiscountAmount.getText().toString());
            intent.putExtra("PLACE_ORDER_MONEY", moneyText);
            intent.putExtra("PLACE_ORDER_REMARK", footerBinding.edtRemark.getText().toString());
            intent.putExtra("PLACE_ORDER_FREIGHT", "0");
            intent.putExtra("PLACE_ORDER_PAY_MONEY", payMoneyText);
            intent.putExtra("PLACE_ORDER_PAY_REMARK", footerBinding.edtPayRemark.getText().toString().trim());
            intent.putExtra("PLACE_ORDER_SELLER_REMARK", footerBinding.tvSellerRemark.getText().toString().trim());
            intent.putExtra("PLACE_ORDER_PREMIUM", payInfo.getPremium());
            // The express name is read and checked only for an ordinary address. It must be one or
            // more CJK ideographs, ASCII letters or digits, so a name with a space or hyphen is
            // rejected. An empty name is skipped.
            if (address.address != null) {
                expressName = footerBinding.edtExpress.getText().toString().trim();
                if (!TextUtils.isEmpty(expressName)) {
                    if (!expressName.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$"))
                        toastMessage = "货运方式只能输入数字、英文或中文";
                    else {
                        intent.putExtra("PLACE_ORDER_EXPRESS", expressName);
                    }
                }
            }
            // For a cloud-warehouse-only address (no ordinary address) the flag is always true;
            // otherwise it follows the switch.
            if (cloudWarehouseAvailable) {
                intent.putExtra("EXTRA_KEY_BOOLEAN", address.address != null ?
                        binding.switchGiftEnterCloudWarehouse.isChecked() : true);
            }
            // An invalid express name sets the message, which stops the next screen from opening.
            if (toastMessage == null) {
                startActivity(intent);
            }
        }
        // All validation messages are shown from this one place.
        if (toastMessage != null) {
            ToastUtils.showToast(PlaceOrderActivity.this, toastMessage);
        }
    }

    private List<ShopCartFree> loadFreeGifts(int groupId) {
        // Reads the gifts for a group from local storage.
        return DataManager.getInstance().getLocalData().getFreeCartByGroup(groupId);
    }

    @Override
    protected void onActivityResult(final int reqCode, final int resultCode, final Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only an OK result is handled; any other result keeps the current address.
        if (Activity.RESULT_OK == resultCode) {
            DefaultAddress selectedAddress = null;
            if (data != null) {
                selectedAddress = (DefaultAddress) data.getSerializableExtra("ADDRESS");
            }
            // A picked address replaces the current one, and the express field shows only when
            // there is no cloud-warehouse address.
            if (selectedAddress != null) {
                address = selectedAddress;
                headerBinding.setAddress(address.address);
                headerBinding.setCloudWarehouseAddress(address.cloudWarehouseAddress);
                binding.placeOrderNext.setEnabled(true);
                if (address.cloudWarehouseAddress != null) {
                    footerBinding.llExpress.setVisibility(View.GONE);
                } else {
                    footerBinding.llExpress.setVisibility(View.VISIBLE);
                }
                headerBinding.tvTip.setVisibility(View.GONE);
            } else if (address == null) {
                headerBinding.setAddress((Address) null);
                headerBinding.setCloudWarehouseAddress((CloudWarehouseAddress) null);
                binding.placeOrderNext.setEnabled(false);
                headerBinding.tvTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_order);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_place_order, null, false);
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_place_order, null, false);

        // The products must be read before sumCartTotal, and before initViews, which builds the
        // warehouse request from them; loadPayInfo runs last so the premium request uses the same
        // list.
        products = (List<ShopCartProduct>) getIntent().getSerializableExtra("extra_data");
        productTotal = MoneyFormatter.sumCartTotal(products);
        initViews();
        loadPayInfo();
    }
}
