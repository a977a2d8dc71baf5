/*
 * Stores the views and the Comment model for a comment layout; the binding itself is left to a
 * subclass. Each view arrives already looked up through the protected constructor and is kept in a
 * public final field for direct access. The local field count is handed to ViewDataBinding as is.
 * A subclass fills mComment and implements setComment.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.Comment;

public abstract class CommentItemBinding extends android.databinding.ViewDataBinding {
    public final SimpleDraweeView avatar;
    public final SimpleDraweeView replyAvatar;
    public final ImageView likeIcon;
    public final LinearLayout commentLayout;
    public final TextView praiseCount;
    public final TextView content;
    public final TextView createDate;
    public final LinearLayout replyLayout;
    public final TextView replyContent;
    /**
     * Set by the subclass's setComment. It can be null and is read only during a rebind.
     */
    protected Comment mComment;

    protected CommentItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar, SimpleDraweeView replyAvatar, ImageView likeIcon, LinearLayout commentLayout, TextView praiseCount, TextView content, TextView createDate, LinearLayout replyLayout, TextView replyContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.replyAvatar = replyAvatar;
        this.likeIcon = likeIcon;
        this.commentLayout = commentLayout;
        this.praiseCount = praiseCount;
        this.content = content;
        this.createDate = createDate;
        this.replyLayout = replyLayout;
        this.replyContent = replyContent;
    }

    public abstract void setComment(Comment comment);
}
