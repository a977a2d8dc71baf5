/*
 * Shows Comment items in item_user_comment rows and lets the user praise a comment from its row.
 * onBindViewHolder fills each row and picks the like or unlike icon from the comment's like flag.
 * Tapping the count of a comment that is not yet liked calls commentPraise with its cid and the
 * articleId. A successful reply changes that Comment in items in place and redraws its row,
 * shifted by headerCount.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.sr.delegate.BaseItemAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ImageLoader;

/**
 * Users' comments under a course or video, each with its praise count; a tap on the count
 * praises the comment once.
 */
public class UserCommentAdapter extends BaseItemAdapter<Comment> {

    private final Context context;
    private final String articleId;
    /**
     * Either icon may be null, and the row then shows the count with no icon. Every row that shows
     * an icon uses the same Drawable instance.
     */
    private final Drawable likeIcon;
    private final Drawable unlikeIcon;
    /**
     * Rows the list shows above the comments (a header), so a comment's row is its index plus
     * this.
     */
    private final int headerCount;

    public UserCommentAdapter(Context context, String articleId, Drawable likeIcon, Drawable unlikeIcon) {
        // No header rows, so the comment at index 2 is row 2.
        this(context, articleId, likeIcon, unlikeIcon, 0);
    }

    public UserCommentAdapter(Context context, String articleId, Drawable likeIcon, Drawable unlikeIcon, int headerCount) {
        this.context = context;
        this.articleId = articleId;
        this.likeIcon = likeIcon;
        this.unlikeIcon = unlikeIcon;
        this.headerCount = headerCount;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_comment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly. headerCount is not used here.
        final Comment comment = items.get(position);
        View view = holder.itemView;
        ImageLoader.loadAvatar((ImageView) view.findViewById(R.id.imgUser), comment.userImg);
        ((TextView) view.findViewById(R.id.tvUserName)).setText(comment.userName);
        ((TextView) view.findViewById(R.id.tvCreateDate)).setText(comment.createDate);
        ((TextView) view.findViewById(R.id.tvContent)).setText(comment.content);
        TextView praise = view.findViewById(R.id.tvPraiseCount);
        praise.setText(String.valueOf(comment.praiseCount));
        Drawable icon = comment.like ? likeIcon : unlikeIcon;
        if (icon != null) {
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to its minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        }
        praise.setCompoundDrawables(icon, null, null, null);
        // Each bind sets a new listener, which replaces the one for the comment this recycled row
        // showed before.
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment that is already liked sends no request.
                if (comment.like) {
                    return;
                }
                RxUtils.subscribe(ApiServices.getChannelService().commentPraise(String.valueOf(comment.cid), articleId),
                        new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                // Only a successful reply reaches onNext, so a failed request
                                // leaves the flag and the count as they were.
                                comment.like = true;
                                comment.praiseCount++;
                                // The index is looked up again when the reply arrives. With
                                // headerCount 1, a comment at index 2 redraws row 3, which rebinds
                                // it with the liked icon and the raised count.
                                notifyItemChanged(items.indexOf(comment) + headerCount);
                            }
                        });
            }
        });
    }
}
