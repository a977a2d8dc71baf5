/*
 * Builds a paged list with pull-to-refresh, scroll-triggered next-page loading, and optional
 * header, footer and empty view. The caller picks a layout with a setup method, sets options, then
 * calls build, which wires refresh, creates the adapters and, with load more enabled, a scroll
 * listener and a StatusView load-more row. A pull and a scroll load call the same
 * LoadMoreListener; the caller reads getPageIndex or nextPage and reports back through setData,
 * onLoadFailed or setNoMoreData. Pages 0 and 1 both replace the list, while later pages append.
 */
package com.garvario.recyclerrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.garvario.sr.rv.StatusView;

import java.util.List;

/**
 * 拓展上拉和下拉的功能
 *
 */
public class RefreshListBuilder<T> extends ListContract.BaseListHelper {

    private FrameLayout emptyContainer;
    private View emptyView;
    /**
     * 0 and 1 both count as the first page; refresh resets it to 0, and decrementPage keeps it
     * from going below 0.
     */
    private int pageIndex = 0;
    /**
     * Stored for the caller only; no method here uses it to split data.
     */
    private int pageSize = 15;
    private View loadingView;
    private boolean loadMoreEnabled = true;
    private boolean refreshEnabled = true;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private LoadMoreScrollListener loadMoreScrollListener;

    public static RefreshListBuilder create(ListContract.LoadMoreListener loadMoreListener, ListContract.ItemBinder itemBinder) {
        return new RefreshListBuilder<>(loadMoreListener, itemBinder);
    }

    public RefreshListBuilder(ListContract.LoadMoreListener loadMoreListener, ListContract.ItemBinder itemBinder) {
        super(loadMoreListener, itemBinder);
    }

    public RefreshListBuilder setupVertical(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = swipeRefreshLayout;
        setupLinear(recyclerView, LinearLayoutManager.VERTICAL);
        return this;
    }

    public RefreshListBuilder setupVerticalWithEmpty(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, FrameLayout emptyContainer, View emptyView) {
        this.refreshLayout = swipeRefreshLayout;
        setEmptyView(emptyContainer, emptyView);
        setupLinear(recyclerView, LinearLayoutManager.VERTICAL);
        return this;
    }

    /**
     * rows is passed on as the span count of the grid.
     */
    public RefreshListBuilder setupGrid(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int rows) {
        this.refreshLayout = swipeRefreshLayout;
        setupGrid(recyclerView, rows);
        return this;
    }

    public RefreshListBuilder setupGridWithEmpty(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int rows, FrameLayout emptyContainer, View emptyView) {
        this.refreshLayout = swipeRefreshLayout;
        setEmptyView(emptyContainer, emptyView);
        setupGrid(recyclerView, rows);
        return this;
    }

    public RefreshListBuilder setupStaggered(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int spanCount) {
        this.refreshLayout = swipeRefreshLayout;
        setupStaggered(recyclerView, spanCount, StaggeredGridLayoutManager.VERTICAL);
        return this;
    }

    /**
     * 添加EmptyView
     *
     * @param emptyContainer FrameLayout要求必须为空
     * @param emptyView      EmptyView
     */
    private void setEmptyView(FrameLayout emptyContainer, View emptyView) {
        this.emptyContainer = emptyContainer;
        this.emptyView = emptyView;
        // The empty view starts hidden; setData, appendData and updateEmptyView show it later.
        this.emptyContainer.addView(this.emptyView);
        this.emptyView.setVisibility(View.GONE);
    }

    public RefreshListBuilder setHeaderView(View headerView) {
        this.header = headerView;
        return this;
    }

    /**
     * Must be set before build to be used; otherwise build creates one.
     */
    public RefreshListBuilder setLoadMoreScrollListener(LoadMoreScrollListener loadMoreScrollListener) {
        this.loadMoreScrollListener = loadMoreScrollListener;
        return this;
    }

    /**
     * Must come before build, which reads both flags when wiring refresh and load more; disabling
     * load more also makes setLoadMoreLoading do nothing.
     */
    public RefreshListBuilder<T> setRefreshLoadEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    @Override
    public List<T> getList() {
        return bindingAdapter.items;
    }


