/*
 * Shows the member's product complaints as a paged list built with RefreshListBuilder. The
 * activity serves as the row binder, the load-more listener and the toolbar tip's click handler.
 * Each page is requested with the builder's next page number and page size and handed back through
 * setData, or onLoadFailed on error. The list refreshes in onResume, which also gives the first
 * load and reloads it after the member returns from a new complaint.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ComplainProductBinding2;
import com.pritera.android.microbusiness.binding.RefreshListBindingBase;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

/**
 * Paged list of the member's product complaints; a row opens its detail, the toolbar tip a new
 * complaint.
 */
public class ComplainProductListActivity extends StatusBarActivity implements View.OnClickListener,
        ListContract.ItemBinder<ComplainProduct>, ListContract.LoadMoreListener {

    private RefreshListBindingBase binding;
    private RefreshListBuilder<ComplainProduct> listAdapter;

    /**
     * Every row uses the one complaint layout, so the type is always 0.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_complain_product, parent, false);
    }

    /**
     * The click listener is set again on each bind, so a reused row opens the complaint it
     * currently shows.
     */
    @Override
    public void bindItem(final ComplainProduct complainProduct, ViewDataBinding binding, int position) {
        ((ComplainProductBinding2) binding).setComplainProduct(complainProduct);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComplainProductListActivity.this, ComplainProductDetailActivity.class);
                // The detail screen reads the id back from EXTRA_KEY_ID.
                intent.putExtra("EXTRA_KEY_ID", complainProduct.id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService()
                .listComplains(listAdapter.nextPage(), listAdapter.getPageSize()), new ErrorCallback<Response<OrderPage<ComplainProduct>>>() {
            @Override
            public void onNext(Response<OrderPage<ComplainProduct>> response) {
                // A null result is passed on as null data, leaving it to the builder to treat as
                // an empty page.
                listAdapter.setData(response.result == null ? null : response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                listAdapter.onLoadFailed();
            }
        }));
    }

    /**
     * Only the toolbar tip is given this activity as its click handler, so any click here starts a
     * new complaint.
     */
    @Override
    public void onClick(View v) {
        startActivity(ComplainProductActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on listAdapter having been built in onCreate, which always runs before the first
        // onResume.
        listAdapter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain_feedback_list);
        binding.setTitle("产品投诉列表");
        binding.tvTip.setText("投诉");
        binding.setClickHandler(this);
        listAdapter = RefreshListBuilder.create(this, this).setupVertical(binding.swipeRefresh, binding.recyclerView).build();
    }
}
