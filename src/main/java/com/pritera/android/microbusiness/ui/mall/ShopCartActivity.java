/*
 * Shows the locally stored shopping cart, lets the user check, edit, delete and change row
 * quantities, and hands the checked rows to checkout. Startup first asks the server for a gift
 * flag, then loadCart fills the list from the local store, and refreshCartFromServer posts ids and
 * quantities to get current prices and gift items. Server gifts carry the brand THIS_GIFTS and
 * live only in the adapter list, so each change path that touches the local store skips them.
 * updateSummary recomputes select-all, the settle button and the totals after each change.
 * Checkout checks the user's activate status, asks the server for gift rules, and then opens
 * PlaceOrderActivity.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.b.CartItemBinding;
import com.pritera.android.microbusiness.b.EmptyCartBinding;
import com.pritera.android.microbusiness.b.ShopCartBinding;
import com.pritera.android.microbusiness.data.AddressDataCache;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.GiftRules;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.RefreshShoppingCart;
import com.pritera.android.microbusiness.data.model.ShopCartResponse;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.e.InputValidator;
import com.pritera.android.microbusiness.e.KeyboardUtils2;
import com.pritera.android.microbusiness.e.SimpleTextWatcher;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.CartRefreshEvent;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.order.PlaceOrderActivity;
import com.pritera.android.microbusiness.view.ApplyDistributorDialog;
import com.garvario.sr.RecyclerCallbacks;
import com.garvario.sr.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own row binder and data loader for RecyclerHelper, so binding and loading both
 * work on this activity's fields.
 */
