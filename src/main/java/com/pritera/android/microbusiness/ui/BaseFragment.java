package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base fragment of the pages: it starts with an empty arguments bundle that newInstance methods
 * fill, holds subscriptions until it is destroyed, and reloads its data when its tab is chosen.
 */
public class BaseFragment extends Fragment {

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseFragment() {
        // Every page starts with a bundle, so newInstance methods can fill getArguments without a
        // null check. Setting it in the constructor keeps it before attachment.
        setArguments(new Bundle());
    }

    /**
     * Called when the page is shown again (its tab clicked); pages that show server data refresh it.
     */
    public void reLoadData() {
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }

    public void showLoading() {
        // Does nothing when detached, because getActivity is null, or when the host is not a
        // BaseLoadingActivity.
        if (getActivity() instanceof BaseLoadingActivity) {
            ((BaseLoadingActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseLoadingActivity) {
            ((BaseLoadingActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear, not dispose: current work is cancelled and the container still accepts later
        // additions.
        mCompositeDisposable.clear();
    }
}
