/*
 * Wraps another adapter and adds up to three extra single-view rows: a header at position 0, then
 * the wrapped items, then a footer, then a load-more row at the very end. getItemCount and
 * getItemViewType agree on that layout and tag the extra rows with types 128, 256 and 512.
 * onCreateViewHolder hands those types the stored view instead of inflating, and onBindViewHolder
 * skips them while shifting other positions down by the header count before delegating. On grids
 * the extra rows take the whole row width, through a span lookup for GridLayoutManager and
 * full-span layout params for StaggeredGridLayoutManager.
 */
package com.garvario.recyclerrefresh;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter extends WrapperAdapter {

    private View headerView;
    private View footerView;
    private View loadMoreView;

    /**
     * Holder for the stored header, footer or load-more view; onViewAttachedToWindow uses its type
     * to recognise those rows.
     */
    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public HeaderFooterViewHolder(View view) {
            super(view);
        }
    }

    public HeaderFooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    /**
     * Only replaces a default span lookup, so a lookup the caller already set is kept. The span
     * count is captured once here, so the lookup keeps that value. Example: with 3 spans the
     * header row reports span size 3 and each item 1.
     */
    private void adjustSpanSize(RecyclerView.LayoutManager layoutManager) {
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        if(gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            final int spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return isSpecialViewType(type) ? spanCount : 1;
                }
            });
        }
    }

    // 128: 头部, 256: 尾部, 512: 加载更多
    private boolean isSpecialViewType(int type) {
        if(type == 128 || type == 256 || type == 512) {
            return true;
        }
        return false;
    }

    /**
     * Each of the three counts is 0 or 1, depending only on whether a view has been set.
     */
    public int getHeaderCount() {
        return null == headerView ? 0 : 1;
    }

    /**
     * Null is ignored, so a set view cannot be cleared through this setter; a new view triggers a
     * full rebind.
     */
    public void setHeaderView(View headerView) {
        if(null == headerView) {
            return;
        }
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public int getFooterCount() {
        return null == footerView ? 0 : 1;
    }

    public void setFooterView(View footerView) {
        if(null == footerView) {
            return;
        }
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public int getLoadMoreCount() {
        return null == loadMoreView ? 0 : 1;
    }

    public void setLoadMoreView(View loadMoreView) {
        if(null == loadMoreView) {
            return;
        }
        this.loadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 wrapped items with a header and a load-more view give 12 rows.
        return wrapped.getItemCount() + getHeaderCount() + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the order header, load more, footer. Example with header, footer,
        // load-more and 10 items (13 rows): position 0 is 128, 12 is 512, 11 (1 + 10 + 1 - 1) is
        // 256, and positions 1 to 10 go to the wrapped adapter with the position as given.
        int headerCount = getHeaderCount();

        if(1 == headerCount && 0 == position) {
            return 128;
        }

        int itemCount = wrapped.getItemCount();

        if(1 == getLoadMoreCount() && (getItemCount() - 1) == position) {
            return 512;
        }

        int footerCount = getFooterCount();

        if(1 == footerCount && position == (headerCount + itemCount + footerCount - 1)) {
            return 256;
        }

        return wrapped.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            adjustSpanSize(recyclerView.getLayoutManager());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);

        if(isSpecialViewType(type)) {
            return;
        }

        // Subtracting the header count turns a row index into an index into the wrapped adapter's
        // data.
        wrapped.onBindViewHolder(viewHolder, position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 128:
                view = headerView;
                break;
            case 256:
                view = footerView;
                break;
            case 512:
                view = loadMoreView;
                break;
        }

        // Any other type, or a special type whose view is still null, is created by the wrapped
        // adapter.
        if(view != null) {
            return new HeaderFooterViewHolder(view);
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Staggered layouts have no span lookup, so the extra rows are made full width through
        // their layout params when they reach the window.
        if(viewHolder instanceof HeaderFooterViewHolder) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            }
        }
    }
}
