package com.garvario.sr.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: each row is inflated from getLayoutId and filled
 * by the subclass in onBindViewHolder.
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null. getItems returns this live list, and changes made to it directly need a notify
     * call.
     */
    protected List<T> items = new ArrayList<>();

    public abstract int getLayoutId(int viewType);

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setItems(List<? extends T> list) {
        // Cleared before copying: passing getItems() back in empties the list before the copy,
        // leaving no rows.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds rows after the present ones.
     */
    public void addItems(List<? extends T> list) {
        // Null or empty input adds nothing and sends no notification.
        if (list == null || list.size() == 0) {
            return;
        }
        items.addAll(list);
        // A full refresh rather than a range insert, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass stands in for it.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
