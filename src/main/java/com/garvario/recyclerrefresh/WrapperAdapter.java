/*
 * A base for adapters that wrap another RecyclerView adapter. The constructor subscribes to the
 * wrapped adapter and repeats each of its change notifications on this adapter, passing the
 * positions through unchanged. Subclasses provide the item counts, view types and views.
 */
package com.garvario.recyclerrefresh;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter around another adapter: every change the wrapped adapter reports is reported by this
 * one too, with the same positions, so the RecyclerView showing this adapter follows the wrapped
 * data.
 */
public abstract class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter this wrapper follows. It is set once and never replaced.
     */
    protected final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

    public WrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.wrapped = adapter;
        // The observer is registered in the constructor, so notifications flow from the moment the
        // wrapper exists.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // The payload is passed through, so partial rebinds that the wrapped adapter
                // requests reach this adapter's view holders.
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is re-sent as a full data change rather than as a move, so the list
                // rebinds every row instead of animating that move.
                notifyDataSetChanged();
            }
        });
    }
}
