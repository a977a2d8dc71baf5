package com.garvario.sr.delegate.listener;

/**
 * Told about every scroll of the delegate's RecyclerView.
 */
public interface OnScrollListener {
    /**
     * Called for every scroll before the load-more check, upward scrolls included.
     */
    void onScrolled(int dx, int dy);
}
