/*
 * A bottom dialog that takes a comment on one article and posts it through the channel service,
 * handing the created comment back to a listener. init stores the listener and article id, and the
 * send handler reads both, so init must be called before the user can press send. initViews finds
 * the text field and send button, focuses the field and asks for the soft keyboard. Pressing send
 * trims the text, rejects empty input with a toast, and otherwise sends it with the stored user's
 * nickname and avatar.
 */
package com.pritera.android.microbusiness.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

public class CommentDialogPresenter extends BottomDialogFragment {
    /**
     * Receives the posted comment; it is set only through init.
     */
    private CommentListener listener;
    private TextView sendButton;
    private EditText editText;
    /**
     * Kept as a long and turned into a string only when the request is built.
     */
    private long articleId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_text;
    }

    @Override
    public void initViews(View view) {
        sendButton = (TextView) view.findViewById(R.id.send_message);
        editText = (EditText) view.findViewById(R.id.edit_text);
        // Posting defers showSoftInput until the view's message queue runs, after the dialog's
        // current setup finishes, rather than calling it while the views are still being built.
        editText.post(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 100);
            }
        });
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty.
                String text = editText.getText().toString().trim();

                if (TextUtils.isEmpty(text)) {
                    // The field's hint text doubles as the prompt toast, so the layout's hint must
                    // be set or getHint() has nothing to show.
                    ToastUtils.showToast(getActivity(), editText.getHint().toString());
                    return;
                }
                User user = DataManager.getInstance().getLocalData().getUser();
                // The article id is concatenated with an empty string to pass it as text, so 42
                // becomes "42"; the author fields come from the locally stored user.
                RxUtils.subscribeWithContext(getContext(),
                        ApiServices.getChannelService().addArticleComment("" + articleId, user.nickName, user.head, text),
                        new NextCallback<Response<Comment>>() {
                            @Override
                            public void onNext(Response<Comment> response) {
                                // Only the success path clears the field, so a failed request
                                // leaves the typed text in place for another try.
                                editText.setText("");
                                editText.clearFocus();
                                listener.onCommentPosted(response.result);

                            }
                        });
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

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
