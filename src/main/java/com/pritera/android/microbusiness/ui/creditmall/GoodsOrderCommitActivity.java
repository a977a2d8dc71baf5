/*
 * Shows the checked-out cart goods in two sections, one priced by exchange integral and one by
 * retail price, lets the user pick a delivery address, and submits every listed good as one
 * OrderCommit. onCreate renders the cart from ShopCartDao and starts an address request whose
 * answer fills the address field; the address screen can later replace it through
 * onActivityResult. orderCommit reads the shared integralGoods, cashGoods and address fields, so
 * loading must come first. A successful response goes to handleOrderResult, which empties those
 * goods from the cart, opens the order detail or order list, posts an RxBus event and closes.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.databinding.ActivityGoodsOrderCommitBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsOrderCommitBinding;
import com.pritera.android.microbusiness.model.Address;
import com.pritera.android.microbusiness.model.creditmall.Order;
import com.pritera.android.microbusiness.model.creditmall.OrderCommit;
import com.pritera.android.microbusiness.model.daohelper.ShopCartDao;
import com.pritera.android.microbusiness.model.daohelper.ShopCartGoods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.me.AddrActivity;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class GoodsOrderCommitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cart store obtained from ShopCartHelperFactory.getInstance() at construction; read when the
     * screen loads and written to after an order succeeds.
     */
    ShopCartDao                  shopCartDao;
    ActivityGoodsOrderCommitBinding binding;
    /**
     * Cart rows of kind 0, priced by exchange integral; set by loadCartGoods, then both submitted
     * and deleted from the cart after an order.
     */
    List<ShopCartGoods>              integralGoods;
    /**
     * Cart rows of kind 1, priced by retail price; same lifecycle as integralGoods.
     */
    List<ShopCartGoods>              cashGoods;
    /**
     * Delivery address; stays null until the address list or the address screen supplies one, and
     * orderCommit refuses to submit while it or its id is null.
     */
    Address                      address;

    public GoodsOrderCommitActivity() {
        shopCartDao = ShopCartHelperFactory.getInstance().getShopCartDao();
        address = null;
    }

    /**
     * Replaces the rows in itemsLayout with one bound item view per good and writes a running
     * total: orderFrom 0 sums amount × exchange integral into integralTotalText, 1 sums amount ×
     * parsed retail price into cashTotalText. For example amounts 2 and 1 with retail prices "3.5"
     * and "4" give 2×3.5 + 1×4, shown as 11.0.
     */
    private void renderGoods(LinearLayout itemsLayout, List<ShopCartGoods> goods, int orderFrom) {
        itemsLayout.removeAllViews();
        double total = 0;
        for (int i = 0; i < goods.size(); i++) {
            // Inflated without a parent so it can be added below; this local binding shadows the
            // screen binding, hence this.binding further down.
            ItemGoodsOrderCommitBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_order_commit, null, false);
            ShopCartGoods item = goods.get(i);
            binding.setGoods(item);
            itemsLayout.addView(binding.getRoot());

            if (orderFrom == 0) {
                total = total + item.getAmount() * item.getExchangeIntegral();
            } else {
                try {
                    total = total + item.getAmount() * Double.parseDouble(item.getRetailPrice());
                } catch (NumberFormatException e) {
                    total = total + item.getAmount() * 0;
                }

            }

            // Written on every pass, so after the last good the text holds the full sum; an empty
            // list writes nothing.
            if (orderFrom == 1) {
                this.binding.cashTotalText.setText(total + "");
            } else {
                this.binding.integralTotalText.setText(total + "");
            }
        }
    }

    /**
     * Reached only from a successful submit response. Exactly one returned order is opened
     * directly; any other count sends the user to the order list at tab position 2.
     */
    private void handleOrderResult(RequestListResult<Order> result) {

        if (result.data.size() == 1) {
            // Remove the ordered items from the shopping cart
            for (ShopCartGoods item : integralGoods) {
                // Every submitted row of both kinds leaves the cart, matching the products list
                // that orderCommit built.
                shopCartDao.delete(item);
            }
            for (ShopCartGoods item : cashGoods) {
                OrderCommit.OrderProductItem our = new OrderCommit.OrderProductItem(item);
                shopCartDao.delete(item);
            }
            // Show order detail
            Order order = result.data.get(0);
            Intent i = new Intent(this, GoodsOrderDetailActivity.class);
            i.putExtra("EXTRA_KEY_OBJECT", order);
            startActivity(i);

        } else {
            // Go to order list #2

            Intent i = new Intent(this, GoodsOrdersListActivity.class);
            // Position 2 indexes GoodsOrdersListActivity's statusCodes {-1, 1, 3, 4}, so that list
            // opens on status 3 orders.
            i.putExtra("EXTRA_KEY_POSITION", 2);
            startActivity(i);
        }
        // Posted on both branches, before finish, so any RxBus subscriber for this string learns
        // that an order was placed.
        RxBus.getInstance().post("CREDIT_ORDER_SUCCESS");
        finish();
    }

    /**
     * Queries both cart kinds with the true flag and shows a section only when its list is
     * non-empty; a null list hides its section the same way an empty one does.
     */
    private void loadCartGoods() {
        integralGoods = shopCartDao.queryGoods(0, true);
        cashGoods = shopCartDao.queryGoods(1, true);
        if (integralGoods != null && integralGoods.size() > 0) {
            binding.integralSection.setVisibility(View.VISIBLE);
            renderGoods(binding.integralGoodsLayout, integralGoods, 0);
        } else {
            binding.integralSection.setVisibility(View.GONE);
        }
        if (cashGoods != null && cashGoods.size() > 0) {
            binding.cashSection.setVisibility(View.VISIBLE);
            renderGoods(binding.cashGoodsLayout, cashGoods, 1);
        } else {
            binding.cashSection.setVisibility(View.GONE);
        }
        // The toast fires only when both queries returned non-null lists that are both empty.
        if (integralGoods != null && integralGoods.size() == 0 &&
                cashGoods != null && cashGoods.size() == 0) {
            ToastUtils.show(this, "");
        }

    }

    /**
     * Asynchronous: the callback hands the response's data to onAddressesLoaded, and the
     * subscription joins the inherited subscriptions collection.
     */
    public void loadAddresses() {
        Subscription s = ApiClient.request(this, ApiClient.getApi().listAddress(1, 1), new ResultCallback<RequestListResult<Address>>() {
            @Override
            public void onSuccess(RequestListResult<Address> addressRequestListResult) {
                onAddressesLoaded(addressRequestListResult.data);
            }
        });

        subscriptions.add(s);

    }

    /**
     * Picks the first address flagged isDefault, else the first entry; a null list disables
     * submit. An empty list keeps the current address yet still enables the button, and
     * orderCommit then stops with a toast if that address is null.
     */
    public void onAddressesLoaded(List<Address> addresses) {
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).isDefault) {
                    address = addresses.get(i);
                    break;
                }
            }
            // Falls back to the first entry only when no default was found and no address was
            // already set.
            if (address == null && addresses.size() > 0) {
                address = addresses.get(0);
            }
            binding.setAddress(address);
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }

    }

    /**
     * Starts AddrActivity for a result with request code 100; the chosen address comes back
     * through onActivityResult.
     */
    public void chooseAddress(View view) {

        Intent i = new Intent(this, AddrActivity.class);
        i.putExtra("CHOOSE_ADDRESS", "CHOOSE_ADDRESS");
        startActivityForResult(i, 100);

    }

    /**
     * Any RESULT_OK is read as an address pick, whatever its request code. An OK result without an
     * address extra clears the address and disables submit; other result codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            Address address = null;
            if (data != null) {
                address = (Address) data.getSerializableExtra("address");
            }
            if (address != null) {
                this.address = address;
                binding.setAddress(address);
                binding.submitButton.setEnabled(true);
            } else {
                this.address = null;
                binding.setAddress(address);
                binding.submitButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The only listener registered here is on addressLayout, so every click opens the address
        // chooser.
        chooseAddress(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadCartGoods and loadAddresses run, since both write to
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_order_commit);

        binding.setActivity(this);

        binding.addressLayout.setOnClickListener(this);

        loadCartGoods();
        loadAddresses();

    }

    /**
     * Builds one OrderCommit from the trimmed express and remark texts, the address id and one
     * product item per cart row, integral goods first, then cash goods, and asks the user through
     * a two-button dialog. Both buttons send the same request and differ only in isSubmit, "0" for
     * the first and "1" for the second; either response goes to handleOrderResult.
     */
    public void orderCommit(View view) {

        final String remark = binding.remarkEdit.getText().toString().trim();
        String express = binding.expressEdit.getText().toString().trim();

        // Without an address id nothing is sent and the user only sees the toast.
        if (address == null || address.id == null) {
            ToastUtils.show(this, "\u8bf7\u9009\u53d6\u6536\u8d27\u5730\u5740");
            return;
        }

        // Final so the dialog listeners, which run later, set isSubmit on this same object.
        final OrderCommit commit = new OrderCommit();
        commit.setExpress(express);
        commit.setRemark(remark);
        commit.setAddressId(address.id);
        List<OrderCommit.OrderProductItem> products = new ArrayList<>();
        for (ShopCartGoods item : integralGoods) {
            OrderCommit.OrderProductItem orderProductItem = new OrderCommit.OrderProductItem(item);
            products.add(orderProductItem);
        }
        for (ShopCartGoods item : cashGoods) {
            OrderCommit.OrderProductItem orderProductItem = new OrderCommit.OrderProductItem(item);
            products.add(orderProductItem);
        }
        commit.setProducts(products);

        ConfirmDialog confirmDialog = new ConfirmDialog(this);

        // Ask user if we need to commit orders now or not
        confirmDialog.showChoice("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit.setIsSubmit("0");
                Subscription s = ApiClient.request(GoodsOrderCommitActivity.this, ApiClient.getMallApi().orderCommit(commit), new ResultCallback<RequestListResult<Order>>() {
                    @Override
                    public void onSuccess(RequestListResult<Order> orderRequestListResult) {
                        handleOrderResult(orderRequestListResult);
                    }
                });
                subscriptions.add(s);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit.setIsSubmit("1");

                Subscription s = ApiClient.request(GoodsOrderCommitActivity.this, ApiClient.getMallApi().orderCommit(commit), new ResultCallback<RequestListResult<Order>>() {
                    @Override
                    public void onSuccess(RequestListResult<Order> orderRequestListResult) {
                        handleOrderResult(orderRequestListResult);
                    }
                });
                subscriptions.add(s);
            }
        });

    }
}
