/*
 * Copies a CourseDetail's title, view and comment counts, short publish date and small image URL
 * into a mapped course layout. setCourseDetail stores the detail, sets dirty bit 1 and requests a
 * rebind. invalidateAll sets bit 2. executeBindings takes and clears the flags, then writes all
 * five bound views when either bit is set. mDirtyFlags is only read or written inside synchronized
 * blocks.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;

public class CourseDetailBinding3 extends AbstractCourseDetailBinding2
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The all-bits-set starting value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots for views found by id: frame layout 6, switch image 7, resource time 8.
        // mapBindings fills the other slots from the layout itself.
        sViewsWithIds.put(R.id.framelayout, 6);
        sViewsWithIds.put(R.id.switchImg, 7);
        sViewsWithIds.put(R.id.resourceTime, 8);
    }

    public CourseDetailBinding3(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings returns nine slots. Slot 0 is the root RelativeLayout, slots 1–5 are the
        // avatar and text views written in executeBindings, and slots 6–8 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, CourseDetailBinding3.sIncludes, CourseDetailBinding3.sViewsWithIds));
    }

    private CourseDetailBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots are reordered into the base parameter order: 5 is comment count, 3 title, 4 view
        // count, 2 publish date.
        super(bindingComponent, root, 0, (SimpleDraweeView)array[1], (TextView)array[5], (TextView)array[3], (FrameLayout)array[6], (TextView)array[4], (TextView)array[2], (TextView) array[8], (SimpleDraweeView)array[7]);
        // Tags are cleared on the root and the five views written during binding; the id-mapped
        // views in slots 6–8 keep theirs.
        this.avatarImage.setTag(null);
        this.commentCountText.setTag(null);
        this.titleText.setTag(null);
        (this.rootLayout = (RelativeLayout)array[0]).setTag(null);
        this.viewCountText.setTag(null);
        this.publishDateText.setTag(null);
        this.setRootTag(root);
        // This schedules a first bind so the views are written even if setCourseDetail is never
        // called. In that case the text is null and both counts show "0".
        this.invalidateAll();
    }

    @Override
    public void setCourseDetail(final CourseDetail courseDetail) {
        // The field is assigned before bit 1 is set, so executeBindings, which reads the field
        // after taking the flags, sees the new value.
        super.courseDetail = courseDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The local field count is 0, so no observed field exists and no change is ever reported
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // The flags are copied and cleared under the lock. A setter running during the bind
        // therefore sets a fresh bit that triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CourseDetail courseDetail = super.courseDetail;
        String title = null;
        String smallImageUrl = null;
        String viewCountString = null;
        String commentCountString = null;
        String publishDtShort = null;
        // Mask 3 covers bit 1 (new course detail) and bit 2 (invalidateAll).
        if ((0x3L & mDirtyFlags) != 0x0L) {
            int viewCount = 0;
            long commentCount = 0L;
            // With a null detail, title, image URL and date stay null while both counts fall back
            // to 0.
            if (courseDetail != null) {
                title = courseDetail.title;
                viewCount = courseDetail.viewCount;
                smallImageUrl = courseDetail.smallImageUrl;
                commentCount = courseDetail.commentCount;
                publishDtShort = courseDetail.publishDtShort;
            }
            // Counts become text by string concatenation, for example viewCount 12 and
            // commentCount 3 give "12" and "3".
            viewCountString = viewCount + "";
            commentCountString = commentCount + "";
        }
        if ((0x3L & mDirtyFlags) != 0x0L) {
            // The avatar goes through the app's circle-image adapter; the other four views receive
            // plain text.
            SiBuBindingAdapter.showCircleViewUrl(this.avatarImage, smallImageUrl);
            TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.viewCountText, viewCountString);
            TextViewBindingAdapter.setText(this.publishDateText, publishDtShort);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing into them; bit 2 alone is enough because
            // executeBindings treats bits 1 and 2 alike.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
