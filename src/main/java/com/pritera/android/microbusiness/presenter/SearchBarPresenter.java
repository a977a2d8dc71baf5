/*
 * Wires an EditText, an optional search button and a clear button into a search bar, and reports
 * queries to a SearchInputView. The constructor attaches every listener at once, so the input and
 * the clear button must exist when the presenter is built. The search button may be null and is
 * checked on each use. Every text change goes to onSearchTextChanged. onQueryChanged receives
 * trimmed, non-empty queries from the keyboard's search key, from the button, or from each edit
 * when autoSearch is true. The clear and search buttons fade in and out together as the text turns
 * non-blank or blank.
 */
package com.pritera.android.microbusiness.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

public class SearchBarPresenter extends BasePresenter<SearchInputView> {
    private EditText searchInput;
    private TextView searchButton;
    private ImageView clearButton;
    private boolean autoSearch;   //是否每输入一个字符都立即执行搜索

    public SearchBarPresenter(BaseLoadingActivity context, SearchInputView view, EditText searchInput, TextView searchButton, ImageView clearButton) {
        super(context, view);
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        bindSearchListeners();
    }

    /**
     * 输入框增加搜索监听
     */
    private void bindSearchListeners() {
        //输入框增加搜索监听
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false leaves the event unconsumed,
                // so the system's default handling still runs. Blank input keeps focus in the
                // field and shows a prompt instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = "" + v.getText().toString().trim();
                    if (TextUtils.isEmpty(query)) {
                        searchInput.requestFocus();
                        ToastUtils.showToast(SiBuApplication.getInstance(), "请输入关键字");
                    } else {
                        view.onQueryChanged(query);
                    }
                }
                return false;
            }
        });
        //输入框文字监听
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                view.onSearchTextChanged(editable);
                // Whitespace-only text counts as empty. The isShown checks start a fade only when
                // visibility actually needs to change, not on every keystroke.
                if (editable.toString().trim().length() == 0) {
                    searchInput.requestFocus();
                    if (clearButton.isShown()) {
                        hideClearButton();
                    }
                } else {
                    // With autoSearch on, every non-blank edit is reported as a query, not only
                    // presses of the search key or button.
                    if (autoSearch) {
                        String query = "" + editable.toString().trim();
                        view.onQueryChanged(query);
                    }
                    if (!clearButton.isShown()) {
                        showClearButton();
                    }
                }
            }
        });
        if (null != searchButton) {
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String query = "" + searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(query)) {
                        // When the input is blank, the field's own hint text is shown as the toast
                        // message.
                        ToastUtils.showToast(SiBuApplication.getInstance(), searchInput.getHint().toString());
                    } else {
                        // Qualified with SearchBarPresenter.this because the click parameter named
                        // view hides the presenter's field.
                        SearchBarPresenter.this.view.onQueryChanged(query);
                    }
                }
            });
        }

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through the TextWatcher, which reports the empty text and fades
                // the buttons out.
                searchInput.setText("");
            }
        });
    }

    /**
     * 隐藏清除按钮
     */
    private void hideClearButton() {
        // Fades both buttons over 300 ms. GONE is set only when the clear button's fade ends, so
        // the fade stays visible; the search button is hidden from that same end callback.
        ObjectAnimator animatorClear = ObjectAnimator.ofFloat(clearButton, "alpha", 1f, 0f);
        animatorClear.setDuration(300);
        animatorClear.start();
        if (null != searchButton) {
            ObjectAnimator animatorSearch = ObjectAnimator.ofFloat(searchButton, "alpha", 1f, 0f);
            animatorSearch.setDuration(300);
            animatorSearch.start();
        }
        animatorClear.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                clearButton.setVisibility(View.GONE);
                if (null != searchButton) {
                    searchButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 显示清除按钮
     */
    private void showClearButton() {
        // The view is made visible before fading from 0 to 1, since a GONE view would not show the
        // animation.
        clearButton.setVisibility(View.VISIBLE);
        ObjectAnimator animatorClear = ObjectAnimator.ofFloat(clearButton, "alpha", 0f, 1f);
        animatorClear.setDuration(300);
        animatorClear.start();
        if (null != searchButton) {
            searchButton.setVisibility(View.VISIBLE);
            ObjectAnimator animatorSearch = ObjectAnimator.ofFloat(searchButton, "alpha", 0f, 1f);
            animatorSearch.setDuration(300);
            animatorSearch.start();
        }
    }
}
