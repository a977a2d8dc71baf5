/*
 * Order preview before submission. It lists the cart products passed in the intent, with a header
 * for the delivery address and a footer for shipping method, remark and discount, plus the total
 * amount. Two network calls load the default address and whether the gift option is offered. The
 * address header opens AddrActivity for a new choice, and nextStep checks the input and forwards
 * everything to PlaceOrderEnsureActivity. onCreate must inflate the header and footer before
 * initViews, because the adapter is built from their root views.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.PlaceOrderBinding;
import com.pritera.android.microbusiness.databinding.PlaceOrderFooterBinding;
import com.pritera.android.microbusiness.databinding.PlaceOrderHeaderBinding;
import com.pritera.android.microbusiness.databinding.PlaceOrderItemBinding;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.presenter.BindingAdapter;
import com.pritera.android.microbusiness.presenter.ItemViewDelegate;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.me.AddrActivity;

import java.io.Serializable;
import java.util.List;

public class PlaceOrderActivity extends BaseActivity implements ItemViewDelegate<ShopCartProduct> {

    /**
     * Read from the intent extra "ORDERLIST"; it is null when that extra is missing.
     */
    private List<ShopCartProduct> orderList;
    //header
    private PlaceOrderHeaderBinding headerBinding;
    //footer
    private PlaceOrderFooterBinding footerBinding;
    public PlaceOrderBinding binding;
    private BindingAdapter<ShopCartProduct> adapter;
    //收货地址
    private DefaultAddress defaultAddress = null;
    //货运方式[非必填]
    public String express = "";
    //备注信息[非必填]
    public String remark = "";
    /**
     * Copy of the "MONEY" extra; nextStep sends the trimmed text of tvMoney rather than this
     * field.
     */
    private String money;
    private String discountAmount;

    /**
     * Request code 100. The chosen address comes back through onActivityResult.
     */
    private void openAddressPicker(final View view) {
        Intent noBack = new Intent(this, AddrActivity.class);
        noBack.putExtra("CHOOSE_ADDRESS", "CHOOSE_ADDRESS");
        startActivityForResult(noBack, 100);
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so there is a single view type.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_place_order, parent, false);
    }

    @Override
    public void bindItems() {
        adapter.setItems(orderList);
    }

    @Override
    public void bindItem(ShopCartProduct shopCartProduct, ViewDataBinding binding, int position) {
        PlaceOrderItemBinding bindingItem = (PlaceOrderItemBinding) binding;
        bindingItem.setProduct(shopCartProduct);
    }

    public void initViews() {
        // Unchecked cast of the serialized cart list; it yields null if the extra is absent.
        orderList = (List<ShopCartProduct>) getIntent().getSerializableExtra("ORDERLIST");
        // The header and footer roots must already be inflated, which onCreate does before calling
        // this method.
        adapter = BindingAdapter.with(this, this).listView(binding.listView).header(headerBinding.getRoot()).footer(footerBinding.getRoot()).build();
        binding.listView.setDivider(null);
        // A null or empty cart leaves the list with only its header and footer.
        if (orderList != null && orderList.size() > 0) {
            bindItems();
        }

        money = getIntent().getStringExtra("MONEY");
        discountAmount = getIntent().getStringExtra("discountAmount");
        if (!TextUtils.isEmpty(money)) {
            binding.tvMoney.setText(money);
        }
        if (!TextUtils.isEmpty(discountAmount)) {
            footerBinding.setDiscountAmount(discountAmount);
        }
        // Both requests are asynchronous, so the next button and the gift section change only when
        // their replies arrive.
        loadDefaultAddress();
        loadGiftStatus();

        binding.btnNext.setOnClickListener(this::nextStep);
        headerBinding.addressLayout.setOnClickListener(view -> openAddressPicker(view));

    }

    /**
     * Stays false until the gift request succeeds; while it is false, nextStep adds no gift extra.
     */
    private boolean giftEnabled;

    public void loadGiftStatus() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getApi().giftEnterCloudWarehouse(), new ResponseSubscriber<Response<Boolean>>() {
            @Override
            public void onNext(Response<Boolean> response) {
                // The Boolean is unboxed, so a null result here throws a NullPointerException.
                giftEnabled = response.result;
                binding.giftLayout.setVisibility(response.result ? View.VISIBLE : View.GONE);
            }
        }));
    }

    public void loadDefaultAddress() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getApi().defaultAddress(),
                new CloudWarehouseSubscriber<Response<DefaultAddress>>() {
                    @Override
                    public void onFailed(Response<DefaultAddress> response) {
                        // A failed response and a request error both end in the same state: the
                        // empty-address prompt is shown and the next button is disabled.
                        headerBinding.emptyAddressView.setVisibility(View.VISIBLE);
                        binding.btnNext.setEnabled(false);
                    }

                    @Override
                    public void onRequestError(Throwable throwable) {
                        headerBinding.emptyAddressView.setVisibility(View.VISIBLE);
                        binding.btnNext.setEnabled(false);
                    }

                    @Override
                    public void onNext(Response<DefaultAddress> response) {
                        defaultAddress = response.result;
                        // A successful response with no address is handled like a failure.
                        if (defaultAddress == null) {
                            headerBinding.emptyAddressView.setVisibility(View.VISIBLE);
                            binding.btnNext.setEnabled(false);
                        } else {
                            binding.btnNext.setEnabled(true);
                            headerBinding.setAddress(defaultAddress.address);
                            headerBinding.setCloudWarehouseAddress(defaultAddress.cloudWarehouseAddress);
                            // An address that includes a cloud warehouse hides the shipping-method
                            // input; this callback never shows it again.
                            if (defaultAddress.cloudWarehouseAddress != null) {
                                footerBinding.expressLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * 下一步
     *
     * @param nextStep
     */
    public void nextStep(final View nextStep) {
        // Besides the disabled button, this check stops navigation when no address has been loaded
        // or picked.
        if (defaultAddress != null) {
            // The remark is read when the button is clicked, so later edits are not carried over.
            remark = footerBinding.remarkEdit.getText().toString();
            Intent noBack = new Intent(this, PlaceOrderEnsureActivity.class);
            noBack.putExtra("ORDERLIST", (Serializable) orderList);
            noBack.putExtra("REMARK", remark);
            noBack.putExtra("discountAmount", discountAmount);
            noBack.putExtra("MONEY", binding.tvMoney.getText().toString().trim());//实付金额
            noBack.putExtra("ADDRESS", defaultAddress);
            // A shipping method is read only when a regular address is present; a
            // cloud-warehouse-only address skips it entirely.
            if (defaultAddress.address != null) {
                express = footerBinding.expressEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(express)) {
                    // The input must contain only CJK characters from U+4E00 to U+9FA5, ASCII
                    // letters and digits. For example, "SF" passes but "SF Express" fails because
                    // of the space. On a mismatch the method returns without starting the next
                    // screen.
                    if (!express.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$")) {
                        ToastUtils.show(this, "货运方式只能输入数字、英文或中文");
                        return;
                    }
                    noBack.putExtra("EXPRESS", express);
                }
            }
            // When the gift option is offered and a regular address exists, the checkbox value is
            // sent; without a regular address the flag is forced to true.
            if (giftEnabled) {
                boolean gift = true;
                if (defaultAddress.address != null) {
                    gift = binding.giftCheckBox.isChecked();
                }
                noBack.putExtra("EXTRA_KEY_BOOLEAN", gift);
            }
            startActivity(noBack);
        } else {
            ToastUtils.show(this, "请添加收货地址");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or other non-OK results leave the current address unchanged.
        if (RESULT_OK == resultCode) {
            DefaultAddress address = null;
            if (data != null) {
                address = (DefaultAddress) data.getSerializableExtra("ADDRESS");
            }
            // A returned address replaces the current one, and the shipping-method input is shown
            // or hidden depending on whether it has a cloud warehouse.
            if (address != null) {
                defaultAddress = address;
                headerBinding.setAddress(address.address);
                headerBinding.setCloudWarehouseAddress(address.cloudWarehouseAddress);
                binding.btnNext.setEnabled(true);
                if (defaultAddress.cloudWarehouseAddress != null) {
                    footerBinding.expressLayout.setVisibility(View.GONE);
                } else {
                    footerBinding.expressLayout.setVisibility(View.VISIBLE);
                }
                headerBinding.emptyAddressView.setVisibility(View.GONE);
            } else {
                // If no address came back and none was set before, the header is cleared and the
                // next button stays disabled.
                if (defaultAddress == null) {
                    headerBinding.setAddress((Address) null);
                    headerBinding.setCloudWarehouseAddress((CloudWarehouseAddress) null);
                    binding.btnNext.setEnabled(false);
                    headerBinding.emptyAddressView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_order);
        // The header and footer are inflated without a parent; the adapter built in initViews
        // attaches them to the list.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_place_order, null, false);
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_place_order, null, false);
        initViews();
    }

}
