package com.pritera.android.microbusiness.rx.event;

/**
 * Empty event: a feedback was sent, so the feedback list reloads.
 */
public class FeedbackRefreshEvent {
}
