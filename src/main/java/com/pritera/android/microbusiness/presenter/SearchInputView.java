/*
 * Callbacks for a search box: one receives the edited text as it changes, the other a query
 * string.
 */
package com.pritera.android.microbusiness.presenter;

import android.text.Editable;

public interface SearchInputView extends PresenterView {
    void onSearchTextChanged(Editable s);

    void onQueryChanged(final String query);
}
