/*
 * Triggers loading of the next page when the user lets a list come to rest after a forward scroll
 * with its last item fully in view. onScrolled records the last visible position for linear, grid
 * or staggered layouts and the latest vertical delta. onScrollStateChanged reads those values and,
 * if no refresh or load is running, sets the loading flag, shows the load-more view and calls the
 * listener. The flag stays set until setLoading(false) is called, which blocks further loads
 * meanwhile.
 */
package com.garvario.recyclerrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.garvario.sr.rv.StatusView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private SwipeRefreshLayout refreshLayout;
    private View loadMoreView;
    private ListContract.LoadMoreListener loadMoreListener;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * Buffer sized to the span count on the first staggered scroll and reused afterwards.
     */
    private int[] lastPositions = null;
    /**
     * Only the latest onScrolled delta is kept; a positive value means the last movement went
     * toward the end of the list.
     */
    private int lastDy = 0;
    private boolean loading = false;

    public LoadMoreScrollListener(SwipeRefreshLayout refreshLayout, ListContract.LoadMoreListener loadMoreListener) {
        this.refreshLayout = refreshLayout;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Example: per-span last positions {7, 9, 8} give 9. arr must hold at least one element.
     */
    private int maxOf(int[] arr) {
        int res = arr[0];
        for(int i : arr) {
            if(i > res) {
                res = i;
            }
        }
        return res;
    }

    /**
     * Hook called after each onScrolled with the latest positions; it does nothing here, so
     * subclasses can override it.
     */
    public void onVisibleRangeChanged(int firstPosition, int lastPosition) {
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        if(refreshLayout.isRefreshing()) {
            return;
        }
        if(lastDy <= 0 || childCount <= 0) {    // 向上滑动或没有子项时不加载
            return;
        }
        if(newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Fires only when the last fully visible position is the final adapter row. Example: with
        // 20 rows lastVisiblePosition must be at least 19.
        if(lastVisiblePosition < itemCount - 1) {
            return;
        }
        if(loading) {
            return;
        }
        if(loadMoreListener == null) {
            return;
        }

        //至此, 滑动到手动释放, 应该加载更多
        loading = true;

        // A StatusView is told it is loading; any other view is just made visible, so loadMoreView
        // must be set before the first load.
        if(loadMoreView instanceof StatusView && !refreshLayout.isRefreshing()) {
            ((StatusView) loadMoreView).setStatus(StatusView.STATUS_LOADING);
        } else {
            loadMoreView.setVisibility(View.VISIBLE);
        }

        // loading stays true after this call until setLoading(false) clears it.
        loadMoreListener.onLoadMore();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Completely visible positions are used, so a partly shown last row does not count; -1
            // comes back when no item is fully visible.
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if(lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            // Staggered layouts use partly visible positions, taking the largest across spans.
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisiblePosition = maxOf(lastPositions);
        }
        lastDy = dy;
        onVisibleRangeChanged(firstVisiblePosition,lastVisiblePosition);
    }
}
