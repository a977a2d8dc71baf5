/*
 * Keyword search over notices. Each load sends the next page number, the page size and the keyword
 * to the channel service's noticeList, and the returned data feeds the page list. NoticeAdapter
 * shows that list vertically with an empty view. A failed request only stops the refresh indicator
 * and leaves the list as it was.
 */
package com.pritera.android.microbusiness.ui.message;

import com.pritera.android.microbusiness.adapter.NoticeAdapter;
import com.pritera.android.microbusiness.data.model.message.NoticeDetail;
import com.pritera.android.microbusiness.data.model.message.NoticeList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.garvario.recyclerrefresh.RefreshListBuilder;

/*
 * 类描述：通知列表搜索页
 */
public class SearchNoticeActivity extends SearchListActivity<NoticeDetail> {

    @Override
    public RefreshListBuilder createPageList() {
        return RefreshListBuilder.create(this, new NoticeAdapter(this)).setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                        .setRefreshLoadEnabled(false, true).build();
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().noticeList(pageList.nextPage(),
                pageList.getPageSize(), keyword), new ErrorCallback() {
            public void onResponse(Response<NoticeList> response) {
                pageList.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                pageList.stopRefreshing();
            }

            @Override
            public void onNext(Object o) {
                // Each untyped onNext value is cast to Response and forwarded to onResponse, which
                // passes result.data to setData.
                onResponse((Response) o);
            }
        }));
    }

    @Override
    public String getHint() {
        return "搜索通知";
    }

    @Override
    protected String getEmptyText() {
        return "小主，没有搜索到相应通知";
    }
}
