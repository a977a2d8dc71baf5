/*
 * Declares no methods, so it defines no requests at all.
 */
package com.pritera.android.microbusiness.next.net.service;

public interface EmptyService {
}
