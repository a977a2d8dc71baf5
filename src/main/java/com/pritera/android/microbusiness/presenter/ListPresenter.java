/*
 * Shows a list of items in a ListView through an inner adapter that hands row type, row creation
 * and binding to a ListItemView. The setters only store views and return the presenter for
 * chaining; setup then adds the header and footer and attaches the adapter. setItems uses the
 * adapter that setup creates, so setup must run first. setItems replaces the whole list when given
 * items and otherwise only shows the empty view.
 */
package com.pritera.android.microbusiness.presenter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class ListPresenter<T> extends BasePresenter<ListItemView> {
    private ListView listView;
    private View emptyView;
    private View headerView;
    private View footerView;

    private ItemAdapter adapter;

    public ListPresenter(BaseLoadingActivity activity, ListItemView view) {
        super(activity, view);
    }

    public static ListPresenter newInstance(BaseLoadingActivity activity, ListItemView view) {
        return new ListPresenter(activity, view);
    }

    public ListPresenter setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public ListPresenter setListView(ListView listView) {
        this.listView = listView;
        return this;
    }

    public ListPresenter setHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    public ListPresenter setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    /**
     * Only forwards to the view's onReset; the adapter's items are left alone.
     */
    public void notifyPageReset() {
        if (view != null) {
            view.onReset();
        }
    }

    public void setItems(List<T> data) {
        // Null or empty data leaves the items already in the adapter untouched and only shows the
        // empty view on top.
        if (data != null && data.size() != 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            // Clearing first makes each non-empty call a full replacement rather than an append.
            adapter.clear();
            adapter.addItems(data);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public ListPresenter setup() {
        if (headerView != null) {
            // Header and footer are added before setAdapter, which older ListView versions
            // require; false marks them not selectable.
            listView.addHeaderView(headerView, null, false);
        }

        if (footerView != null) {
            listView.addFooterView(footerView, null, false);
        }
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);

        return this;
    }

    /**
     * Holds the rows in its own list and asks the outer presenter's view to create and fill each
     * row.
     */
    class ItemAdapter extends BaseAdapter {
        final ArrayList<T> items = new ArrayList<>();

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        public void addItems(List<T> items) {
            // An empty or null batch triggers no notifyDataSetChanged.
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return view.getItemType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewDataBinding binding = null;
            // A new row stores its binding in the root view's tag, and a recycled convertView gets
            // its binding back from that tag.
            if (convertView == null) {
                // Passes getItemViewType's result as the viewType argument.
                binding = ListPresenter.this.view.createViewBinding(parent, getItemViewType(position));
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
            }
            if (binding == null) {
                binding = (ViewDataBinding) view.getTag();
            }

            // Binding runs for new and recycled rows alike, so bindItem must reset every field it
            // sets.
            ListPresenter.this.view.bindItem(getItem(position), binding, position);
            return view;
        }
    }
}
