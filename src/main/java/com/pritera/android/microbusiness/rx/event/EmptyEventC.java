package com.pritera.android.microbusiness.rx.event;

/**
 * Empty event: the update offer was ignored, so the home page reloads from its cache.
 */
public class EmptyEventC {
}
