/*
 * Lets the user pick products from a paged, keyword-searched product list and returns the newly
 * picked ones to the caller. Ids of products chosen earlier arrive in the starting intent and mark
 * rows as selected. Each row's button toggles a product in both the id list and the returned
 * product list. Confirming or pressing back ends the screen with that list.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.databinding.ProductItemBinding;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.ui.BaseListActivity;

import java.util.ArrayList;

public class AddProductActivity extends BaseListActivity<Product> {

    /**
     * Products picked on this screen; only these are returned, so preselected items that arrive
     * only as ids never appear in it.
     */
    ArrayList<Product> productList = new ArrayList<>();
    ArrayList<String> selectedIds = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Replaces the empty default list; a missing extra yields null, which is why
            // bindViewHolder checks for null before reading it.
            selectedIds = getIntent().getStringArrayListExtra("EXTRA_KEY_PRODUCT_LIST");
        }
        loadData();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_add_product,
                parent, false);
    }

    @Override
    public void bindViewHolder(final Product product, ViewDataBinding viewHolder, int position) {
        ProductItemBinding itemBinding = (ProductItemBinding) viewHolder;
        itemBinding.setProduct(product);
        final TextView textView = itemBinding.selectButton;

        // Selection state is reset on every bind because row views are recycled across products.
        if (null != selectedIds && selectedIds.contains(product.id)) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling uses selectedIds, so a preselected item's first click removes it.
                if (selectedIds.contains(product.id)) {
                    productList.remove(product);
                    selectedIds.remove(product.id);
                    textView.setSelected(false);
                } else {
                    productList.add(product);
                    selectedIds.add(product.id);
                    textView.setSelected(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Uses the base class's paging state and search keyword, so a new search or page reloads
        // through this call.
        loadList(ApiClient.getService().listProduct_searchRetailProducts(pageInfo.getPageIndex(), pageInfo.getPageSize(), keyword));
    }

    @Override
    public void onConfirm() {
        finishWithSelection();
    }

    @Override
    public String getTitleText() {
        return " 添加产品";
    }


    @Override
    public String getSearchHint() {
        return getString(R.string.search_product);
    }

    @Override
    protected String getEmptyText() {
        return "暂时没有找到[" + keyword + "]相关商品";
    }

    private void finishWithSelection() {
        // With nothing added, no result is set, so the caller gets the default canceled result
        // even if preselected items were removed.
        if (productList.size() != 0) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_PRODUCT_LIST", productList);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back returns the selection just like confirm; every other key makes this method return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSelection();
            handled = true;
        }
        return handled;
    }
}
