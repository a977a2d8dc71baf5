/*
 * Binds one fixed position to a shared click handler, so a single handler can serve many list
 * rows; each click passes that position and the clicked view on.
 */
package com.pritera.android.microbusiness.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickHandler callback;
    /**
     * Fixed at construction; a row whose position changes needs a new listener.
     */
    final int position;

    public PositionClickListener(ItemClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickHandler {
        /**
         * @param position 下标
         */
        void onItemClick(int position, View v);
    }
}
