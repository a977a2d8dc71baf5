package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.pritera.android.microbusiness.data.model.message.Comment;

/**
 * The comment rows of a short video: those of CommentBinder, and each row bound tells the screen
 * its position, so that the screen can scroll on to the comments once they show.
 */
public class CommentAdapter extends CommentBinder {

    public interface ActionListener extends CommentPraiseListener {
        /**
         * Called with the position of each row as it is bound.
         */
        void scrollToNext(int currentPosition);
    }

    private final ActionListener actionListener;

    public CommentAdapter(Context context, String articleId, ActionListener listener) {
        super(context, articleId, listener);
        this.actionListener = listener;
    }

    @Override
    public void bindItem(Comment comment, ViewDataBinding binding, int position) {
        super.bindItem(comment, binding, position);
        // This runs after the row is filled. It runs on every bind, including rebinds while
        // scrolling, and actionListener must not be null.
        actionListener.scrollToNext(position);
    }
}
