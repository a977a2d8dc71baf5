package com.pritera.android.microbusiness.util;

/**
 * Tracking stub; trackEvent has an empty body, so calls have no effect.
 */
public class EventTracker {

    /**
     * event tracking hook, currently does nothing
     *
     * @param category the category, e.g. 'Production Screen', 'OrderList Screen'
     * @param action   the action, e.g. 'Tab Click', 'Item Click'
     */
    public static void trackEvent(String category, String action) {
    }
}
