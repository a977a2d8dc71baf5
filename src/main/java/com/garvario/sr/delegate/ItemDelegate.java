package com.garvario.sr.delegate;

/**
 * The screen behind a SuperRecyclerviewDelegate: loads the page the delegate asks for and hands
 * the result back with setData (or finishLoading on failure).
 */
public interface ItemDelegate {
    /**
     * Read getPage and getPageSize, and always answer with setData or finishLoading; otherwise
     * loading never clears.
     */
    void loadData();
}
