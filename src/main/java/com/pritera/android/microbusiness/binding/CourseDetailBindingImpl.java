/*
 * Renders a CourseDetail into a RelativeLayout row: title, view count, comment count, short
 * publish date, and a small image passed to SiBuBindingAdapter.showImage. setCourseDetail sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and
 * clears the bits under the instance lock and, when either bit is set, reads every field from the
 * model and writes all five views together. Only the comment-count TextView is held privately; the
 * other views are the superclass fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;

public class CourseDetailBindingImpl extends CourseDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;
    private final TextView commentCountText;

    private long dirtyFlags = -1;

    public CourseDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root at 0, small image at 1, publish date at 2, title at 3, view count at 4
        // and comment count at 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseDetailBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (SimpleDraweeView) bindings[1]
        );
        // Each bound view has its layout tag cleared once it is mapped; setRootTag then associates
        // the root view with this binding.
        this.titleText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.commentCountText = ((TextView) bindings[5]);
        this.commentCountText.setTag(null);
        this.viewCountText.setTag(null);
        this.publishDateText.setTag(null);
        this.smallImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        synchronized (this) {
            // OR preserves a pending invalidateAll bit, so both reasons to rebind are handled by
            // the same pass.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseDetail courseDetail = this.courseDetail;
        java.lang.String courseDetailTitle = null;
        int courseDetailViewCount = 0;
        java.lang.String commentCountTextCommentCountCourseDetailCommentCount = null;
        java.lang.String courseDetailSmallImageUrl = null;
        long courseDetailCommentCount = 0;
        java.lang.String courseDetailPublishDtShort = null;
        java.lang.String viewCountTextViewCountCourseDetailViewCount = null;

        // Either bit triggers a full read; there is no per-field tracking, so every view is
        // rewritten whenever the detail changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves the title, image URL and publish date null and both counts
                // at 0.
                if (courseDetail != null) {
                    // read courseDetail.title
                    courseDetailTitle = courseDetail.title;
                    // read courseDetail.viewCount
                    courseDetailViewCount = courseDetail.viewCount;
                    // read courseDetail.smallImageUrl
                    courseDetailSmallImageUrl = courseDetail.smallImageUrl;
                    // read courseDetail.commentCount
                    courseDetailCommentCount = courseDetail.commentCount;
                    // read courseDetail.publishDtShort
                    courseDetailPublishDtShort = courseDetail.publishDtShort;
                }


                // read ("" + courseDetail.viewCount)
                viewCountTextViewCountCourseDetailViewCount = "" + courseDetailViewCount;
                // read ("" + courseDetail.commentCount)
                commentCountTextCommentCountCourseDetailCommentCount = ("" + courseDetailCommentCount);
        }
        // The counts are shown as plain decimal text built by string concatenation: viewCount 1234
        // becomes "1234", and a null detail gives "0". The image URL, which may be null, goes to
        // SiBuBindingAdapter.showImage.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseDetailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountTextCommentCountCourseDetailCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, viewCountTextViewCountCourseDetailViewCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDateText, courseDetailPublishDtShort);
            SiBuBindingAdapter.showImage(this.smallImageView, courseDetailSmallImageUrl);
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags, but bit 0x2 alone passes the 0x3 test, so
            // the next pass still rewrites every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
