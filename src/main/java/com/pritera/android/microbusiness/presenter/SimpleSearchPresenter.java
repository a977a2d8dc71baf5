/*
 * Handles a search field with a clear button and passes the trimmed text to a LoadingView through
 * showMessage. The keyboard's search action sends the key and hides the keyboard, and every edit
 * sends it as well, so an empty key can be sent. The clear button fades in for non-blank text and
 * out for blank text. Clicking it empties the field and then calls showLoading.
 */
package com.pritera.android.microbusiness.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.CommonUtils;

public class SimpleSearchPresenter extends BasePresenter<LoadingView> {
    private EditText searchInput;
    private ImageView clearButton;

    public SimpleSearchPresenter(BaseLoadingActivity context, LoadingView view, EditText searchInput, ImageView clearButton) {
        super(context, view);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        bindSimpleSearchListeners();
    }

    /**
     * 输入框增加搜索监听
     */
    private void bindSimpleSearchListeners() {
        //输入框增加搜索监听
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike SearchBarPresenter, a blank key is sent here too. Returning false leaves
                // the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = "" + v.getText().toString().trim();
                    view.showMessage(key);
                    CommonUtils.hideKeyboard(context);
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
                // Each edit reports the trimmed text, including the empty string after clearing.
                String key = "" + editable.toString().trim();
                view.showMessage(key);
                if (editable.toString().trim().length() == 0) {
                    searchInput.requestFocus();
                    if (clearButton.isShown()) {
                        hideClearButton();
                    }
                } else {
                    if (!clearButton.isShown()) {
                        showClearButton();
                    }
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText triggers afterTextChanged first, which reports the empty key and starts
                // the fade; showLoading is called after that.
                searchInput.setText("");
                SimpleSearchPresenter.this.view.showLoading();
            }
        });
    }

    /**
     * 隐藏清除按钮
     */
    private void hideClearButton() {
        // The clear button goes GONE only when the 300 ms fade ends, which keeps the fade visible.
        ObjectAnimator animatorClear = ObjectAnimator.ofFloat(clearButton, "alpha", 1f, 0f);
        animatorClear.setDuration(300);
        animatorClear.start();

        animatorClear.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                clearButton.setVisibility(View.GONE);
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
        // The view is made visible first so the 0-to-1 fade can be seen.
        clearButton.setVisibility(View.VISIBLE);
        ObjectAnimator animatorClear = ObjectAnimator.ofFloat(clearButton, "alpha", 0f, 1f);
        animatorClear.setDuration(300);
        animatorClear.start();
    }
}
