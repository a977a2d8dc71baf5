/*
 * Builds a plain list without refresh: the caller picks a layout with one of the recycler setters,
 * optionally sets header, footer and decorations, then calls build. build creates the binding
 * adapter, wraps it with header and footer support and installs it on the list. The recycler
 * setter must come before addDecoration and build, since both use the list it stores. Later data
 * changes go through setList and the inherited item methods, which offset adapter positions by one
 * when a header is set.
 */
package com.garvario.recyclerrefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 使用Builder方便创建自己需要的List
 *
 * @param <T> ListItem
 */
public class ListBuilder<T> extends ListContract.BaseListHelper {

    public static ListBuilder create(ListContract.LoadMoreListener loadMoreListener, ListContract.ItemBinder itemBinder) {
        return new ListBuilder<>(loadMoreListener, itemBinder);
    }

    public ListBuilder(ListContract.LoadMoreListener loadMoreListener, ListContract.ItemBinder itemBinder) {
        super(loadMoreListener, itemBinder);
    }

    public ListBuilder setVerticalRecycler(RecyclerView recyclerView) {
        setupLinear(recyclerView, LinearLayoutManager.VERTICAL);
        return this;
    }

    public ListBuilder setHorizontalRecycler(RecyclerView recyclerView) {
        setupLinear(recyclerView, LinearLayoutManager.HORIZONTAL);
        return this;
    }

    /**
     * rows is passed on as the span count of a GridLayoutManager.
     */
    public ListBuilder setGridRecycler(RecyclerView recyclerView, int rows) {
        setupGrid(recyclerView, rows);
        return this;
    }

    public ListBuilder setHeaderView(View headerView) {
        this.header = headerView;
        return this;
    }

    public ListBuilder setFooterView(View footerView) {
        this.footer = footerView;
        return this;
    }

    public ListBuilder addDecoration(RecyclerView.ItemDecoration itemDecoration) {
        addItemDecoration(itemDecoration);
        return this;
    }

    /**
     * Header and footer must be set before this call to appear, since they are copied to the
     * wrapper only here.
     */
    public ListBuilder<T> build() {
        bindingAdapter = new BindingAdapter();
        adapter = new HeaderFooterAdapter(bindingAdapter);
        if(header != null) {
            adapter.setHeaderView(header);
        }
        if(footer != null) {
            adapter.setFooterView(footer);
        }
        recyclerView.setAdapter(adapter);
        return this;
    }

    @Override
    public List<T> getList() {
        return bindingAdapter.items;
    }

    public void triggerLoadMore() {
        if(loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Null leaves the current list untouched and an empty list clears it; otherwise the old items
     * are removed and the new ones reported as inserted after the header row.
     */
    public void setList(List<T> datas) {
        if(datas == null) {
            return;
        }
        clear();
        if(datas.size() == 0) {
            return;
        }
        bindingAdapter.addItems(header == null ? 0 : 1, datas);
    }

    public void notifyDataChanged() {
        if(bindingAdapter != null) {
            bindingAdapter.notifyDataSetChanged();
        }
    }
}
