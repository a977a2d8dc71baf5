/*
 * Shows the member's credit records as a paged list under a header with the user's details.
 * onCreate sets the list up with the activity as binder and load-more listener, adds the header,
 * and starts the first load. Each page uses the builder's next page number and page size and goes
 * back through setData, or onLoadFailed on error.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractUserInfoBinding;
import com.pritera.android.microbusiness.binding.CreditItemBinding;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Credit;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

/**
 * The member's credit: the total in the header, then the credit records page by page.
 */
public class CreditDetailActivity extends StatusBarActivity implements ListContract.ItemBinder<Credit>, ListContract.LoadMoreListener {

    private RecyclerRefreshBinding binding;
    private RefreshListBuilder<Credit> listHelper;

    /**
     * A single row layout, so every position reports type 0.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_credit, parent, false);
    }

    @Override
    public void bindItem(Credit item, ViewDataBinding viewDataBinding, int position) {
        ((CreditItemBinding) viewDataBinding).setCredit(item);
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().creditList(listHelper.nextPage(), listHelper.getPageSize()),
                new ErrorCallback<Response<OrderPage<Credit>>>() {
                    @Override
                    public void onNext(Response<OrderPage<Credit>> response) {
                        // A null result is handed on as null data instead of ending the load with
                        // an exception.
                        listHelper.setData(response.result == null ? null : response.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listHelper.onLoadFailed();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        binding.setTitle("积分明细");
        // setupVertical runs before the header is inflated, which is the order the comment below
        // depends on.
        RefreshListBuilder<Credit> builder = RefreshListBuilder.create(this, this).setupVertical(binding.refreshLayout, binding.recyclerView);
        // The list's layout manager is set above: the header takes its layout params from it.
        AbstractUserInfoBinding header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_user_credit, binding.recyclerView, false);
        // The header shows the locally stored user as it was when the screen opened; the list
        // refresh does not reload it.
        header.setUser(DataManager.getInstance().getLocalData().getUser());
        listHelper = builder.setHeaderView(header.getRoot()).build();
        // Called once here; later pages come only through onLoadMore.
        listHelper.refresh();
    }
}
