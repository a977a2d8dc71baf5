package com.pritera.android.microbusiness.rx.event;

/**
 * Empty event: the shopping cart screen was paused.
 */
public class ShopCartPauseEvent {
}
