/*
 * Shows the local shopping cart, has the server sort its products into promotion groups, and lets
 * the user tick, resize, delete and pick gifts for items before checkout. loadCart sends every
 * local cart line to getProductGroupList. It flattens the returned groups into one adapter list,
 * where the last row of each group carries the group text and gift panel. It then writes prices
 * back to local data and drops stale gift groups. Row edits write straight to local data and then
 * call refreshSummary, which recomputes the select-all box, delete button, price and item count
 * from the adapter list. Checkout checks gift rules for positive, enabled groups with
 * checkGiftRule before passing the checked products, ordered by group, to PlaceOrderActivity.
 */
package com.pritera.android.microbusiness.ui.shopcart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ShopCartBinding3;
import com.pritera.android.microbusiness.binding.ButtonImageBinding;
import com.pritera.android.microbusiness.binding.ShopCartFreeBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartFree;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.ReqCheckGiftRule;
import com.pritera.android.microbusiness.data.model.ReqShopCart;
import com.pritera.android.microbusiness.data.model.ReqShopCartFree;
import com.pritera.android.microbusiness.data.model.ShopCartItemData;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.ShopCartPauseEvent;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.SimpleTextWatcher;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.MemberActivateDialog;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the list's LoadMoreListener, so onLoadMore goes back through loadCart. The adapter
 * field is built in onCreate; refreshSummary, getCheckedProducts and the grouping helpers read
 * adapter.getList() without a null check.
 */
public class ShopCartActivity extends StatusBarActivity implements ListContract.LoadMoreListener {

    /**
     * Carries no extras; the cart contents come from local data, not from the intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ShopCartActivity.class);
    }

    /**
     * Attached to the layout through setShopCartHandler in onCreate; its methods take a View, as
     * layout click handlers do, and act on the activity's binding, adapter and editMode.
     */
    public class ShopCartClickHandler {
        /**
         * Flips editMode, swaps the checkout button label and the select-all box visibility, then
         * rebinds every row so bindItem passes the new mode to each item through setSelected.
         */
        public void onEditClick(View view) {
            if (editMode) {
                editMode = false;
                binding.checkoutButton.setText("完成");
                binding.selectAllBox.setVisibility(View.INVISIBLE);
            } else {
                editMode = true;
                binding.checkoutButton.setText("编辑");
                binding.selectAllBox.setVisibility(View.VISIBLE);
            }
            final List<ShopCartProduct> list = adapter.getList();
            for (int index = 0; index < list.size(); index++) {
                adapter.refreshItemAt(index);
            }
        }

        /**
         * Pushes the select-all box's current state onto every row. Only rows whose checked flag
         * differs are changed, persisted with updateCheckedState and rebound, so rows that already
         * match are left alone; the summary is refreshed once at the end rather than per row.
         */
        public void onSelectAllClick(View view) {
            if (adapter == null) {
                return;
            }
            List<ShopCartProduct> list = adapter.getList();
            for (int index = 0; index < list.size(); index++) {
                ShopCartProduct product = list.get(index);
                if (product.realmGet$checked() != binding.selectAllBox.isChecked()) {
                    product.realmSet$checked(binding.selectAllBox.isChecked());
                    DataManager.getInstance().getLocalData().updateCheckedState(product);
                    adapter.refreshItemAt(index);
                }
            }
            refreshSummary();
        }

        /**
         * Only activateStatus 2 or 4 may go on to submitOrder; 3 shows a toast and stops, and any
         * other value opens MemberActivateDialog for the current user instead of ordering.
         */
        public void onCheckoutClick(View view) {
            User user = DataManager.getInstance().getLocalData().getUser();
            if (user.activateStatus == 2 || user.activateStatus == 4) {
                //区分是否经销商
                submitOrder();
            } else if (user.activateStatus == 3) {
                //经销商申请中
                ToastUtils.showAppToast("您正在申请成为经销商...，需上级审核通过才能下单!");
            } else {
                MemberActivateDialog memberActivateDialog = new MemberActivateDialog(ShopCartActivity.this, user);
                memberActivateDialog.show();
            }
        }
    }

    /**
     * Activity layout binding; its selectAllBox, checkoutButton, deleteButton, bottomBar and
     * summary views are updated by the handler and refreshSummary.
     */
    private ShopCartBinding3 binding;

    /**
     * Built once in onCreate; holds the displayed ShopCartProduct list that all selection,
     * grouping and summary logic reads.
     */
    private RefreshListBuilder adapter;

