package com.pritera.android.microbusiness.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SearchEditBaseBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;

import io.reactivex.Flowable;

/**
 * Base of the search screens: a search bar over a paged list. In search mode (isResultShown) the
 * list loads when a keyword is submitted; otherwise the hint is the title of a feed that loads at
 * once. Subclasses build the list in createPageList and request a page in onLoadMore.
 *
 * @param <T> list item
 */
public abstract class SearchListActivity<T> extends StatusBarActivity implements ListContract.LoadMoreListener {

    public SearchEditBaseBinding searchBinding;
    public TitleImageBinding emptyBinding;
    public RefreshListBuilder<T> pageList;
    /**
     * The submitted keyword, empty before the first search.
     */
    public String keyword = "";

    public abstract RefreshListBuilder createPageList();

    /**
     * The search bar hint, or the title of a feed.
     */
    public abstract String getHint();

    /**
     * Shown when the list comes back empty; read after each search, so it may quote the keyword.
     */
    protected abstract String getEmptyText();

    /**
     * True for a keyword search, false for a feed that shows its list at once.
     */
    public boolean isResultShown() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_list);
        // The hint is read first: subclasses set their mode up in getHint.
        String hint = getHint();
        // Inflated without a parent before createPageList runs, so it already exists when
        // subclasses build the list.
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        pageList = createPageList();
        // Search mode loads nothing until the first submitted keyword.
        if (isResultShown()) {
            searchBinding.setSubtitle(hint);
            setupSearchBar();
        } else {
            searchBinding.setTitle(hint);
            searchBinding.searchEditInclude.getRoot().setVisibility(View.GONE);
            // Feed mode sets the empty text once, because its keyword never changes.
            emptyBinding.setText(getEmptyText());
            pageList.refresh();
        }
    }

    private void setupSearchBar() {
        searchBinding.searchEditInclude.keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. Other actions return false so the
                // default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        searchBinding.searchEditInclude.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchBinding.searchEditInclude.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the field. The keyword and the last results stay until the next
                // search.
                searchBinding.searchEditInclude.keywordInput.setText("");
            }
        });
    }

    /**
     * Submits the typed keyword: the list starts again from the first page.
     */
    private void search() {
        String input = searchBinding.searchEditInclude.keywordInput.getText().toString().trim();
        // Blank or whitespace-only input is ignored, leaving the keyword and the list as they
        // were.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        keyword = input;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBinding.searchEditInclude.keywordInput.getWindowToken(), 0);
        // Set before refresh so that an empty result quotes the new keyword.
        emptyBinding.setText(getEmptyText());
        pageList.refresh();
    }

    /**
     * Requests one page: its rows go to the list, a failure steps the page back.
     */
    public <P extends Page<T>> void subscribePage(Flowable<Response<P>> flowable) {
        // Added to the activity's disposables rather than held alone.
        mCompositeDisposable.add(RxUtils.subscribeCallback(flowable, new ErrorCallback<Response<P>>() {
            @Override
            public void onNext(Response<P> response) {
                // A missing result passes null to the list, not an empty page.
                pageList.setData(response.result == null ? null : response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                pageList.onLoadFailed();
            }
        }));
    }
}
