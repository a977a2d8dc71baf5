/*
 * Base for scrolling list panels: subclasses create and bind view holders, while callers set
 * items, text info and a click listener before calling createView. createView inflates the base
 * layout and, only when items is non-null, attaches a vertical LinearLayoutManager, an inner
 * adapter and then the onPanelReady hook. The adapter hands creation and binding to the subclass,
 * tags each item view with its bound position and passes clicks on to the listener with that
 * position.
 */
package com.eltania.demo2.panel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltania.demo2.R;
import com.eltania.demo2.databinding.RecyclerViewBaseBinding;
import com.eltania.demo2.model.TextInfo;

import java.util.List;

//列表容器
public abstract class AbstractListPanel<T> {

    public TextInfo textInfo;
    /**
     * Held by reference; the adapter reads size and elements from this list live on every count
     * and bind.
     */
    public List<T> items;
    public RecyclerViewBaseBinding binding;

    public Context context;
    private AbstractListPanel.ItemAdapter adapter;
    // 每个样式列表根View
    private View root;

    private AbstractListPanel.OnItemClickListener listener;

    public AbstractListPanel(Context context) {
        this.context = context;
    }

    public View createView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_base, null, false);
        // setItems must come before createView; with null items no adapter is created and
        // onPanelReady is skipped.
        if (items != null) {
            adapter = new AbstractListPanel.ItemAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
            onPanelReady();
        }
        root = binding.getRoot();
        return root;
    }

    protected void onPanelReady() {

    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    /**
     * Needs a prior createView with non-null items, because that is the only place the adapter is
     * created.
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }


    class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return AbstractListPanel.this.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The adapter itself is the one click listener for every row. The tag is rewritten on
            // each bind, so a recycled view reports the position it was last bound to.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
            AbstractListPanel.this.bindViewHolder(holder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Unboxes the position stored in onBindViewHolder.
                listener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(AbstractListPanel.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
