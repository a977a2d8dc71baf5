package com.pritera.android.microbusiness.rx.event;

/**
 * Empty event: the shopping cart changed.
 */
public class EmptyEventD {
}
