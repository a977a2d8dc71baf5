/*
 * Confirms a batch of scanned product codes: the ProductCodes passed in the intent are sent to the
 * CRM service, and the matching products fill a refreshable list. The confirm button posts that
 * list on RxBus as a ProductsEnsure event and closes the activity. It starts disabled and is
 * enabled only when a non-empty result arrives. Whether the request succeeds or fails, refreshing
 * stops and ScanProductsActivity's scanned codes are cleared.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractProductByCodeBinding;
import com.pritera.android.microbusiness.binding.AbstractRecyclerBinding;
import com.pritera.android.microbusiness.data.model.crm.ProductByCode;
import com.pritera.android.microbusiness.data.model.crm.ProductCodes;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.ProductsEnsure;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.decoration.BottomDividerDecoration;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.List;

public class EnsureProductsActivity extends StatusBarActivity implements
        View.OnClickListener, ListContract.ItemBinder<ProductByCode>, ListContract.LoadMoreListener {

    private AbstractRecyclerBinding binding;

    private RefreshListBuilder<ProductByCode> refreshList;

    private ProductCodes productCodes;

    @Override
    public int getItemType(int position) {
        // Every row uses the single item_ensure_products layout, so one view type is enough.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_ensure_products, parent, false);
    }

    @Override
    public void bindItem(ProductByCode data, ViewDataBinding binding,
                         int position) {
        AbstractProductByCodeBinding itemBinding = (AbstractProductByCodeBinding) binding;
        itemBinding.setProduct(data);
    }

    @Override
    public void onLoadMore() {
        // Without codes from the intent no request is made.
        if(productCodes == null) return;

        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService()
                        .getProductByCodes(productCodes),
                new SuccessCallback<Response<ArrayList<ProductByCode>>>() {
                    @Override
                    public void onSuccess(
                            Response<ArrayList<ProductByCode>> products) {
                        // The response's errorMsg is shown as a toast whenever the request
                        // completes.
                        ToastUtils.showAppToast(products.errorMsg);
                        refreshList.stopRefreshing();
                        // Scanned codes are cleared here and in onError, so the next scan starts
                        // empty either way.
                        ScanProductsActivity.clearScannedCodes();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        refreshList.stopRefreshing();
                        ScanProductsActivity.clearScannedCodes();
                    }

                    @Override
                    public void onNext(
                            Response<ArrayList<ProductByCode>> products) {
                        // An empty result leaves the list unset and the confirm button disabled.
                        if (products.result.size() > 0) {
                            binding.sure.setEnabled(true); // 可以确认状态
                            refreshList.setData(products.result);
                        }
                    }

                }));
    }

    @Override
    public void onClick(View v) {
        // Posts whatever the list holds at click time, then finishes; subscribers on RxBus receive
        // the products.
        List<ProductByCode> products = refreshList.getList();
        RxBus.getInstance().post(new ProductsEnsure(products));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ensure_products);
        // The intent has to carry the ProductCodes under this key, or productCodes stays null and
        // onLoadMore skips the request.
        productCodes = (ProductCodes) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        refreshList = RefreshListBuilder.create(this, this)
                .setupVertical(binding.swipeRefreshLayout, binding.recyclerView)
                .addDecoration(
                        new BottomDividerDecoration(Color.parseColor("#f6f6f6"), (int) CommonUtil.dipToPixels(this, 10)))
                .setRefreshLoadEnabled(true, false).build();

        refreshList.refresh();
        binding.sure.setEnabled(false); // 去启用
        binding.sure.setOnClickListener(this);
    }
}
