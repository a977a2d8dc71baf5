/*
 * Sets up a SwipeRefreshLayout on its own, without a list: call setRefreshLayout, then init, which
 * applies size and colours and either forwards pull-to-refresh to the stored callback or disables
 * the gesture. setRefreshing only acts while refresh stays enabled.
 */
package com.garvario.recyclerrefresh;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshBuilder extends RefreshContract.RefreshCallbackHolder {

    /**
     * Starts true and no method here changes it.
     */
    private boolean refreshEnabled = true;
    private SwipeRefreshLayout refreshLayout;

    public static RefreshBuilder create(RefreshContract.RefreshCallback cb) {
        return new RefreshBuilder(cb);
    }

    public RefreshBuilder(RefreshContract.RefreshCallback cb) {
        super(cb);
    }

    private void setupRefresh() {
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(
                R.color.tag_blue,
                R.color.light_blue,
                R.color.orange_ed6d00,
                android.R.color.holo_orange_light);
        if (refreshEnabled) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A null callback is skipped, so the pull does nothing beyond showing the
                    // spinner.
                    if(callback != null)
                        callback.run();
                }
            });
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    public RefreshBuilder init() {
        setupRefresh();
        return this;
    }

    public RefreshBuilder setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    /**
     * refreshLayout must be set first, since it is used without a null check.
     */
    public void setRefreshing(Boolean refresh) {
        if(refreshEnabled) {
            refreshLayout.setRefreshing(refresh);
        }
    }
}