    public void setData(List<T> list) {
        // Null or empty on the first page clears the list and shows the empty view; on any page
        // the number then steps back so the same page is requested next time. Example: pageIndex 3
        // with an empty result becomes 2, and the next nextPage returns 3 again.
        stopRefreshing();
        if (list == null || list.size() == 0) {
            if (pageIndex == 1 || pageIndex == 0) {
                clear();
                if (!recyclerView.isShown()) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);  //数据为空且第一页，展示空视图
                }
            }
            decrementPage();
            return;
        }

        // Later pages append after the last data row, shifted past the header. Example: 15 items
        // with a header are reported inserted at row 16.
        if (pageIndex != 1 && pageIndex != 0) {
            int startPos = getList().size();
            bindingAdapter.addItems(header != null ? startPos + 1 : startPos, list);
            return;
        }

        // The first page replaces all existing items and hides the empty view.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        clear();
        getList().addAll(list);
        bindingAdapter.notifyDataSetChanged();
        // build hides the list when a header is set, so the first data shown makes it visible
        // again.
        if (!recyclerView.isShown()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces the whole list whatever the page number, unlike setData, and shows the empty view
     * for null or empty input; the page number is left as is.
     */
    public void appendData(List<T> list) {
        stopRefreshing();
        clear();
        if (list == null || list.size() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView.isShown()) {
                return;
            }
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        getList().addAll(list);
        bindingAdapter.notifyDataSetChanged();
        if (recyclerView.isShown()) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    public RefreshListBuilder addDecoration(RecyclerView.ItemDecoration itemDecoration) {
        addItemDecoration(itemDecoration);
        return this;
    }

    public RefreshListBuilder setFooterView(View footerView) {
        this.footer = footerView;
        return this;
    }

    /**
     * Needs a setup method first, since initRefresh and initLoadMore use the stored refresh layout
     * and list. With a header the list stays invisible until setData or appendData shows it.
     */
    public RefreshListBuilder<T> build() {
        initRefresh();
        bindingAdapter = new BindingAdapter();
        adapter = new HeaderFooterAdapter(bindingAdapter);
        if (header != null) {
            adapter.setHeaderView(header);
        }
        if (footer != null) {
            adapter.setFooterView(footer);
        }
        // Runs after the wrapper exists because it adds the load-more row to it.
        initLoadMore();
        recyclerView.setAdapter(adapter);
        if (header != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    private void initRefresh() {
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(
                R.color.tag_blue,
                R.color.light_blue,
                R.color.orange_ed6d00,
                android.R.color.holo_orange_light);
        // A pull resets to the first page, ends any running scroll load, and calls the same
        // listener used for loading more, so the caller sees page 0 from getPageIndex.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                setLoadMoreLoading(false);
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        };
        if (refreshEnabled) {
            refreshLayout.setOnRefreshListener(refreshListener);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * 设置加载更多的状态，并隐藏加载视图
     */
    private void setLoadMoreLoading(boolean loading) {
        if (!loadMoreEnabled) {
            return;
        }

        // Clearing the flag lets the scroll listener fire again. The load-more view is set idle or
        // hidden whichever value is passed.
        loadMoreScrollListener.setLoading(loading);

        if (loadingView instanceof StatusView) {
            ((StatusView) loadingView).setStatus(StatusView.STATUS_IDLE);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    private void initLoadMore() {
        if (!loadMoreEnabled)
            return;

        // A caller-supplied listener is kept; otherwise one is made from the refresh layout and
        // the load listener. The same StatusView then goes to the listener and to the adapter as
        // its last row.
        if (loadMoreScrollListener == null) {
            loadMoreScrollListener = new LoadMoreScrollListener(refreshLayout, loadMoreListener);
        }

        recyclerView.addOnScrollListener(loadMoreScrollListener);

        if (loadingView == null) {
            loadingView = new StatusView(recyclerView.getContext());
        }

        loadMoreScrollListener.setLoadMoreView(loadingView);
        adapter.setLoadMoreView(loadingView);
    }

    /**
     * Floors at 0. Example: 0 stays 0, 2 becomes 1.
     */
    private void decrementPage() {
        pageIndex--;
        if (pageIndex < 0) {
            pageIndex = 0;
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 页码加一并返回新页码
     */
    public int nextPage() {
        // Example: after a refresh sets 0, the first call returns 1, which setData still treats as
        // the first page.
        return ++pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Runs the same steps as a pull, even when refresh is disabled, but does not start the spinner
     * itself.
     */
    public void refresh() {
        SwipeRefreshLayout.OnRefreshListener listener = refreshListener;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void onLoadFailed() {
        // Steps the page back so the failed page is asked for again, then stops both spinners.
        decrementPage();
        stopRefreshing();
    }


    /**
     * The last request found no further items: the same as an empty page, so the first page shows
     * the empty list and a later page is asked for again next time.
     */
    public void setNoMoreData() {
        setData(null);
    }

    public void updateEmptyView() {
        if (emptyView != null) {
            // Reads the data list only, so header, footer and load-more rows do not count.
            emptyView.setVisibility(getList().size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void stopRefreshing() {
        // Also resets the scroll listener's loading flag, allowing the next scroll load; with load
        // more enabled, build must have run first.
        refreshLayout.setRefreshing(false);
        setLoadMoreLoading(false);
    }
}
