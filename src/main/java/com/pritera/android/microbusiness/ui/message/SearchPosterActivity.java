/*
 * Keyword search over posters, shown three per row in a grid with an empty view and drawn by
 * BehalfPosterAdapter. Each load sends the next page number, the page size and the keyword to
 * searchPoster. The result.data of the PosterSecondCategory response then goes to the page list.
 * An error only stops the refresh indicator.
 */
package com.pritera.android.microbusiness.ui.message;

import com.pritera.android.microbusiness.adapter.BehalfPosterAdapter;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.data.model.message.PosterSecondCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class SearchPosterActivity extends SearchListActivity<PosterBean> {

    @Override
    public RefreshListBuilder createPageList() {
        return RefreshListBuilder.create(this, new BehalfPosterAdapter(this))
                .setupGridWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, 3, searchBinding.frameContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true).build();
    }

    @Override
    public void onLoadMore() {
        // Paging state lives in pageList: nextPage and getPageSize are read at each call, while
        // the keyword comes from the base search screen.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().searchPoster(pageList.nextPage(),
                pageList.getPageSize(), keyword), new ErrorCallback() {
            public void onResponse(Response<PosterSecondCategory> response) {
                pageList.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                pageList.stopRefreshing();
            }

            @Override
            public void onNext(Object o) {
                // Each untyped onNext value is cast to Response and forwarded to onResponse.
                onResponse((Response) o);
            }
        }));
    }

    @Override
    public String getHint() {
        return "搜索海报";
    }

    @Override
    protected String getEmptyText() {
        return "小主，没有搜索到相应微商海报";
    }
}
