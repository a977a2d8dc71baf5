/*
 * Callback telling a view to retry.
 */
package com.pritera.android.microbusiness.presenter;

public interface RetryView extends PresenterView {
    void onRetry();
}
