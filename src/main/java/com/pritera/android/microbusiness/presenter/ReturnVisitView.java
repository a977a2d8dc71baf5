/*
 * Callbacks ReturnVisitPresenter uses to report saves, chosen reminder intervals and uploaded
 * image URLs.
 */
package com.pritera.android.microbusiness.presenter;

public interface ReturnVisitView {
    void onReturnVisitAdded();
    void onReturnVisitUpdated();

    void onIntervalSelected(long millis);
    void onImageUploaded(String url);
}
