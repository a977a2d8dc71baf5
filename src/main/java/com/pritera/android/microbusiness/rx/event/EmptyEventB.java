package com.pritera.android.microbusiness.rx.event;

/**
 * Empty event: the home page was reloaded, so the tab icons reload too.
 */
public class EmptyEventB {
}
