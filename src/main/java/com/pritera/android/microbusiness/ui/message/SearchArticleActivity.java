/*
 * Searches articles by keyword, on top of SearchListActivity, which supplies keyword, pageList and
 * the search and empty-view bindings. createPageList builds a vertical list that swaps in the
 * empty view inside frameContent. onLoadMore requests the next page of goodArticleList for the
 * current keyword and passes result.data to setData. getHint and getEmptyText supply fixed and
 * keyword-based texts.
 */
package com.pritera.android.microbusiness.ui.message;

import com.pritera.android.microbusiness.adapter.GoodArticleAdapter;
import com.pritera.android.microbusiness.data.model.message.GoodArticleDetail;
import com.pritera.android.microbusiness.data.model.message.GoodArticleList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.garvario.recyclerrefresh.RefreshListBuilder;

/**
 * 搜索文章
 */
public class SearchArticleActivity extends SearchListActivity<GoodArticleDetail> {

    @Override
    public RefreshListBuilder createPageList() {
        // The empty view is emptyBinding's root, placed in frameContent alongside the recycler
        // view.
        return RefreshListBuilder.create(this, new GoodArticleAdapter(this))
                .setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .build();
    }

    @Override
    public void onLoadMore() {
        // Uses the base class's current keyword and the helper's next page and page size for each
        // request.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService()
                .goodArticleList(pageList.nextPage(), pageList.getPageSize(), keyword), new ErrorCallback<Response<GoodArticleList>>() {
            @Override
            public void onNext(Response<GoodArticleList> response) {
                pageList.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                pageList.stopRefreshing();
            }
        }));
    }

    @Override
    public String getHint() {
        return "新人必看";
    }

    @Override
    protected String getEmptyText() {
        // Example: keyword "poster" gives "暂时没有找到[poster]相关内容"; a null keyword is concatenated as
        // "null".
        return "暂时没有找到[" + keyword + "]相关内容";
    }
}
