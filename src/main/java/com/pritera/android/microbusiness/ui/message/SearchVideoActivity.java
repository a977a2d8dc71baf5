/*
 * Keyword search over videos, shown three per row in a grid with an empty view and drawn by
 * SearchVideoAdapter. Each load sends the next page number, the page size and the keyword to
 * videoList. The result.data of the VideoList response then goes to the page list. An error only
 * stops the refresh indicator and leaves any loaded rows in place.
 */
package com.pritera.android.microbusiness.ui.message;

import com.pritera.android.microbusiness.adapter.SearchVideoAdapter;
import com.pritera.android.microbusiness.data.model.message.VideoDetail;
import com.pritera.android.microbusiness.data.model.message.VideoList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.garvario.recyclerrefresh.RefreshListBuilder;

/*
 * 类描述：微商视频展示列表搜索界面
 */
public class SearchVideoActivity extends SearchListActivity<VideoDetail> {

    @Override
    public RefreshListBuilder createPageList() {

        return RefreshListBuilder
                .create(this, new SearchVideoAdapter(this))
                .setupGridWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, 3, searchBinding.frameContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .build();
    }

    @Override
    public void onLoadMore() {
        // Paging state lives in pageList: nextPage and getPageSize are read at each call, while
        // the keyword comes from the base search screen.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().videoList(pageList.nextPage(),
                pageList.getPageSize(), keyword), new ErrorCallback() {

            public void onResponse(Response<VideoList> response) {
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
        return "搜索视频";
    }

    @Override
    protected String getEmptyText() {
        return "小主，没有搜索到相应微商视频";
    }
}
