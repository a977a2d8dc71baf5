/*
 * Shows the paged list of likes on one article. onCreate reads the article id and message type
 * from the intent, sets a fixed title and builds a vertical list with this activity as both item
 * binder and load listener, then starts the first load. Each onLoadMore call requests the helper's
 * next page and page size, choosing between two endpoints by message type. It passes result.data
 * to setData, and on error only stops the refresh indicator.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PariseBinding;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding;
import com.pritera.android.microbusiness.data.model.message.ListArticleParise;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.Flowable;

/**
 * 博文点赞列表
 */
public class PraiseListActivity extends StatusBarActivity implements ListContract.ItemBinder<Parise>, ListContract.LoadMoreListener {

    private RecyclerRefreshBinding binding;
    private RefreshListBuilder<Parise> listHelper;
    /**
     * Passed unchanged as the string argument of both praise endpoints.
     */
    String articleId;

    /**
     * Any value other than PartnerFriendCircle, including null when the extra is absent, selects
     * the general listarticlePraise endpoint.
     */
    MessageType messageType;

    @Override
    public int getItemType(int item) {
        // One view type; every row is an item_parise binding.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_parise, parent, false);
    }

    @Override
    public void bindItem(Parise item, ViewDataBinding binding, int position) {
        ((PariseBinding) binding).setParise(item);
    }

    @Override
    public void onLoadMore() {
        Flowable<Response<ListArticleParise>> observable;
        // Compared with ==, so a missing extra (null) does not throw here and falls to the else
        // branch.
        if (messageType == MessageType.PartnerFriendCircle) {
            observable = ApiServices.getChannelService().listarticlePraisePartner(listHelper.nextPage(), listHelper.getPageSize(), articleId);
        } else {
            observable = ApiServices.getChannelService().listarticlePraise(listHelper.nextPage(), listHelper.getPageSize(), articleId);
        }
        mCompositeDisposable.add(RxUtils.subscribeCallback(observable, new ErrorCallback<Response<ListArticleParise>>() {
            @Override
            public void onNext(Response<ListArticleParise> response) {
                listHelper.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                listHelper.stopRefreshing();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        articleId = getIntent().getStringExtra("EXTRA_KEY_ID");
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        binding.setTitle("点赞记录");
        // Passing this twice makes the activity both the row binder and the page loader.
        listHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .build();
        listHelper.refresh();
    }

}
