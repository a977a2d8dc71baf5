/*
 * A bottom dialog that posts a comment on one article, like the plain comment dialog but with its
 * own layout and two ways to submit. Both the send button and the keyboard's Done action call
 * submitComment. The request sends one ArticleComment object that holds the article id as text,
 * the stored user's nickname and avatar, and the trimmed text. init must supply the listener and
 * article id before the user submits, and a successful response clears the field and goes to the
 * listener.
 */
package com.pritera.android.microbusiness.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.ArticleComment;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

public class ProductCommentDialogPresenter extends BottomDialogFragment {
    private CommentListener listener;
    private TextView sendButton;
    private EditText editText;
    private long articleId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_text_prodct;
    }

    @Override
    public void initViews(View view) {
        editText = (EditText) view.findViewById(R.id.edit_text);
        sendButton = (TextView) view.findViewById(R.id.send_message);
        // Posting defers the keyboard request until the view's queue runs, after the dialog has
        // finished setting up its views.
        editText.post(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 100);
            }
        });
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Only IME_ACTION_DONE submits; returning false leaves the editor action unconsumed, so
        // the keyboard's default handling still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitComment();
                }
                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
    }

    public void init(CommentListener listener, long articleId) {
        this.listener = listener;
        this.articleId = articleId;
    }

    @Override
    public float getDimAmount() {
        return 0.0f;
    }

    /**
     * Public and reads editText directly, so it may only be called after initViews has found the
     * views.
     */
    public void submitComment() {
        String text = editText.getText().toString().trim();

        // Text made only of spaces trims to empty and gets the field's hint back as a toast, with
        // no request sent.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(getActivity(), editText.getHint().toString());
            return;
        }
        User user = DataManager.getInstance().getLocalData().getUser();
        // The long id becomes text by concatenation, so 7 is sent as "7".
        ArticleComment comment = new ArticleComment("" + articleId, user.nickName, user.head, text);
        RxUtils.subscribeWithContext(getContext(),
                ApiServices.getChannelService().addArticleComment(comment),
                new NextCallback<Response<Comment>>() {
                    @Override
                    public void onNext(Response<Comment> response) {
                        // The field is cleared only on success; a failed request keeps the text
                        // for another try.
                        editText.setText("");
                        editText.clearFocus();
                        listener.onCommentPosted(response.result);
                    }
                });
    }
}