public class ShopCartActivity extends BaseActivity
        implements RecyclerCallbacks.ItemBinder<ShopCartProduct>, RecyclerCallbacks.DataLoader {

    private ShopCartBinding binding;

    private LayoutInflater inflater;
    /**
     * Holds the rows on screen; gift rows exist only here, never in the local store.
     */
    private RecyclerHelper adapter;

    //是否为普通（非编辑）状态
    private boolean normalMode = true;

    /**
     * Replaced by each server response and may become null when the response has no gift list.
     */
    private ArrayList<ShopCartResponse.OtherProduct> otherProducts = new ArrayList<>();

    /**
     * Set by the gift-flag request; 1 shows the gift option and is sent as needGift at checkout,
     * while the default 0 stays if that request fails.
     */
    public int giftFlag = 0;

    /**
     * Set on the screen binding in onCreate and handles the reload, edit, select-all and checkout
     * clicks.
     */
    public class CartClickHandler {
        public void onReloadClick(View v) {
            loadCart();
        }

        /**
         * Select-all is made invisible rather than gone in edit mode, so the bottom bar keeps its
         * layout.
         */
        public void onEditToggle(View v) {
            if (normalMode) {
                normalMode = false;
                binding.tvEdit.setText("完成");
                binding.cbSelectAll.setVisibility(View.INVISIBLE);
            } else {
                normalMode = true;
                binding.tvEdit.setText("编辑");
                binding.cbSelectAll.setVisibility(View.VISIBLE);
            }

            // Every row is redrawn so onBindItem passes the new normalMode into its binding.
            List<ShopCartProduct> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                adapter.notifyItemChanged(i);
            }
        }

        public void onSelectAllClick(View v) {
            // The handler is attached before the adapter is built in onCreate, so a click can
            // arrive while it is still null.
            if (adapter == null) return;
            List<ShopCartProduct> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                ShopCartProduct item = list.get(i);
                // Only rows whose state differs from the checkbox are changed, persisted and
                // redrawn; matching rows are left alone.
                if (item.realmGet$checked() != binding.cbSelectAll.isChecked()) {
                    item.realmSet$checked(binding.cbSelectAll.isChecked());
                    AddressDataCache.getInstance().getLocalStore().updateProduct(item);
                    adapter.notifyItemChanged(i);
                }
            }
            updateSummary();
        }


        public void onCheckoutClick(View v) {
            User user = AddressDataCache.getInstance().getLocalStore().getUser();
            // Status 2 or 4 goes on to the gift check, 3 means a distributor application awaits
            // approval and only shows a toast, and any other value opens the application dialog.
            if (user.activateStatus == 2
                    || user.activateStatus == 4) {
                ShopCartActivity.this.submitWithGift();
            } else if (user.activateStatus == 3){
                ToastUtils.show("您正在申请成为经销商...，需上级审核通过才能下单!");
            }else {
                new ApplyDistributorDialog(ShopCartActivity.this,user).show();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One row layout serves every item, gifts included.
        return 0;
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_product_shopcart, parent, false);
    }

    @Override
    public void onBindItem(final ShopCartProduct item, ViewDataBinding dataBinding, int adaPosition) {
        final CartItemBinding itemBinding = (CartItemBinding) dataBinding;

        itemBinding.setItem(item);
        // Row visuals for edit mode come from this flag, which is why onEditToggle redraws every
        // row.
        itemBinding.setNormalMode(normalMode);
        itemBinding.cbCheck.setChecked(item.realmGet$checked());
        // The checked state is persisted, so it survives the next reload of the cart from the
        // local store.
        itemBinding.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.realmSet$checked(!item.realmGet$checked());
                AddressDataCache.getInstance().getLocalStore().updateProduct(item);
                adapter.updateItem(item);
                updateSummary();
            }
        });


        // Row views are recycled, so the watcher from the previous binding is kept in the view tag
        // and removed here; otherwise the setText below would fire it and write this amount into
        // the item bound earlier.
        SimpleTextWatcher watcher = (SimpleTextWatcher) itemBinding.etAmount.getTag();
        if (watcher != null) {
            itemBinding.etAmount.removeTextChangedListener(watcher);
        }
        itemBinding.etAmount.setText("" + item.realmGet$amount());
        itemBinding.tvAmount.setText(getString(R.string.symbol_multiply_s, "" + item.realmGet$amount()));
        itemBinding.tvItemMoney.setText(getString(R.string.all_money_s, InputValidator.getItemMoney(item)));

        // Text equal to the current amount is ignored, so setText calls made after the amount is
        // already updated cause no write. Empty text counts as 1 and values below 1 become 1: with
        // amount 3, typing 0 or clearing the field stores 1, while letters or a number too large
        // for int throw and are ignored, leaving 3.
        SimpleTextWatcher watcher1 = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String old = String.valueOf(item.realmGet$amount());
                String str = s.toString().trim();

                if (!old.equals(str)) {
                    if (TextUtils.isEmpty(str)) {
                        str = "1";
                    }
                    try {
                        int amount = Integer.parseInt(str);
                        amount = amount < 1 ? 1 : amount;
                        item.realmSet$amount(amount);

                        // 赠品不写入本地购物车
                        if (!item.realmGet$brand().contains("THIS_GIFTS")){
                            AddressDataCache.getInstance().getLocalStore().updateAmount(item, amount);
                        }

                        itemBinding.tvAmount.setText(getString(R.string.symbol_multiply_s, String.valueOf(amount)));
                        itemBinding.tvItemMoney.setText(getString(R.string.all_money_s, InputValidator.getItemMoney(item)));
                        updateSummary();
                    } catch (Exception e) {
                        // 输入无法解析时忽略
                    }
                }
            }
        };

        itemBinding.etAmount.addTextChangedListener(watcher1);
        // Kept in the tag so the next bind of this view can remove it.
        itemBinding.etAmount.setTag(watcher1);
        itemBinding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes focus off the amount field before its text is rewritten.
                itemBinding.btnMinus.requestFocus();

                int amount = item.realmGet$amount();
                // At amount 1 the next step would be 0, so a confirm dialog offers deletion
                // instead of decrementing.
                if (amount - 1 <= 0) {
                    new AlertDialog.Builder(ShopCartActivity.this)
                            .setCancelable(false)
                            .setMessage("确定要删除吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //do delete action
                                    if (!item.realmGet$brand().contains("THIS_GIFTS")){
                                        AddressDataCache.getInstance().getLocalStore().deleteProduct(item);
                                    }
                                    // The row is removed from the list for both kinds;
                                    // checkEmptyCart then reads the local store, so leftover gift
                                    // rows do not hold off the empty view.
                                    adapter.removeItem(item);
                                    updateSummary();
                                    checkEmptyCart();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                } else {
                    if (item.realmGet$brand().contains("THIS_GIFTS")) {
                        item.realmSet$amount(item.realmGet$amount() - 1);
                    } else {
                        // The store returns the updated record, and its amount, not a local
                        // decrement, becomes the row's amount.
                        ShopCartProduct product = AddressDataCache.getInstance().getLocalStore().decreaseAmount(new Product(item.realmGet$id()));
                        item.realmSet$amount(product.realmGet$amount());
                    }

                    // The watcher finds the amount already equal to this text and writes nothing.
                    itemBinding.etAmount.setText("" + item.realmGet$amount());
                    KeyboardUtils2.moveCursorToEnd(itemBinding.etAmount);
                    itemBinding.tvAmount.setText(getString(R.string.symbol_multiply_s, "" + item.realmGet$amount()));
                    itemBinding.tvItemMoney.setText(getString(R.string.all_money_s, InputValidator.getItemMoney(item)));
                    updateSummary();
                }
            }
        });

        itemBinding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemBinding.btnPlus.requestFocus();

                // As with minus, regular items take the amount returned by the store while gift
                // amounts change only in memory.
                if (item.realmGet$brand().contains("THIS_GIFTS")) {
                    item.realmSet$amount(item.realmGet$amount() + 1);
                } else {
                    ShopCartProduct product = AddressDataCache.getInstance().getLocalStore().increaseAmount(new Product(item.realmGet$id()));
                    item.realmSet$amount(product.realmGet$amount());
                }

                itemBinding.etAmount.setText("" + item.realmGet$amount());
                KeyboardUtils2.moveCursorToEnd(itemBinding.etAmount);
                itemBinding.tvAmount.setText(getString(R.string.symbol_multiply_s, "" + item.realmGet$amount()));
                itemBinding.tvItemMoney.setText(getString(R.string.all_money_s, InputValidator.getItemMoney(item)));
                updateSummary();
            }
        });

        itemBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gifts are only dropped from the list; regular items are also deleted from the
                // local store.
                if (!item.realmGet$brand().contains("THIS_GIFTS")){
                    AddressDataCache.getInstance().getLocalStore().deleteProduct(item);
                }
                adapter.removeItem(item);
                updateSummary();
                checkEmptyCart();
            }
        });

        KeyboardUtils2.setupKeyboard(itemBinding.etAmount);
    }

    /**
     * Pairs productIds and prices by index, so productIds[i] gets prices[i]. A row is redrawn and
     * its price persisted only when the price differs, for example 12.0 stored and 10.5 returned;
     * ids not in the list and null prices are skipped. Gifts are then appended, and the summary is
     * recomputed even when either list is null.
     */
    private void applyCartResponse(ShopCartResponse result) {
        ArrayList<String> productIds = result.productIds;
        ArrayList<Double> prices = result.prices;

        if (productIds != null && prices != null) {
            int len = productIds.size() >= prices.size() ? productIds.size() : prices.size();
            for (int i = 0; i < len; i++) {
                ShopCartProduct objFound = findCartProduct(productIds.get(i));
                if (objFound != null) {
                    Double price = prices.get(i);
                    if (price != null) {
                        if (price.doubleValue() != objFound.realmGet$price().doubleValue()) {
                            objFound.realmSet$price(price);
                            adapter.notifyItemChanged(adapter.indexOf(objFound));

                            AddressDataCache.getInstance().getLocalStore().updatePrice(objFound, price);
                        }
                    }
                }
            }

            // 服务器返回的赠品以 THIS_GIFTS 品牌追加到列表末尾
            List<ShopCartProduct> otherGiftProducts = new ArrayList<>();
            this.otherProducts = result.otherProductList;
            if (this.otherProducts != null && this.otherProducts.size() > 0) {
                for (ShopCartResponse.OtherProduct otherProduct : this.otherProducts) {
                    // Each gift becomes a checked row whose amount and stock are both the server's
                    // num and whose market price equals its price.
                    ShopCartProduct _otherProduct = new ShopCartProduct();
                    _otherProduct.realmSet$checked(true);
                    _otherProduct.realmSet$id(otherProduct.productId);
                    _otherProduct.realmSet$name(otherProduct.name);
                    _otherProduct.realmSet$brand("THIS_GIFTS");
                    _otherProduct.realmSet$thumbImg(otherProduct.thumbImg);
                    _otherProduct.realmSet$price(otherProduct.price);
                    _otherProduct.realmSet$size("");
                    _otherProduct.realmSet$preShip("");
                    _otherProduct.realmSet$detail("");
                    _otherProduct.realmSet$stock(otherProduct.num);
                    _otherProduct.realmSet$marketPrice(otherProduct.price);
                    _otherProduct.realmSet$amount(otherProduct.num);

                    otherGiftProducts.add(_otherProduct);
                }

                // Gifts go after the cart rows, in server order.
                for (ShopCartProduct cartProduct : otherGiftProducts)
                    adapter.addItem(adapter.getData().size(), cartProduct);

            }
        }

        updateSummary();
    }


    /**
     * Local rows are shown at once from the store, then the server refresh may update prices and
     * append gifts.
     */
    private void loadCart() {
        List<ShopCartProduct> list = AddressDataCache.getInstance().getLocalStore().getCartProducts();
        adapter.setPageIndex(1);
        adapter.setData(list);

        refreshCartFromServer();
    }

    /**
     * Reads the local store rather than the adapter, so gift rows never count toward a non-empty
     * cart.
     */
    private  void checkEmptyCart(){
        List<ShopCartProduct> cartList = AddressDataCache.getInstance().getLocalStore().getCartProducts();
        if (cartList.size() ==0){
            adapter.showEmpty();
        }
    }

    /**
     * With no stored items the settle button is disabled and no request is sent.
     */
    private void refreshCartFromServer() {
        List<ShopCartProduct> cartList = AddressDataCache.getInstance().getLocalStore().getCartProducts();
        if (cartList.size() <= 0) {
            binding.btnSettle.setEnabled(false);
            return;
        }

        RefreshShoppingCart param = new RefreshShoppingCart();
        // needGift is 1 only when the checkbox is ticked and the gift layout is on screen; with
        // giftFlag 0 the layout is gone, so needGift is 0 whatever the checkbox says.
        param.needGift = binding.cbGift.isChecked() && binding.layoutGift.isShown() ? 1 : 0;
        for (int i = 0; i < cartList.size(); i++) {
            ShopCartProduct cartProduct = cartList.get(i);
            param.productIds.add(cartProduct.realmGet$id());
            param.purchaseQuantityList.add(cartProduct.realmGet$amount());
        }

        // The disposable is added to the activity's composite so the request belongs to its
        // lifecycle.
        mCompositeDisposable.add(RxUtils
                .subscribe(ApiClient.getService().refreshShoppingCart(param), new
                        ErrorResponseSubscriber() {


                            public void onSuccess(Response<ShopCartResponse> result) {
                                if (result != null && result.result != null){
                                    applyCartResponse(result.result);
                                }
                            }

                            // The list shows its error state, and the summary is still recomputed
                            // from the local rows already shown.
                            @Override
                            public void handleError(Throwable e) {
                                adapter.showError();
                                updateSummary();
                            }

                            @Override
                            public void onNext(Object o) {
                                // The response is cast to the cart response type before applying
                                // it.
                                onSuccess((Response<ShopCartResponse>)o);
                            }
                        }));
    }

    /**
     * Select-all is checked only when every row is checked, and settle is enabled when at least
     * one is. With an empty list both counts are 0, so select-all ends checked while settle stays
     * disabled.
     */
    public void updateSummary() {
        List<ShopCartProduct> list = adapter.getData();

        List<ShopCartProduct> checkedList = new ArrayList<>();
        for (ShopCartProduct item : list)
            if (item.realmGet$checked())
                checkedList.add(item);

        if (checkedList.size() == list.size()) {
            binding.cbSelectAll.setChecked(true);
        } else {
            binding.cbSelectAll.setChecked(false);
        }

        if (checkedList.size() > 0) {
            binding.btnSettle.setEnabled(true);
        } else {
            binding.btnSettle.setEnabled(false);
        }

        // The totals are computed from the whole adapter list, gift rows included.
        String cartAmount = InputValidator.getTotalMoney(list);

        binding.tvTotalPrice.setText(getString(R.string.rmb) + cartAmount);
        binding.tvTotalCount.setText(InputValidator.getTotalCount(list));
    }


    /**
     * Linear search that returns the first row with a matching id, or null when none matches.
     */
    public ShopCartProduct findCartProduct(String id) {
        List<ShopCartProduct> arrayList = adapter.getData();
        for (ShopCartProduct item : arrayList)
            if (item.realmGet$id().equals(id))
                return item;
        return null;
    }
    /**
     * Gets the gift flag first; on a failure response or error the cart still loads, with giftFlag
     * left at its old value and the gift option still hidden.
     */
    @Override
    public void loadData() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getService().giftFlag(), new CloudWarehouseSubscriber() {
            public void onFlagFailed(Response<Integer> result) {
                loadCart();
            }

            @Override
            public void handleFailResponse(Object o) {
                onFlagFailed((Response<Integer>) o);
            }

            @Override
            public void handleError(Throwable e) {
                loadCart();
            }

            // The visibility must be set before loadCart, because refreshCartFromServer reads
            // whether the gift layout is shown.
            public void applyGiftFlag(Response<Integer> result) {
                giftFlag = result.result;
                binding.layoutGift.setVisibility(giftFlag == 1 ? View.VISIBLE : View.GONE);
                loadCart();
            }

            @Override
            public void onNext(Object o) {
                applyGiftFlag((Response<Integer>)o);
            }
        }));

    }

    /**
     * Only checked rows are sent, gifts included, with their order money and a fixed discount of
     * "0".
     */
    private void goToCheckout() {
        List<ShopCartProduct> list = adapter.getData();
        ArrayList<ShopCartProduct> params = new ArrayList<>();

        for (ShopCartProduct item : list)
            if (item.realmGet$checked())
                params.add(item);
        String money = InputValidator.getOrderMoney(params);
        Intent intent = new Intent(ShopCartActivity.this, PlaceOrderActivity.class);
        intent.putExtra("ORDERLIST", params);
        intent.putExtra("MONEY", money);
        intent.putExtra("discountAmount", "0");

        startActivity(intent);
    }

    /**
     * needGift here comes from giftFlag, not from the gift checkbox, and only checked rows are
     * sent.
     */
    public void submitWithGift() {
        List<ShopCartProduct> list = adapter.getData();

        final List<ShopCartProduct> checkedList = new ArrayList<>();

        for (ShopCartProduct item : list)
            if (item.realmGet$checked())
                checkedList.add(item);

        RefreshShoppingCart param = new RefreshShoppingCart();
        param.needGift = giftFlag;
        for (ShopCartProduct cartProduct : checkedList) {
            param.productIds.add(cartProduct.realmGet$id());
            param.purchaseQuantityList.add(cartProduct.realmGet$amount());
        }

        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getService().refreshShoppingCartAppendGift(param),
                new CloudWarehouseSubscriber() {
                    public void showErrorDialog(Response<GiftRules> result) {
                        new AlertDialog.Builder(ShopCartActivity.this).setCancelable(false).setMessage(result.errorMsg)
                                .setPositiveButton("确定", null)
                                .create()
                                .show();
                    }

                    public void showGiftPrompt(Response<GiftRules> result) {
                        // Prompts are joined with no separator, and checkout waits for the user to
                        // confirm; with no prompts checkout starts at once.
                        if (result.result.giftPromptList != null && result.result.giftPromptList.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String prompt : result.result.giftPromptList)
                                sb.append(prompt);
                            new AlertDialog.Builder(ShopCartActivity.this).setCancelable(false).setMessage(sb.toString())
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            goToCheckout();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            goToCheckout();
                        }
                    }

                    @Override
                    public void handleFailResponse(Object o) {
                        // A failure response shows the server's errorMsg in a dialog that must be
                        // dismissed.
                        showErrorDialog((Response<GiftRules>) o);
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o){
                        showGiftPrompt((Response<GiftRules>)o);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflater = getLayoutInflater();
        // The screen binding must exist before the handler is set and before the adapter is given
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopcart);
        binding.setHandler(new CartClickHandler());

        // The empty-cart view is inflated with no parent and handed to the adapter as its empty
        // view.
        EmptyCartBinding emptyCartBinding = (EmptyCartBinding) DataBindingUtil.inflate(getLayoutInflater(),R.layout.view_empty_shopcart,null,false);
        emptyCartBinding.btnGoShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopCartActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Clear-top brings an existing main screen forward, and the extra tells it the
                // user came from the cart.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(getString(R.string.positon_from_shopcart),1);
                startActivity(intent);
            }
        });

        adapter = RecyclerHelper.with(this, this)
                .views(binding.recyclerView, binding.refreshLayout,binding.statusView,emptyCartBinding.getRoot())
                .options(true, false)
                .build();

        // Hidden until the gift-flag response returns 1.
        binding.layoutGift.setVisibility(View.GONE);

        // Defaults to wanting gifts whenever the gift option is shown.
        binding.cbGift.setChecked(true);

        // Runs last, once the bindings, adapter and gift views are set up.
        adapter.refresh();
    }

    //离开购物车时通过 RxBus 发送购物车刷新事件
    @Override
    protected void onPause() {
        // Each pause posts a cart refresh event, so other screens can pick up changes made here.
        super.onPause();
        RxBus.getInstance().post(new CartRefreshEvent());
    }
}