    /**
     * Starts true and is handed to every row through setSelected in bindItem; onEditClick toggles
     * it and rebinds all rows.
     */
    private boolean editMode = true;

    /**
     * Row whose gift picker was last opened from bindFreeGifts; onActivityResult rebinds it so its
     * panel shows the new gifts. It is kept after the result arrives.
     */
    private ShopCartProduct pendingProduct;

    /**
     * Returns the checked products of one group in list order and rewrites their flags. enable
     * becomes true for a positive groupId and false otherwise, and only the final product gets
     * isCurrentGroupLast. For example checked A, B, C in group 5 all become enabled with only C
     * marked last, while the same three in group 0 become disabled. The flags are written onto the
     * objects taken from getCheckedProducts, not onto copies.
     */
    private List<ShopCartProduct> getProductsByGroup(int groupId) {
        List<ShopCartProduct> productList = new ArrayList<>();
        List<ShopCartProduct> allProducts = getCheckedProducts();
        for (ShopCartProduct product : allProducts) {
            if (product.realmGet$groupId() == groupId) {
                productList.add(product);
            }
        }
        if (groupId > 0) {
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).realmSet$enable(true);
                if (i == productList.size() - 1) {
                    productList.get(i).realmSet$isCurrentGroupLast(true);
                } else {
                    productList.get(i).realmSet$isCurrentGroupLast(false);
                }
            }
        } else {
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).realmSet$enable(false);
                if (i == productList.size() - 1) {
                    productList.get(i).realmSet$isCurrentGroupLast(true);
                } else {
                    productList.get(i).realmSet$isCurrentGroupLast(false);
                }
            }
        }
        return productList;
    }

    /**
     * Collects the distinct groupIds of checked products in first-seen order. With isAll true
     * every id is kept, including zero. With isAll false only positive ids of enabled products
     * count. For checked products in groups 0, 3, 3 and a non-enabled 7, isAll gives [0, 3, 7] and
     * false gives [3].
     */
    private List<Integer> getGroupIds(boolean isAll) {
        final List<Integer> groupIds = new ArrayList<>();
        List<ShopCartProduct> allProducts = getCheckedProducts();

        if (isAll) {
            for (ShopCartProduct product : allProducts) {
                if (!groupIds.contains(product.realmGet$groupId())) {
                    groupIds.add(product.realmGet$groupId());
                }
            }
        }


        if (!isAll) {
            for (ShopCartProduct product : allProducts) {
                if (product.realmGet$groupId() > 0 && product.realmGet$enable()) {
                    if (!groupIds.contains(product.realmGet$groupId())) {
                        groupIds.add(product.realmGet$groupId());
                    }
                }
            }
        }


        return groupIds;
    }

    /**
     * Fills the gift panel of one row. It is shown only on the last row of a positive, enabled
     * group; every other row hides it.
     */
    private void bindFreeGifts(final ShopCartFreeBinding itemBinding, final ShopCartProduct shopCartProduct) {
        if (shopCartProduct.realmGet$groupId() > 0 && shopCartProduct.realmGet$isCurrentGroupLast() && shopCartProduct.realmGet$enable()) {

            itemBinding.shopCartFreeLayout.setVisibility(View.VISIBLE);

            itemBinding.freeDescText.setText(TextUtils.isEmpty(shopCartProduct.realmGet$desc()) ? "" : shopCartProduct.realmGet$desc());

            // Tapping the status text sends the group's checked products and quantities to
            // SelectFreeActivity with request code 0, and sets pendingProduct so onActivityResult
            // knows which row to rebind. If none of the group's products are checked, a toast is
            // shown and no picker opens.
            itemBinding.freeStatusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReqShopCartFree request = new ReqShopCartFree();
                    request.groupId = shopCartProduct.realmGet$groupId();
                    List<ShopCartProduct> allProducts = ShopCartActivity.this.getCheckedProducts();
                    for (ShopCartProduct product : allProducts) {
                        if (product.realmGet$groupId() == shopCartProduct.realmGet$groupId()) {
                            ReqShopCartFree.ProductBean productBean = new ReqShopCartFree.ProductBean();
                            productBean.productId = product.realmGet$id();
                            productBean.purchaseQuantity = product.realmGet$amount();
                            request.purchaseProductList.add(productBean);
                        }
                    }
                    if (request.purchaseProductList.size() > 0) {
                        Intent intent = SelectFreeActivity.newIntent(ShopCartActivity.this, request);
                        ShopCartActivity.this.startActivityForResult(intent, 0);
                        pendingProduct = shopCartProduct;
                    } else {
                        ToastUtils.showAppToast("请选择赠品对应的产品！");
                    }
                }
            });

            // Rows are recycled, so gift views from an earlier bind are cleared before the group's
            // stored gifts are inflated again; without this they would pile up on each rebind.
            itemBinding.freeListLayout.removeAllViews();
            // Gifts are read from local storage by groupId, not from the product. A non-empty list
            // switches the status text and adds one image, name and quantity view per gift.
            List<ShopCartFree> freeList = DataManager.getInstance().getLocalData().getFreeCartByGroup(shopCartProduct.realmGet$groupId());

            if (shopCartProduct != null && freeList.size() > 0) {
                itemBinding.freeStatusText.setText("已选");
                for (int i = 0; i < freeList.size(); i++) {
                    ShopCartFree product = freeList.get(i);
                    View productView = LayoutInflater.from(this).inflate(R.layout.item_shopcart_free_in, itemBinding.freeListLayout, false);
                    ImageView imageView = (ImageView) productView.findViewById(R.id.item_free_thumbImg);
                    TextView nameView = (TextView) productView.findViewById(R.id.item_free_name);
                    TextView amountView = (TextView) productView.findViewById(R.id.item_free_amount);
                    ImageLoader.loadImage(imageView, product.realmGet$thumbImg());
                    nameView.setText(TextUtils.isEmpty(product.realmGet$name()) ? "" : product.realmGet$name());
                    amountView.setText("x " + product.realmGet$amount());

                    itemBinding.freeListLayout.addView(productView);
                }
            } else {
                itemBinding.freeStatusText.setText("选择");
            }

        } else {
            itemBinding.shopCartFreeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the product list for one group's gift-rule check. Each checked product in the group
     * comes first with its quantity, followed by every locally stored gift of that group with its
     * quantity, all in the same ProductBean form. For example two checked items and one gift give
     * three beans.
     */
    private List<ReqCheckGiftRule.ShopCartGroup.ProductBean> buildGroupProductBeans(int groupId) {
        List<ReqCheckGiftRule.ShopCartGroup.ProductBean> productBeans = new ArrayList<>();
        List<ShopCartProduct> allProducts = ShopCartActivity.this.getCheckedProducts();
        for (ShopCartProduct product : allProducts) {
            if (product.realmGet$groupId() == groupId) {
                ReqCheckGiftRule.ShopCartGroup.ProductBean productBean = new ReqCheckGiftRule.ShopCartGroup.ProductBean();
                productBean.productId = product.realmGet$id();
                productBean.purchaseQuantity = product.realmGet$amount();
                productBeans.add(productBean);
            }
        }

        List<ShopCartFree> freeList = DataManager.getInstance().getLocalData().getFreeCartByGroup(groupId);
        for (ShopCartFree free : freeList) {
            ReqCheckGiftRule.ShopCartGroup.ProductBean productBean = new ReqCheckGiftRule.ShopCartGroup.ProductBean();
            productBean.productId = free.realmGet$id();
            productBean.purchaseQuantity = free.realmGet$amount();
            productBeans.add(productBean);
        }

        return productBeans;
    }

    /**
     * Reloads the cart from local data through the server. The empty view is updated first, and an
     * empty local cart only disables the delete button and makes no request. Otherwise every local
     * line, checked or not, is sent to getProductGroupList with its id, name, image and quantity.
     */
    private void loadCart() {
        updateEmptyView();
        List<ShopCartProduct> localProductList = DataManager.getInstance().getLocalData().getCartProducts();
        if (localProductList.size() <= 0) {
            binding.deleteButton.setEnabled(false);
        } else {
            ReqShopCart reqShopCart = new ReqShopCart();
            for (int index = 0; index < localProductList.size(); index++) {

                ReqShopCart.ProductBean productBean = new ReqShopCart.ProductBean();
                ShopCartProduct product = localProductList.get(index);
                productBean.productId = product.realmGet$id();
                productBean.productName = product.realmGet$name();
                productBean.thumbImg = product.realmGet$thumbImg();
                productBean.purchaseQuantity = product.realmGet$amount();
                reqShopCart.shoppingCartProductList.add(productBean);
            }

            mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().getProductGroupList(reqShopCart), new ErrorCallback<Response<ArrayList<ShopCartItemData>>>() {
                @Override
                public void onNext(Response<ArrayList<ShopCartItemData>> response) {
                    // A null or empty result leaves the current list untouched.
                    if (response == null || response.result == null || response.result.size() == 0) {
                        return;
                    }
                    ArrayList<ShopCartProduct> productList = new ArrayList<>();
                    ArrayList<Integer> groupIds = new ArrayList<>();
                    ArrayList<ShopCartItemData> results = response.result;
                    for (int i = 0; i < results.size(); i++) {
                        ShopCartItemData cartItemData = results.get(i);
                        // Groups that are null or have no items are skipped entirely, so their id
                        // is not recorded and any stored gifts for them are cleared below.
                        if (cartItemData == null || cartItemData.itemList.size() <= 0) {
                            continue;
                        }
                        // Only positive group ids are recorded; products of group 0 or below are
                        // still listed, but their id is not kept.
                        if (cartItemData.groupId > 0) {
                            groupIds.add(cartItemData.groupId);
                        }
                        List<ShopCartItemData.ItemListBean> itemListBeans = cartItemData.itemList;
                        for (int j = 0; j < itemListBeans.size(); j++) {
                            ShopCartItemData.ItemListBean itemListBean = itemListBeans.get(j);
                            ShopCartProduct product = new ShopCartProduct();
                            product.realmSet$id(itemListBean.productId);
                            product.realmSet$name(itemListBean.productName);
                            product.realmSet$thumbImg(itemListBean.thumbImg);
                            product.realmSet$price(itemListBean.price);
                            product.realmSet$amount(itemListBean.purchaseQuantity);
                            // The checked state is not in the server reply, so it is copied from
                            // the local cart line with the same product id.
                            product.realmSet$checked(DataManager.getInstance().getLocalData().getCartProduct(itemListBean.productId).realmGet$checked());
                            product.realmSet$groupId(cartItemData.groupId);
                            product.realmSet$enable(cartItemData.enable);
                            // Only the last item of each server group carries the group
                            // description and the last-row flag that bindFreeGifts needs to show
                            // the gift panel.
                            if (j == itemListBeans.size() - 1) {
                                product.realmSet$desc(cartItemData.desc);
                                product.realmSet$isCurrentGroupLast(true);
                            } else {
                                product.realmSet$isCurrentGroupLast(false);
                            }
                            productList.add(product);
                        }
                    }
                    // Replaces the adapter's whole list rather than appending to it.
                    ShopCartActivity.this.adapter.setData(productList);

                    // Each product's price from the server is written back to the local cart line.
                    for (int index = 0; index < productList.size(); index++) {
                        ShopCartProduct product = productList.get(index);
                        DataManager.getInstance().getLocalData().updatePrice(product, product.realmGet$price().doubleValue());
                    }

                    // Stored gift selections for groups missing from this reply are dropped. For
                    // example, if gifts were stored for groups 3 and 8 and the reply holds only
                    // group 3, group 8's gifts are cleared.
                    List<Integer> localGroupIds = DataManager.getInstance().getLocalData().getFreeGroupIds();
                    for (int i = 0; i < localGroupIds.size(); i++) {
                        if (!groupIds.contains(localGroupIds.get(i))) {
                            DataManager.getInstance().getLocalData().clearFreeGroup(localGroupIds.get(i).intValue());
                        }
                    }

                    refreshSummary();
                }

                // On failure the refresh indicator stops, and the summary is recomputed from
                // whatever list the adapter already holds.
                @Override
                public void onError(Throwable e) {
                    ShopCartActivity.this.adapter.stopRefreshing();
                    refreshSummary();
                }
            }));
        }
    }

    /**
     * Supplies one view type for all rows and binds each ShopCartProduct to the product-and-gift
     * row layout.
     */
    private ListContract.ItemBinder<ShopCartProduct> createCartAdapterCallback() {
        return new ListContract.ItemBinder<ShopCartProduct>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_shopcart2, parent, false);
            }

            @Override
            public void bindItem(final ShopCartProduct shopCartProduct, ViewDataBinding binding, int position) {
                // The inflated row binding is used as a ShopCartFreeBinding, which holds both the
                // product include and the gift panel.
                final ShopCartFreeBinding itemBinding = (ShopCartFreeBinding) binding;
                itemBinding.setShopCartProduct(shopCartProduct);
                itemBinding.setSelected(editMode);

                itemBinding.productInclude.amountText.setText(getString(R.string.symbol_multiply_s, "" + shopCartProduct.realmGet$amount()));
                itemBinding.productInclude.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatCartProductSubtotal(shopCartProduct)));

                itemBinding.productInclude.selectRadio.setChecked(shopCartProduct.realmGet$checked());
                // Toggling the tick flips and persists the checked flag, rebinds just this row and
                // refreshes the totals.
                itemBinding.productInclude.selectRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopCartProduct.realmSet$checked(!shopCartProduct.realmGet$checked());
                        DataManager.getInstance().getLocalData().updateCheckedState(shopCartProduct);
                        adapter.refreshItem(shopCartProduct);
                        refreshSummary();
                    }
                });

                // A recycled EditText can still hold the watcher of its previous product in its
                // tag. It is removed before setText so the new amount is not written onto that
                // earlier product. The new text is set before the new watcher is added, so that
                // watcher does not fire either.
                SimpleTextWatcher oldTextWatcher = (SimpleTextWatcher) itemBinding.productInclude.amountEdit.getTag();
                if (oldTextWatcher != null) {
                    itemBinding.productInclude.amountEdit.removeTextChangedListener(oldTextWatcher);
                }
                itemBinding.productInclude.amountEdit.setText(shopCartProduct.realmGet$amount() + "");
                // A typed quantity is saved only when the text differs from the stored amount. The
                // plus and minus buttons update the amount before calling setText, so they do not
                // trigger a second write. An empty field counts as 1, and anything below 1 is
                // raised to 1, so "-3" stores 1. Text that int parsing rejects is ignored and
                // nothing is saved.
                SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String oldContent = String.valueOf(shopCartProduct.realmGet$amount());
                        String newContent = s.toString().trim();
                        if (!oldContent.equals(newContent)) {
                            String temp = newContent;
                            if (TextUtils.isEmpty(newContent)) {
                                temp = "1";
                            }
                            try {
                                int num = Integer.parseInt(temp);
                                if (num < 1) {
                                    num = 1;
                                }

                                shopCartProduct.realmSet$amount(num);
                                DataManager.getInstance().getLocalData().updateAmount(shopCartProduct, num);
                                itemBinding.productInclude.amountText.setText(getString(R.string.symbol_multiply_s, String.valueOf(num)));
                                itemBinding.productInclude.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatCartProductSubtotal(shopCartProduct)));
                                refreshSummary();
                            } catch (Exception e) {
                            }
                        }
                    }
                };
                itemBinding.productInclude.amountEdit.addTextChangedListener(textWatcher);
                // Keeping the watcher in the tag lets the next bind of this view find and remove
                // it.
                itemBinding.productInclude.amountEdit.setTag(textWatcher);

                // Tapping the label deletes this line from local data and from the adapter without
                // asking for confirmation.
                itemBinding.productInclude.labelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DataManager.getInstance().getLocalData().removeCartProduct(shopCartProduct);
                        adapter.removeItem(shopCartProduct);
                        // A row that was its group's last held the group text and gift panel, so
                        // the whole list is refreshed. Any other deleted row only updates the
                        // totals and the empty view.
                        if (shopCartProduct.realmGet$isCurrentGroupLast()) {
                            adapter.refresh();
                        } else {
                            refreshSummary();
                            updateEmptyView();
                        }

                    }
                });

                itemBinding.productInclude.decreaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Focus moves to the button, away from the quantity field, before the
                        // amount changes.
                        itemBinding.productInclude.decreaseButton.requestFocus();
                        // At amount 1 the next step would be 0, so a non-cancelable dialog asks
                        // first and then deletes the line the same way the label does. Otherwise,
                        // at 3 for example, decrementCartProduct is called and the row takes
                        // whatever amount it returns.
                        if (shopCartProduct.realmGet$amount() - 1 <= 0) {
                            new AlertDialog.Builder(ShopCartActivity.this).setCancelable(false).setMessage("确定要删除吗").setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DataManager.getInstance().getLocalData().removeCartProduct(shopCartProduct);
                                            adapter.removeItem(shopCartProduct);
                                            if (shopCartProduct.realmGet$isCurrentGroupLast()) {
                                                adapter.refresh();
                                            } else {
                                                refreshSummary();
                                                updateEmptyView();
                                            }
                                        }
                                    }).setNegativeButton("取消", null).create().show();
                        } else {
                            // The amount is copied onto the row object before setText, so the
                            // watcher sees equal values and does not write again.
                            ShopCartProduct product = DataManager.getInstance().getLocalData().decrementCartProduct(new Product(shopCartProduct.realmGet$id()));
                            shopCartProduct.realmSet$amount(product.realmGet$amount());
                            itemBinding.productInclude.amountEdit.setText(shopCartProduct.realmGet$amount() + "");
                            CommonUtil.moveCursorToEnd(itemBinding.productInclude.amountEdit);
                            itemBinding.productInclude.amountText.setText(getString(R.string.symbol_multiply_s, shopCartProduct.realmGet$amount() + ""));
                            itemBinding.productInclude.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatCartProductSubtotal(shopCartProduct)));
                            refreshSummary();
                        }
                    }
                });

                itemBinding.productInclude.increaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemBinding.productInclude.increaseButton.requestFocus();
                        // addToCart is given only the product id; the returned line's amount is
                        // copied onto the row object before it is shown, keeping the field and the
                        // watcher in step.
                        ShopCartProduct product = DataManager.getInstance().getLocalData().addToCart(new Product(shopCartProduct.realmGet$id()));
                        shopCartProduct.realmSet$amount(product.realmGet$amount());
                        itemBinding.productInclude.amountEdit.setText(shopCartProduct.realmGet$amount() + "");
                        CommonUtil.moveCursorToEnd(itemBinding.productInclude.amountEdit);
                        itemBinding.productInclude.amountText.setText(getString(R.string.symbol_multiply_s, shopCartProduct.realmGet$amount() + ""));
                        itemBinding.productInclude.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatCartProductSubtotal(shopCartProduct)));
                        refreshSummary();
                    }
                });
                // Queues the cursor move to the end of the quantity field through the deferred
                // helper rather than doing it during the bind.
                CommonUtil.moveCursorToEndLater(itemBinding.productInclude.amountEdit);

                bindFreeGifts(itemBinding, shopCartProduct);

            }
        };
    }

    /**
     * Sends all checked products to PlaceOrderActivity grouped. Groups come in first-seen order,
     * including zero, and each group's products follow in list order. For checked A in group 3, B
     * in group 0 and C in group 3, the order is A, C, B. getProductsByGroup also resets each
     * product's enable and last-row flags along the way.
     */
    private void goToPlaceOrder() {
        List<Integer> groupIds = getGroupIds(true);
        List<ShopCartProduct> products = new ArrayList<>();
        for (Integer groupId : groupIds) {
            products.addAll(getProductsByGroup(groupId));
        }
        startActivity(PlaceOrderActivity.createIntent(ShopCartActivity.this, products));
    }

    /**
     * Decides emptiness from local data rather than the adapter list. An empty cart shows the
     * empty view, hides checkout and the bottom bar, stops refreshing and clears all stored gifts.
     */
    private void updateEmptyView() {
        List<ShopCartProduct> shopCartProductList = DataManager.getInstance().getLocalData().getCartProducts();
        if (shopCartProductList.size() == 0) {
            adapter.updateEmptyView();
            binding.checkoutButton.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
            adapter.stopRefreshing();
            DataManager.getInstance().getLocalData().clearFreeCart();
        } else {
            binding.checkoutButton.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Filters the adapter's list down to checked rows, keeping their order; grouping, gift
     * requests and totals all start from it.
     */
    private List<ShopCartProduct> getCheckedProducts() {
        final List<ShopCartProduct> allProducts = adapter.getList();
        List<ShopCartProduct> checkedProducts = new ArrayList<>();
        for (ShopCartProduct shopCartProduct : allProducts) {
            if (shopCartProduct.realmGet$checked()) {
                checkedProducts.add(shopCartProduct);
            }
        }
        return checkedProducts;
    }

    /**
     * Adds up the stored gift quantities of the positive, enabled groups among checked products;
     * refreshSummary adds this to the item count.
     */
    private int getGiftAmountTotal() {
        List<Integer> groupIds = getGroupIds(false);
        int giftAmount = 0;
        for (Integer groupId : groupIds) {
            giftAmount += DataManager.getInstance().getLocalData().getFreeAmountByGroup(groupId);
        }
        return giftAmount;
    }

    /**
     * Skips the server check when no checked product is in a positive, enabled group. Otherwise
     * each such group's products and stored gifts are sent to checkGiftRule. errorCode 0 opens the
     * order screen, and any other code shows the server's message.
     */
    public void submitOrder() {

        List<Integer> groupIds = getGroupIds(false);

        if (groupIds.size() == 0) {
            goToPlaceOrder();
            return;
        }

        // The map is filled first, then the request is built in the same groupIds order, so
        // request groups follow the order in which groups first appear.
        Map<Integer, List<ReqCheckGiftRule.ShopCartGroup.ProductBean>> maps = new ArrayMap<>();
        for (Integer groupId : groupIds) {
            List<ReqCheckGiftRule.ShopCartGroup.ProductBean> productBeans = buildGroupProductBeans(groupId);
            maps.put(groupId, productBeans);
        }

        ReqCheckGiftRule request = new ReqCheckGiftRule();
        for (Integer groupId : groupIds) {
            ReqCheckGiftRule.ShopCartGroup group = new ReqCheckGiftRule.ShopCartGroup();
            // The request carries each group id as a string.
            group.groupId = String.valueOf(groupId);
            group.purchaseProductList = maps.get(groupId);
            request.checkGiftRuleItemList.add(group);
        }

        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().checkGiftRule(request), new ErrorCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                if (response.errorCode == 0) {
                    goToPlaceOrder();
                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null to the toast.
                    ToastUtils.showAppToast("" + response.errorMsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showAppToast("" + e.getMessage());
            }
        }));
    }

    /**
     * Recomputes the footer from the adapter list. The select-all box is ticked only when every
     * row is checked, which also holds for an empty list, and delete is enabled when at least one
     * row is checked.
     */
    public void refreshSummary() {
        final List<ShopCartProduct> allProducts = adapter.getList();
        final List<ShopCartProduct> checkedProducts = getCheckedProducts();

        if (checkedProducts.size() == allProducts.size()) {
            binding.selectAllBox.setChecked(true);
        } else {
            binding.selectAllBox.setChecked(false);
        }

        if (checkedProducts.size() > 0) {
            binding.deleteButton.setEnabled(true);
        } else {
            binding.deleteButton.setEnabled(false);
        }

        // The formatted checked total goes to countView, and the checked item count plus gift
        // quantities goes to totalPriceView. For example, if countCheckedItems returns "5" and
        // stored gifts total 2, the view shows 7. The count string must parse as an int, or
        // parseInt throws.
        String totalPrice = MoneyFormatter.formatCheckedCartTotal(allProducts);
        binding.countView.setText(getString(R.string.rmb) + totalPrice);
        int totalCount = Integer.parseInt(MoneyFormatter.countCheckedItems(allProducts));
        totalCount = totalCount + getGiftAmountTotal();
        binding.totalPriceView.setText(totalCount + "");
    }

    /**
     * Each load fetches the whole cart again, since loadCart replaces the list rather than adding
     * a page.
     */
    @Override
    public void onLoadMore() {
        loadCart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, whatever its request code, rebinds the row that opened the gift
        // picker and refreshes the totals, because gift quantities feed the item count.
        if (resultCode == RESULT_OK) {
            if (pendingProduct != null && adapter != null) {
                adapter.refreshItem(pendingProduct);
            }
            refreshSummary();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopcart);
        // Attaches the click handler, whose methods read binding, adapter and editMode.
        binding.setShopCartHandler(new ShopCartClickHandler());

        final ButtonImageBinding emptyShopCartBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_shopcart, null, false);
        // The empty-cart view's button opens the main screen at tab 1.
        emptyShopCartBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MainActivity.createIntentWithTab(ShopCartActivity.this, 1);
                startActivity(intent);
            }
        });

        // The list is built over the activity's refresh layout, recycler and empty layout with
        // refresh flags true, false, using createCartAdapterCallback for its rows.
        adapter = RefreshListBuilder.create(this, createCartAdapterCallback())
                .setupVerticalWithEmpty(binding.refreshLayout, binding.recyclerView, binding.emptyLayout, emptyShopCartBinding.getRoot())
                .setRefreshLoadEnabled(true, false)
                .build();

        // Starts the first cart load once the adapter exists.
        adapter.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause posts a ShopCartPauseEvent on the RxBus for any subscribers.
        RxBus.getInstance().post(new ShopCartPauseEvent());
    }
}
