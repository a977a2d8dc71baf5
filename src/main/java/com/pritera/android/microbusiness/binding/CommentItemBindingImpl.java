/*
 * Fills the comment views from a Comment model. The constructor pulls eleven views out of
 * mapBindings, forwards nine to the base class and keeps the root and user-name views for itself,
 * then schedules a first bind. setComment and invalidateAll set bits in dirtyFlags and call
 * requestRebind. executeBindings swaps the flags for zero under the lock and, when either of the
 * two low bits is set, reads the model and writes the text, avatar and praise views.
 * hasPendingBindings checks only whether dirtyFlags is non-zero.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.Comment;

public class CommentItemBindingImpl extends CommentItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 10 are found by these ids. The other seven slots come from layout tags read by
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView userName;
    /**
     * Bit 0x1 marks a new Comment and bit 0x2 marks a full refresh. The initial -1 counts as
     * pending before invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentFirst, 7);
        sViewsWithIds.put(R.id.commentLayout, 8);
        sViewsWithIds.put(R.id.replayLayout, 9);
        sViewsWithIds.put(R.id.replyContent, 10);
    }

    public CommentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                );
        this.avatar.setTag(null);
        this.replyAvatar.setTag(null);
        this.praiseCount.setTag(null);
        this.content.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName = (android.widget.TextView) bindings[2];
        this.userName.setTag(null);
        this.createDate.setTag(null);

        // setRootTag links this binding to its root view so it can be found from that view later.
        // invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough: bit 0x2 alone passes the 0x3 test in executeBindings and
                // refreshes every bound view.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Values such as -1, 1, 2 or 3 all count as pending. In this class only
            // executeBindings sets the flags back to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setComment(final com.pritera.android.microbusiness.data.model.message.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // The new bit is ORed in so a waiting refresh bit is kept. For example, 2 becomes 3,
            // and one pass covers both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and reset inside the lock. A model set during the write pass
            // then marks new work and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentUserName = null;
        java.lang.String commentUserImg = null;
        boolean like = false;
        android.graphics.drawable.Drawable praiseDrawable = null;
        java.lang.String replyAvatar = null;
        java.lang.String commentContent = null;
        java.lang.String commentCreateDateShort = null;
        java.lang.String praiseCount = null;
        int praiseCountValue = 0;
        Comment mComment = this.mComment;

        if ((dirtyFlags & 0x3L) != 0) {


                // If the Comment is null, all strings stay null, like stays false and the count
                // stays 0. The views are cleared, the unlike icon is used and the count shows "0".
                if (mComment != null) {
                    // read comment.userName
                    commentUserName = mComment.userName;
                    // read comment.content
                    commentContent = mComment.content;
                    // read comment.like
                    like = mComment.like;
                    // read comment.userImg
                    commentUserImg = mComment.userImg;
                    // read comment.createDateShort
                    commentCreateDateShort = mComment.createDateShort;
                    // read comment.praiseCount
                    praiseCountValue = mComment.praiseCount;
                    // read comment.replyUserImg
                    replyAvatar = mComment.replyUserImg;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (like) ? 0x8L : 0x4L;
                }


                // read (like) ? (@drawable/ic_video_like) : (@drawable/ic_video_unlike)
                praiseDrawable = getDrawableFromResource(this.praiseCount, (like) ? R.drawable.ic_video_like : R.drawable.ic_video_unlike);
                // read comment.praiseCount + ""
                praiseCount = "" + praiseCountValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both avatar URLs go to SiBuBindingAdapter.showSquareImage, and they are null when
            // there is no Comment.
            SiBuBindingAdapter.showSquareImage(this.avatar, commentUserImg);
            SiBuBindingAdapter.showSquareImage(this.replyAvatar, replyAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.praiseCount, praiseDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseCount, praiseCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, commentUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, commentCreateDateShort);
        }
    }
}
