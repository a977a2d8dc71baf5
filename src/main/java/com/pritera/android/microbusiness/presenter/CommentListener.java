/*
 * Callback the comment dialogs use to pass back the comment returned after posting.
 */
package com.pritera.android.microbusiness.presenter;

import com.pritera.android.microbusiness.data.model.message.Comment;

public interface CommentListener extends PresenterView {
    void onCommentPosted(Comment comment);
}
