/*
 * Binds the voice course player layout to a CourseDetail and a VoiceCoursePlayActivity. The public
 * constructor lets mapBindings fill thirteen view slots, and the private one hands them to the
 * base class, keeping the root and the publish date view locally. setActivity sets dirty bit 0x1,
 * setCourseDetail sets 0x2 and invalidateAll sets 0x4, and each schedules a rebind.
 * executeBindings takes and clears the bits under the lock. When 0x2 or 0x4 is set it updates the
 * cover image, publish date and view count; when 0x1 or 0x4 is set it updates the play, next and
 * prev click listeners.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;
import com.pritera.android.microbusiness.view.SquareImageView;

public class VoiceCoursePlayBinding2 extends VoiceCoursePlayBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 12 come from view IDs. Slot 0 is the root and slots 1 to 6 are the other
        // mapped views, thirteen in all, matching the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressSeekbar, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.currentTime, 9);
        sViewsWithIds.put(R.id.totalTime, 10);
        sViewsWithIds.put(R.id.palyLayout, 11);
        sViewsWithIds.put(R.id.subTitle, 12);
    }

    private final LinearLayout likeLayout;
    private final TextView publishDtText;
    // listeners
    private VoiceCoursePlayBinding2.PlayListener playListener;
    private VoiceCoursePlayBinding2.PrevListener prevListener;
    private VoiceCoursePlayBinding2.NextListener nextListener;
    // requires a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VoiceCoursePlayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot roles: 1 cover, 2 play, 3 next, 4 prev, 5 view count, 6 publish date, 7 seek bar, 8
     * praise layout, 9 current time, 10 total time, 11 play layout, 12 subtitle.
     */
    private VoiceCoursePlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
                , (TextView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[5]
                , (AppCompatSeekBar) bindings[7]
                , (TextView) bindings[12], (TextView) bindings[10]
        );
        // Clears the binding tags that mapBindings matched on these views.
        this.coverImage.setTag(null);

        // The root, slot 0, is kept here as likeLayout.
        this.likeLayout = ((LinearLayout) bindings[0]);
        this.likeLayout.setTag(null);

        publishDtText = (TextView) bindings[6];
        publishDtText.setTag(null);

        this.nextButton.setTag(null);
        this.playButton.setTag(null);

        this.prevButton.setTag(null);

        this.viewCountText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        synchronized (this) {
            // Bit 0x2 marks the model. It reaches the image and text updates but not the
            // listeners, since 0x2 & 5 is 0.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(VoiceCoursePlayActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x1 marks the activity. It reaches only the listener block, since 0x1 & 6 is 0.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so setter calls made during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        VoiceCoursePlayActivity activity = this.activity;
        CourseDetail courseDetail = this.courseDetail;
        VoiceCoursePlayBinding2.PlayListener andoridVoiceCoursePlayActivityOnPostPlayVoiceCoursePlayActivityAndroidEduOn01 = null;
        VoiceCoursePlayBinding2.PrevListener andoridVoiceCoursePlayActivityOnPostPrevVoiceCoursePlayActivityAndroidEduOn11 = null;
        VoiceCoursePlayBinding2.NextListener andoridVoiceCoursePlayActivityOnPostNextVoiceCoursePlayActivityAndroidEduOn21 = null;
        // Mask 5 covers a new activity or a full rebind. With a null activity the three locals
        // stay null, and the buttons lose their click listeners below.
        if ((dirtyFlags & 5) != 0) {
            if (activity != null) {
                andoridVoiceCoursePlayActivityOnPostPlayVoiceCoursePlayActivityAndroidEduOn01 = (playListener == null) ? (playListener = new VoiceCoursePlayBinding2.PlayListener()) : playListener;
                andoridVoiceCoursePlayActivityOnPostPrevVoiceCoursePlayActivityAndroidEduOn11 = (prevListener == null) ? (prevListener = new VoiceCoursePlayBinding2.PrevListener()) : prevListener;
                andoridVoiceCoursePlayActivityOnPostNextVoiceCoursePlayActivityAndroidEduOn21 = (nextListener == null) ? (nextListener = new VoiceCoursePlayBinding2.NextListener()) : nextListener;
                // setActivity returns the same cached listener for a non-null activity, so only
                // its target changes between passes.
                andoridVoiceCoursePlayActivityOnPostPlayVoiceCoursePlayActivityAndroidEduOn01 = andoridVoiceCoursePlayActivityOnPostPlayVoiceCoursePlayActivityAndroidEduOn01.setActivity(activity);
                andoridVoiceCoursePlayActivityOnPostPrevVoiceCoursePlayActivityAndroidEduOn11 = andoridVoiceCoursePlayActivityOnPostPrevVoiceCoursePlayActivityAndroidEduOn11.setActivity(activity);
                andoridVoiceCoursePlayActivityOnPostNextVoiceCoursePlayActivityAndroidEduOn21 = andoridVoiceCoursePlayActivityOnPostNextVoiceCoursePlayActivityAndroidEduOn21.setActivity(activity);
            }
        }
        int courseDetailViewCount = 0;
        String courseDetailBigImageUrl = null;
        String courseDetailPublishDtShort = null;
        String courseDetailViewCountToString = null;
        // Mask 6 covers a new model or a full rebind. A null model leaves a count of 0 and a null
        // URL and date, so the date text is set to null and the view count shows 0 with the label.
        // For example, a count of 12 gives 12 followed directly by the fixed label.
        if ((dirtyFlags & 6) != 0) {
            if (courseDetail != null) {
                // read courseDetail.viewCount
                courseDetailViewCount = courseDetail.viewCount;
                // read courseDetail.bigImageUrl
                courseDetailBigImageUrl = courseDetail.bigImageUrl;
                // read courseDetail.publishDtShort
                courseDetailPublishDtShort = courseDetail.publishDtShort;
            }
            // read courseDetail.viewCount
            courseDetailViewCountToString = courseDetailViewCount + "播放次数";
        }
        if ((dirtyFlags & 6) != 0) {
            // The cover URL goes to SiBuBindingAdapter.showImage, even when it is null.
            SiBuBindingAdapter.showImage(this.coverImage, courseDetailBigImageUrl);
            TextViewBindingAdapter.setText(this.publishDtText, courseDetailPublishDtShort);
            TextViewBindingAdapter.setText(this.viewCountText, courseDetailViewCountToString);
        }
        if ((dirtyFlags & 5) != 0) {
            // nextButton calls activity.next, playButton calls activity.play, and prevButton calls
            // activity.prev.
            this.nextButton.setOnClickListener(andoridVoiceCoursePlayActivityOnPostNextVoiceCoursePlayActivityAndroidEduOn21);
            this.playButton.setOnClickListener(andoridVoiceCoursePlayActivityOnPostPlayVoiceCoursePlayActivityAndroidEduOn01);
            this.prevButton.setOnClickListener(andoridVoiceCoursePlayActivityOnPostPrevVoiceCoursePlayActivityAndroidEduOn11);
        }
    }

    /**
     * Calls play on the stored activity. setActivity returns null for a null activity, so a view
     * is given null rather than a listener without a target.
     */
    public static class PlayListener implements View.OnClickListener {
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayBinding2.PlayListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.play(arg0);
        }
    }

    /**
     * Same pattern; onClick calls the activity's next.
     */
    public static class NextListener implements View.OnClickListener {
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayBinding2.NextListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.next(arg0);
        }
    }

    /**
     * Same pattern; onClick calls the activity's prev.
     */
    public static class PrevListener implements View.OnClickListener {
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayBinding2.PrevListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.prev(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending 0x1 or 0x2 bits, but 0x4 passes both masks 5 and 6, so the
            // whole layout is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
