/*
 * Callbacks ListPresenter's adapter calls to pick a row type, create a data-binding row, fill it
 * for an item, and reset the page.
 */
package com.pritera.android.microbusiness.presenter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

public interface ListItemView<T> extends PresenterView {
    int getItemType(int position);

    ViewDataBinding createViewBinding(ViewGroup parent, int viewType);

    void bindItem(T item, ViewDataBinding mBinding, int position);

    void onReset();
}
