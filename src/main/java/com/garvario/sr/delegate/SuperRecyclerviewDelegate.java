package com.garvario.sr.delegate;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvario.recyclerrefresh.HeaderFooterAdapter;
import com.garvario.sr.delegate.listener.OnScrollListener;

import java.util.List;

/**
 * Pull-to-refresh and paging for a vertical list: refresh() asks the ItemDelegate for page 1,
 * scrolling near the end asks for the next page while the last page came back full. The
 * delegate's answer comes back through setData (or finishLoading when it failed).
 */
public class SuperRecyclerviewDelegate {

    private final ItemDelegate itemDelegate;
    /**
     * Raw type: setData passes the delegate's list on unchecked.
     */
    private final BaseItemAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private View headerView;
    private OnScrollListener scrollListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * 1-based page the delegate is asked for.
     */
    private int page = 1;
    /**
     * Items per page. A shorter page ends paging. There is no setter, so this is always 10.
     */
    private int pageSize = 10;
    /**
     * True from a request until setData or finishLoading. It blocks loadMore but not refresh.
     */
    private boolean loading;
    /**
     * False after a short page; refresh sets it back to true.
     */
    private boolean hasMore = true;

    public SuperRecyclerviewDelegate(ItemDelegate itemDelegate, BaseItemAdapter adapter) {
        this.itemDelegate = itemDelegate;
        this.adapter = adapter;
    }

    public SuperRecyclerviewDelegate setViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        return setViews(refreshLayout, recyclerView, null);
    }

    /**
     * @param emptyView shown instead of the list when the first page is empty
     */
    public SuperRecyclerviewDelegate setViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, View emptyView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        return this;
    }

    /**
     * The rows in a grid of spanCount columns.
     */
    public SuperRecyclerviewDelegate setViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int spanCount, View emptyView) {
        // Set here, so build keeps this grid instead of putting in a linear layout.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        return setViews(refreshLayout, recyclerView, emptyView);
    }

    public SuperRecyclerviewDelegate setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    public SuperRecyclerviewDelegate setEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    /**
     * A view shown above the rows, scrolling with them.
     */
    public SuperRecyclerviewDelegate addHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    @SuppressWarnings("unchecked")
    public SuperRecyclerviewDelegate build() {
        // setViews must come before build, because recyclerView is used here without a check.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (headerView != null) {
            // The header is wrapped around the adapter. setData still fills adapter, and the
            // wrapper passes its changes on.
            HeaderFooterAdapter wrapper = new HeaderFooterAdapter(adapter);
            wrapper.setHeaderView(headerView);
            recyclerView.setAdapter(wrapper);
        } else {
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            // Turns off only the pull gesture; refresh() can still be called directly.
            refreshLayout.setEnabled(refreshEnabled);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(dx, dy);
                }
                // Fires only when scrolling down while the list cannot scroll further down. A
                // first page too short to scroll never fires it, so no second page is asked for.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        return this;
    }

    /**
     * Loads page 1 again; its result replaces the list.
     */
    public void refresh() {
        page = 1;
        hasMore = true;
        // Set before loadData, which may answer at once through setData.
        loading = true;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        itemDelegate.loadData();
    }

    /**
     * Asks for the next page unless one is loading or the last page was not full.
     */
    public void loadMore() {
        if (!loadMoreEnabled || loading || !hasMore) {
            return;
        }
        loading = true;
        // Raised before the request so the delegate reads the page it must load. finishLoading
        // lowers it again on failure.
        page++;
        itemDelegate.loadData();
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The requested page's items: page 1 replaces the list, later pages are added to it. A page
     * with fewer than pageSize items is the last one.
     */
    @SuppressWarnings("unchecked")
    public void setData(List list) {
        // A null list counts as an empty page.
        int count = list == null ? 0 : list.size();
        if (page == 1) {
            adapter.setItems(list);
            if (emptyView != null) {
                // Only a first page shows or hides the empty view; later pages leave it as it is.
                emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            adapter.addItems(list);
        }
        // With pageSize 10, a page of 10 items keeps paging on and a page of 7 ends it. A last
        // page of exactly 10 costs one more request, which returns nothing.
        hasMore = count >= pageSize;
        stopLoading();
    }

    /**
     * The request failed: the list stays as it was, and the same page is asked for next time.
     */
    public void finishLoading() {
        // Page 1 stays at 1. A later page steps back, so after page 3 fails the next loadMore asks
        // for page 3 again.
        if (page > 1) {
            page--;
        }
        stopLoading();
    }

    private void stopLoading() {
        // Also stops the refresh spinner after a load-more answer.
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
