/*
 * Callbacks for a view that shows a loading state or a message text.
 */
package com.pritera.android.microbusiness.presenter;

public interface LoadingView extends PresenterView {
    void showLoading();

    void showMessage(String error);
}
