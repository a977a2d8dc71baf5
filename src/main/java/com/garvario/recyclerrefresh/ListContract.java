/*
 * Holds the shared pieces of the list builders: the ItemBinder callbacks that create and fill
 * data-binding views, the LoadMoreListener callback, and BaseListHelper, which keeps the list, its
 * adapters and the header and footer views. BaseListHelper sets up linear, grid or staggered
 * layouts. Its item methods change the data list and then notify the inner BindingAdapter at a
 * position shifted by one when a header is set, matching the header row that HeaderFooterAdapter
 * places first. BindingAdapter owns the item list and asks the ItemBinder for view types, bindings
 * and item binding.
 */
package com.garvario.recyclerrefresh;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public interface ListContract {

    /**
     * getItemType receives the position the adapter is asked about, createBinding supplies the
     * binding whose root becomes the row view, and bindItem fills it.
     */
    interface ItemBinder<T> {
        int getItemType(int position);
        ViewDataBinding createBinding(ViewGroup parent, int viewType);
        void bindItem(T item, ViewDataBinding binding, int position);
    }

    /**
     * Fields are filled across calls: recyclerView by a setup method, bindingAdapter and adapter
     * by a subclass build. A setup method must run before addItemDecoration, and build before
     * getList, indexOf and refreshItemAt.
     */
    abstract class BaseListHelper<T> {
        RecyclerView recyclerView;
        BindingAdapter<T> bindingAdapter;
        HeaderFooterAdapter adapter;
        RecyclerView.ItemDecoration itemDecoration;
        View header;
        View footer;
        public BaseListHelper(LoadMoreListener loadMoreListener, ItemBinder itemBinder) {
            this.loadMoreListener = loadMoreListener;
            this.itemBinder = itemBinder;
        }
        public abstract List<T> getList();

        /**
         * Vertical lists use the slower smooth-scrolling manager; horizontal lists use a plain
         * LinearLayoutManager plus a CenterSnapHelper, so a fling settles with one item centred.
         */
        protected void setupLinear(RecyclerView recyclerView, int orientation) {
            this.recyclerView = recyclerView;
            LinearLayoutManager linearLayoutManager;
            if(orientation == LinearLayoutManager.VERTICAL) {
                linearLayoutManager = new ScrollSpeedLinearLayoutManger(this.recyclerView.getContext());
            } else {
                linearLayoutManager = new LinearLayoutManager(this.recyclerView.getContext());
            }
            linearLayoutManager.setOrientation(orientation);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            if(orientation == LinearLayoutManager.HORIZONTAL) {
                new CenterSnapHelper().attachToRecyclerView(this.recyclerView);
            }
        }

        protected void setupStaggered(RecyclerView recyclerView, int spanCount, int orientation) {
            this.recyclerView = recyclerView;
            StaggeredGridLayoutManager staggeredGridLayoutManager
                    = new StaggeredGridLayoutManager(spanCount, orientation);
            this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }

        protected void setupGrid(RecyclerView recyclerView, int spanCount) {
            this.recyclerView = recyclerView;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.recyclerView.getContext(), spanCount);
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }

        /**
         * Only the latest decoration is kept in the field, but each call adds one more decoration
         * to the list.
         */
        protected void addItemDecoration(RecyclerView.ItemDecoration decoration) {
            this.itemDecoration = decoration;
            recyclerView.addItemDecoration(this.itemDecoration);
        }

        ItemBinder itemBinder = null;
        LoadMoreListener loadMoreListener = null;

        /**
         * The cast is unchecked; an object not in the list gives index -1, which refreshItemAt
         * ignores.
         */
        public void refreshItem(Object item) {
            if(item == null) {
                return;
            }
            refreshItemAt(indexOf((T) item));
        }

        public void refreshItemAt(int position) {
            // A position past the data would name the footer or load-more row, whose single view
            // cannot be redrawn as an item.
            if(position < 0 || position >= getList().size()) {
                return;
            }
            // Adds one for the header so the adapter position points past the header row. Example:
            // data index 2 with a header becomes row 3.
            bindingAdapter.notifyItemChanged(header != null ? position + 1 : position);
        }

        public int indexOf(T item) {
            return getList().indexOf(item);
        }

        /**
         * position must lie between 0 and the list size, since List.add throws beyond the end;
         * negatives are ignored. After inserting, the list scrolls to the new row.
         */
        public void insertItem(int position, Object item) {
            if(position < 0) {
                return;
            }
            if(bindingAdapter != null) {
                getList().add(position, (T) item);
                bindingAdapter.notifyItemRangeInserted(header == null ? position : position + 1, 1);
                recyclerView.scrollToPosition(header != null ? position + 1 : position);
            }
        }

        public void removeItem(Object item) {
            if(item == null) {
                return;
            }
            // Only the first equal element is removed; -1 means it is absent and nothing changes.
            int index = indexOf((T) item);
            if(index == -1) {
                return;
            }
            if(bindingAdapter != null) {
                getList().remove(index);
                bindingAdapter.notifyItemRangeRemoved(header != null ? index + 1 : index, 1);
            }
        }
        /**
         * position must be below the list size, since List.remove throws otherwise.
         */
        public void removeItemAt(int position) {
            if(position < 0) {
                return;
            }
            if(bindingAdapter != null) {
                getList().remove(position);
                bindingAdapter.notifyItemRangeRemoved(header != null ? position + 1 : position, 1);
            }
        }

        /**
         * The start position skips the header row so the removed range covers only the data rows.
         */
        public void clear() {
            if(bindingAdapter != null) {
                bindingAdapter.clearItems(header == null ? 0 : 1);
            }
        }

        class BindingViewHolder<T> extends RecyclerView.ViewHolder {
            /**
             * Filled in by createHolder right after construction, before any bind.
             */
            ViewDataBinding binding;
            public BindingViewHolder(View itemView) {
                super(itemView);
            }
            public void bind(T item, int position) {
                itemBinder.bindItem(item, binding, position);
            }
        }

        class BindingAdapter<T> extends RecyclerView.Adapter {

            ArrayList<T> items = new ArrayList<>();

            private T getItem(int pos) {
                return items.get(pos);
            }

            public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
                ViewDataBinding itemBinding = itemBinder.createBinding(parent, viewType);
                BindingViewHolder holder = new BindingViewHolder<>(itemBinding.getRoot());
                holder.binding = itemBinding;
                return holder;
            }

            /**
             * The item is looked up by pos, while bindItem is passed the holder's adapter position
             * instead.
             */
            public void bindHolder(BindingViewHolder<T> holder, int pos) {
                T item = getItem(pos);
                holder.bind(item, holder.getAdapterPosition());
                // Runs the pending bindings right after binding the item.
                holder.binding.executePendingBindings();
            }

            /**
             * Reports removal of the old count starting at startPosition; an empty list sends no
             * notification.
             */
            public void clearItems(int startPosition) {
                if(items != null && items.size() > 0) {
                    final int size = items.size();
                    items.clear();
                    notifyItemRangeRemoved(startPosition, size);
                }
            }

            /**
             * Items are always appended at the end of the list whatever startPosition is;
             * startPosition only sets where the insertion is reported. Example: with 5 items and a
             * header, callers report at row 6.
             */
            public void addItems(int startPosition, List<T> list) {
                if(list != null && list.size() > 0) {
                    items.addAll(list);
                    notifyItemRangeInserted(startPosition, list.size());
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The binder receives the row position exactly as passed to this adapter.
                return itemBinder.getItemType(position);
            }

            @Override
            public int getItemCount() {
                return items != null ? items.size() : 0;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindHolder((BindingViewHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }
        }
    }

    interface LoadMoreListener {
        void onLoadMore();
    }
}
