package com.pritera.android.microbusiness.rx.event;

/**
 * Empty event
 */
public class TriggerEvent {
}
