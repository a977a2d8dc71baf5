/*
 * Binds comment rows for a refreshable list: createBinding inflates item_comment, bindItem puts
 * the Comment into the binding and sets the extra views, and a tap on the praise count runs
 * praise. For a comment not yet praised, praise sends one request per tap. On success it changes
 * that Comment object in place before telling the listener, so the binder itself never rebinds a
 * row.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CommentItemBinding;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

/**
 * Rows of an article's comment list, under a header row: avatar, name, date, content, the reply
 * when there is one, and the praise count. The first comment carries the "first" mark. A tap on the
 * count praises the comment once; the listener then redraws the row.
 */
public class CommentBinder implements ListContract.ItemBinder<Comment> {

    /**
     * Implemented by the screen; praise calls it only after a successful request, with the Comment
     * already changed.
     */
    public interface CommentPraiseListener {
        void onCommentPraised(Comment comment);
    }

    protected final Context context;
    private final String articleId;
    private final CommentPraiseListener listener;

    public CommentBinder(Context context, String articleId, CommentPraiseListener listener) {
        this.context = context;
        this.articleId = articleId;
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_comment, parent, false);
    }

    /**
     * position is the row in the list, the header being row 0.
     */
    @Override
    public void bindItem(final Comment comment, ViewDataBinding binding, int position) {
        CommentItemBinding commentBinding = (CommentItemBinding) binding;
        commentBinding.setComment(comment);
        // Set on every bind because rows are recycled, so a row moved away from position 1 loses
        // the mark.
        commentBinding.likeIcon.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        boolean replied = !TextUtils.isEmpty(comment.replyContent);
        // Visibility and text are both reset on each bind, so a recycled row never keeps another
        // comment's reply.
        commentBinding.replyLayout.setVisibility(replied ? View.VISIBLE : View.GONE);
        commentBinding.replyContent.setText(comment.replyContent);
        // A new listener on each bind captures this comment, so a recycled view praises the
        // comment it now shows.
        commentBinding.praiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praise(comment);
            }
        });
    }

    private void praise(final Comment comment) {
        // An already-praised comment sends no request; the user just sees the success toast again.
        if (comment.like) {
            ToastUtils.showToast(context, context.getString(R.string.praise_comment_success));
            return;
        }
        // The numeric cid is turned into a string for the service call; nothing changes locally
        // until the response arrives.
        RxUtils.subscribeWithContext(context, ApiServices.getChannelService().commentPraise(comment.cid + "", articleId),
                new NextCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // The like flag and the count are changed on the shared Comment before the
                        // listener runs, so its redraw sees them; listener must be non-null, since
                        // it is called unchecked.
                        comment.like = true;
                        comment.praiseCount++;
                        listener.onCommentPraised(comment);
                    }
                });
    }
}
