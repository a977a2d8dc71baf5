/*
 * Binds one fixed position to a shared long-click handler, so a single handler can serve many list
 * rows, and passes the clicked view along.
 */
package com.pritera.android.microbusiness.listener;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    final ItemLongClickHandler callback;
    final int position;

    public PositionLongClickListener(ItemLongClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemLongClickHandler {
        /**
         * @param position 下标
         */
        boolean onItemLongClick(int position, View v);
    }

    @Override
    public boolean onLongClick(View v) {
        // The handler's return value is passed straight back to Android: true consumes the long
        // press, so no click follows it.
        return callback.onItemLongClick(position, v);
    }
}
