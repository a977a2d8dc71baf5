package com.pritera.android.microbusiness.rx.event;

/**
 * The order search's keyword and date range ("yyyy-MM-dd"), sent to the search result list.
 */
public class OrderSearchEvent {
    public String keyword;
    public String startTime;
    public String endTime;

    /**
     * Stored as given. The dates stay strings and are not parsed or checked here.
     */
    public OrderSearchEvent(String keyword, String startTime, String endTime) {
        this.keyword = keyword;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
