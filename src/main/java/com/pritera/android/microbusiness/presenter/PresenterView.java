/*
 * Marker interface with no methods, extended by the presenter callback interfaces.
 */
package com.pritera.android.microbusiness.presenter;

public interface PresenterView {
}
