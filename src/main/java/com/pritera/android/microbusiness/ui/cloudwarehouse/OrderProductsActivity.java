/*
 * Cart screen for products passed in the "EXTRA_KEY_PRODUCT_LIST" extra. Each row has a checkbox
 * and a quantity editor. Edits change the ProductCloudWarehouse objects in place, and each edit
 * then calls updateSummary, which sets the select-all box, the submit button and the totals from
 * the whole list. Data is set only in onLoadMore, the LoadMoreListener callback. Confirm posts
 * ProductsCloudWarehouseEnsure with the checked products and finishes. Every onDestroy posts
 * ProductsCloudWarehouseChanged with the list as it then stands.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderProductsBinding;
import com.pritera.android.microbusiness.binding.ProductCloudWarehouseBinding;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.ProductsCloudWarehouseChanged;
import com.pritera.android.microbusiness.rx.event.ProductsCloudWarehouseEnsure;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.SimpleTextWatcher;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsActivity extends QmuiBaseActivity implements ItemBinder<ProductCloudWarehouse>, LoadMoreListener {
    private OrderProductsBinding binding;
    private RefreshListBuilder<ProductCloudWarehouse> adapter;
    /**
     * Replaced in onLoadMore by the list from the intent. Deletions remove items both here and
     * from the adapter, because updateEmptyState checks this list's size.
     */
    private ArrayList<ProductCloudWarehouse> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_products);
        binding.setHandlers(new SelectionHandler());
        // This activity is passed twice: once as the ItemBinder that builds rows and once as the
        // LoadMoreListener that supplies data.
        adapter = RefreshListBuilder.create(this, this).setupVertical(binding.refreshLayout, binding.recyclerView).build();
        adapter.refresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast needs adapter.getList to return an ArrayList; this also runs after onConfirm
        // has already posted its event.
        List<ProductCloudWarehouse> list = adapter.getList();
        RxBus.getInstance().post(new ProductsCloudWarehouseChanged((ArrayList<ProductCloudWarehouse>) list));
    }

    @Override
    public int getItemType(int index) {
        // All rows use a single view type, 0.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row view itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_shopcart_cloud_warehouse, parent, false);
    }

    public void updateSummary() {
        // update select-all and total info
        List<ProductCloudWarehouse> list = adapter.getList();
        // Example: 3 rows with 2 checked unticks select-all and enables submit. An empty list
        // makes 0 == 0, so select-all is ticked and submit is disabled.
        List<ProductCloudWarehouse> selectedProductList = new ArrayList<>();
        for (ProductCloudWarehouse product : list) {
            if (product.checked) {
                selectedProductList.add(product);
            }
        }
        if (selectedProductList.size() == list.size()) {
            binding.selectAllCheckBox.setChecked(true);
        } else {
            binding.selectAllCheckBox.setChecked(false);
        }
        if (selectedProductList.size() > 0) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }

        // update submit bar
        // select count and total money text
        String countSelectSumStringValue = MoneyFormatter.formatCheckedWarehouseTotal(list);
        // countText gets the rmb string followed by MoneyFormatter's total, and totalPriceText
        // gets its item count. Both are computed over the full list, not just the checked rows.
        binding.countText.setText(getString(R.string.rmb) + countSelectSumStringValue);

        binding.totalPriceText.setText(MoneyFormatter.countCheckedWarehouseItems(list));

    }

    @Override
    public void bindItem(final ProductCloudWarehouse item, ViewDataBinding binding, int position) {
        final ProductCloudWarehouseBinding itemBinding = (ProductCloudWarehouseBinding) binding;
        itemBinding.setProductCloudWarehouse(item);

        // set check/select events
        itemBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag, redraws only this row, then recomputes the summary.
                item.checked = !item.checked;
                adapter.refreshItem(item);
                updateSummary();
            }
        });

        // set amount/quantity events
        {
            // Row views are recycled. The watcher kept in the tag belongs to the item that last
            // used this row. Removing it before setText stops that old watcher from writing this
            // row's value into the previous item.
            SimpleTextWatcher simpleTextWatcher = (SimpleTextWatcher) itemBinding.amountEdit.getTag();
            if (simpleTextWatcher != null) {
                itemBinding.amountEdit.removeTextChangedListener(simpleTextWatcher);
            }
            // Filled in before the new watcher is attached, so showing the row does not count as
            // an edit.
            itemBinding.amountEdit.setText(item.amount + "");
            itemBinding.priceText.setText(getString(R.string.symbol_multiply_s, item.amount + ""));
            itemBinding.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatWarehouseSubtotal(item)));

            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String itemAmount = String.valueOf(item.amount);
                    String currentAmount = s.toString().trim();
                    // Equal text means item.amount was set first, as the buttons and the clamp do,
                    // so the watcher does nothing. This also stops the setText at 332 from
                    // starting a loop.
                    if (!itemAmount.equals(currentAmount)) {
                        if (TextUtils.isEmpty(currentAmount)) {
                            // Example: clearing the field sets amount 1 and typing 0 gives 1. In
                            // both cases the text stays as typed. With stockNum 5, typing 8 stores
                            // 5 and rewrites the field to "5".
                            currentAmount = "1";
                        }

                        try {
                            int amount = Integer.parseInt(currentAmount);
                            if (amount < 1) {
                                amount = 1;
                            }
                            if (amount > item.stockNum) {
                                amount = item.stockNum;
                                // This setText calls afterTextChanged again with the clamped
                                // value. That nested call stores the same amount.
                                itemBinding.amountEdit.setText(amount + "");
                            }
                            item.amount = amount;

                            itemBinding.priceText.setText(getString(R.string.symbol_multiply_s, String.valueOf(amount)));
                            itemBinding.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatWarehouseSubtotal(item)));
                            updateSummary();
                        } catch (Exception e) {
                        }
                    }
                }
            };
            itemBinding.amountEdit.addTextChangedListener(watcher);
            itemBinding.amountEdit.setTag(watcher);
        }

        // decrease quantity
        itemBinding.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes focus away from the amount field before its text is changed.
                itemBinding.decreaseButton.requestFocus();
                // At amount 1, decreasing asks for confirmation and, if confirmed, deletes the row
                // instead of going to 0.
                if (item.amount - 1 <= 0) {
                    new AlertDialog.Builder(OrderProductsActivity.this)
                            .setCancelable(false)
                            .setMessage("确定要删除吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removed from both lists, so updateEmptyState sees the new
                                    // size.
                                    productList.remove(item);
                                    adapter.removeItem(item);
                                    updateSummary();
                                    updateEmptyState();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();

                } else {
                    // item.amount changes before setText, so the row's watcher sees matching text
                    // and skips.
                    item.amount--;
                    itemBinding.amountEdit.setText(item.amount + "");
                    CommonUtil.moveCursorToEnd(itemBinding.amountEdit);
                    itemBinding.priceText.setText(getString(R.string.symbol_multiply_s, item.amount + ""));
                    itemBinding.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatWarehouseSubtotal(item)));
                    updateSummary();
                }
            }
        });
        // increase quantity
        itemBinding.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemBinding.increaseButton.requestFocus();
                // Clamped to stockNum, so tapping at full stock leaves the amount unchanged.
                int increase = item.amount + 1;
                if (increase > item.stockNum) {
                    increase = item.stockNum;
                }
                item.amount = increase;
                itemBinding.amountEdit.setText(item.amount + "");
                CommonUtil.moveCursorToEnd(itemBinding.amountEdit);
                itemBinding.priceText.setText(getString(R.string.symbol_multiply_s, item.amount + ""));
                itemBinding.totalMoneyText.setText(getString(R.string.all_money_s, MoneyFormatter.formatWarehouseSubtotal(item)));
                updateSummary();
            }
        });

        // Done later, presumably after the row's text has been laid out, so the cursor ends up
        // behind the number.
        CommonUtil.moveCursorToEndLater(itemBinding.amountEdit);

    }

    @Override
    public void onLoadMore() {
        // The intent's list becomes both productList and the adapter's data; the summary is
        // recomputed right away.
        productList = (ArrayList<ProductCloudWarehouse>) getIntent().getSerializableExtra("EXTRA_KEY_PRODUCT_LIST");
        adapter.setData(productList);
        updateSummary();
    }

    public class SelectionHandler {
        public void onSelectAll(View view) {
            if (adapter == null) {
                return;
            }
            List<ProductCloudWarehouse> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                ProductCloudWarehouse product = list.get(i);
                // Only rows whose flag differs from the select-all box are changed, and those are
                // redrawn by index.
                if (product.checked != binding.selectAllCheckBox.isChecked()) {
                    product.checked = binding.selectAllCheckBox.isChecked();
                    adapter.refreshItemAt(i);
                }
            }
            updateSummary();
        }

        public void onConfirm(View v) {
            List<ProductCloudWarehouse> list = adapter.getList();
            List<ProductCloudWarehouse> selectedProductList = new ArrayList<>();
            for (ProductCloudWarehouse product : list) {
                if (product.checked) {
                    selectedProductList.add(product);
                }
            }
            // AddOrderFromCloudWarehouseActivity finishes when this event carries a non-empty
            // list. An empty selection still posts, but leaves that screen open.
            RxBus.getInstance().post(new ProductsCloudWarehouseEnsure((ArrayList<ProductCloudWarehouse>) selectedProductList));
            finish();
        }
    }

    private void updateEmptyState() {
        // The empty view is updated only when the last product has been removed.
        if (productList.size() == 0) {
            adapter.updateEmptyView();
        }

    }
}
