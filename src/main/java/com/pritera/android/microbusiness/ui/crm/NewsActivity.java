/*
 * Lists paged CRM messages with pull-to-refresh, load-more and an empty view, and opens
 * NewsDetailsActivity for a tapped message. onLoadMore takes the next page number from listHelper,
 * and loadMessages fetches that page with the helper's page size. Results go back through setData,
 * and failures go back through onLoadFailed. onResume reloads the page at the current index so the
 * list reflects messages opened on the details screen.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.MessageItemBinding2;
import com.pritera.android.microbusiness.binding.RefreshListBinding3;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.crm.Message;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.view.decoration.BottomDividerDecoration;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class NewsActivity extends StatusBarActivity implements ListContract.ItemBinder<Message>, ListContract.LoadMoreListener {

    private RefreshListBuilder listHelper;
    private RefreshListBinding3 binding;


    /**
     * Built once in onCreate and handed to setupVerticalWithEmpty together with frameLayout.
     */
    private View createEmptyView() {
        TitleImageBinding titleImageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        titleImageBinding.imageView.setImageResource(R.drawable.img_empty_cloud_warehouse);
        titleImageBinding.setText("暂无数据");
        return titleImageBinding.getRoot();
    }

    /**
     * The request size always comes from listHelper.getPageSize(), so the server pages match the
     * helper's counting. Only response.result.data is passed on, and the page metadata is not
     * used.
     */
    private void loadMessages(int page) {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getCrmService()
                        .getMessageList(page,listHelper.getPageSize()),
                new ErrorCallback<Response<Page<Message>>>() {
                    @Override
                    public void onNext(Response<Page<Message>> response) {
                        listHelper.setData(response.result.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        listHelper.onLoadFailed();
                    }
                }));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_news, parent, false);
    }

    @Override
    public void bindItem(final Message item, ViewDataBinding binding, int position) {
        MessageItemBinding2 messageItemBinding = (MessageItemBinding2) binding;
        if (item == null) {
            return;
        }
        messageItemBinding.setMessage(item);
        // The listener captures this row's item, so rebinding the row to another message replaces
        // it.
        messageItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewsDetailsActivity.createIntent(NewsActivity.this, item));
            }
        });
    }

    @Override
    public void onLoadMore() {
        int page = listHelper.nextPage();
        loadMessages(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        // listHelper must exist before onResume reads its page index; building it here ensures
        // that, since onCreate runs first.
        listHelper = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.swipeRefreshLayout,
                        binding.recyclerView,binding.frameLayout, createEmptyView())
                .addDecoration(new BottomDividerDecoration(getResources()
                        .getColor(R.color.item_title_bg), (int) (CommonUtil.dipToPixels(this, 10))))
                .build();
        listHelper.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the current page so that read states are up to date.
        int page = listHelper.getPageIndex();
        loadMessages(page);
    }
}
