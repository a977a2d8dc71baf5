/*
 * Searchable, paged product list where tapping a row's label toggles selection. Selection is
 * tracked both as Product objects and as ids; the ids can be preloaded from the intent so earlier
 * picks show as selected. Pages come from searchRetailProducts using the next page, page size and
 * keyword. Leaving by the toolbar or the back key returns the products picked on this screen.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ProductBaseBinding;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;

import java.util.ArrayList;

/**
 * 搜索并且添加零售商品
 */
public class SearchRetailProductActivity extends SearchListActivity<Product> implements ItemBinder<Product> {
    /**
     * Holds only products toggled on here. Preloaded ids have no Product, so they are never part
     * of the result.
     */
    private ArrayList<Product> selectedProducts = new ArrayList<>();
    private ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * With nothing picked no result is set, so the caller gets RESULT_CANCELED.
     */
    private void finishWithSelection() {
        if (selectedProducts.size() != 0) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_PRODUCT_LIST", selectedProducts);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the single item_add_product layout.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_add_product, parent, false);
    }

    @Override
    public void bindItem(Product item, ViewDataBinding binding, int position) {
        ProductBaseBinding productBinding = (ProductBaseBinding) binding;
        productBinding.setProduct(item);
        final TextView label = productBinding.selectedLabel;
        // Initial selection comes from the ids passed in; a missing extra leaves selectedIds empty
        // and the label unselected.
        label.setSelected(selectedIds != null && selectedIds.contains(item.id));
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = false;
                // Toggles by id membership; ids are kept separately so preselected items show as
                // selected.
                if (selectedIds.contains(item.id)) {
                    // Removal goes through Product equality; for a preloaded item with no stored
                    // Product only the id is dropped.
                    selectedProducts.remove(item);
                    selectedIds.remove(item.id);
                } else {
                    selectedProducts.add(item);
                    selectedIds.add(item.id);
                    selected = true;
                }
                label.setSelected(selected);
            }
        });
    }

    @Override
    public void clickToolbarBack() {
        finishWithSelection();
    }

    @Override
    public RefreshListBuilder createPageList() {
        return RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(
                        searchBinding.swipeRefresh,
                        searchBinding.recyclerView,
                        searchBinding.frameContent,
                        emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .build();
    }

    @Override
    public void onLoadMore() {
        // Each load asks for the page after the last one loaded, with the current keyword.
        subscribePage(ApiServices.getMainService().searchRetailProducts(pageList.nextPage(), pageList.getPageSize(), keyword));
    }

    /**
     * Besides returning the hint, this replaces selectedIds with the intent's list when present;
     * otherwise the empty list stays.
     */
    @Override
    public String getHint() {
        if (getIntent() != null) {
            ArrayList<String> ids = getIntent().getStringArrayListExtra("EXTRA_KEY_PRODUCT_LIST");
            if (ids != null) {
                selectedIds = ids;
            }
        }
        return " 添加产品";
    }

    @Override
    protected String getEmptyText() {
        return "小主，暂时没有找到[" + keyword + "]相关商品";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first load as soon as the base class has built pageList.
        pageList.refresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the selection. Every other key returns false without reaching the base
        // class handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSelection();
            return true;
        }
        return false;
    }
}
