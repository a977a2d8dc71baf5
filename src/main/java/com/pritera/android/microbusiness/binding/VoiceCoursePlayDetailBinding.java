/*
 * Binds the detailed voice course player layout; the view fields, the stored activity and the
 * stored model come from the parent ActivityVoiceCoursePlayBinding. mapBindings fills eighteen
 * view slots, and all but slot 7, which is kept here as likeLayout, go to the parent constructor.
 * executeBindings snapshots and clears the dirty bits under the lock. When bit 0x2 or 0x4 is set
 * it loads the cover and avatar images, the praise icon, and the praise and view counts. When bit
 * 0x1 or 0x4 is set it attaches four click listeners that call play, praise, next or prev on the
 * activity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;
import com.pritera.android.microbusiness.view.SquareImageView;

public class VoiceCoursePlayDetailBinding extends ActivityVoiceCoursePlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 10 to 17 come from view IDs. Slot 0 is the root and slots 1 to 9 are the other
        // mapped views, eighteen in all, matching the size given to mapBindings.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.subTitle, 10);
        sViewsWithIds.put(R.id.palyLayout, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.progressSeekbar, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.currentTime, 15);
        sViewsWithIds.put(R.id.totalTime, 16);
        sViewsWithIds.put(R.id.allCommentsCount, 17);
    }

    private final LinearLayout likeLayout;
    // listeners
    private VoiceCoursePlayDetailBinding.PlayListener playListener;
    private VoiceCoursePlayDetailBinding.PrevListener prevListener;
    private VoiceCoursePlayDetailBinding.NextListener nextListener;
    private VoiceCoursePlayDetailBinding.PraiseListener praiseListener;
    // requires a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VoiceCoursePlayDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private VoiceCoursePlayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor takes its views. Renumbering the
        // layout's slots means changing these casts and the map above together.
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[11]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[12]
                , (AppCompatSeekBar) bindings[13]
                , (RelativeLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
        );

        // Clears the binding tags on the tag-mapped views now that they are held in fields.
        imgCover.setTag(null);
        imgVoice.setTag(null);
        imgSpeaker.setTag(null);
        imgAvatar.setTag(null);

        // Slot 7 stays in this class because it is the target of the praise listener.
        this.likeLayout = ((LinearLayout) bindings[7]);
        this.likeLayout.setTag(null);

        imgFavorite.setTag(null);
        tvPlayCount.setTag(null);
        tvCommentCount.setTag(null);
        rlBottom.setTag(null);
        ivHead.setTag(null);

        setRootTag(root);
        // Replaces the all-ones start value with 0x4 so the first pass binds both data and
        // listeners.
        invalidateAll();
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
            mDirtyFlags = 0;
        }
        // Both are inherited fields, read into locals once per pass.
        VoiceCoursePlayActivity activity = this.activity;
        CourseDetail courseDetail = this.courseDetail;

        //处理点击事件
        PlayListener androidEduOn1;
        PraiseListener androidEduOnLike1;
        PrevListener androidEduOnPrev1;
        NextListener androidEduOnNext1;
        // Mask 5 covers the activity bit 0x1 and the full rebind bit 0x4. Every branch assigns all
        // four locals, using null when the activity is null or the bits are clear, as the
        // uninitialized declarations require.
        if ((dirtyFlags & 5) != 0) {
            if (activity != null) {
                //播放
                androidEduOn1 = (playListener == null) ? (playListener = new PlayListener()) : playListener;
                // setActivity returns the cached listener itself for a non-null activity.
                androidEduOn1 = androidEduOn1.setActivity(activity);

                //点赞
                androidEduOnLike1 = (praiseListener == null) ? (praiseListener = new PraiseListener()) : praiseListener;
                androidEduOnLike1 = androidEduOnLike1.setActivity(activity);

                //上一首
                androidEduOnPrev1 = (prevListener == null) ? (prevListener = new PrevListener()) : prevListener;
                androidEduOnPrev1 = androidEduOnPrev1.setActivity(activity);

                //下一首
                androidEduOnNext1 = (nextListener == null) ? (nextListener = new NextListener()) : nextListener;
                androidEduOnNext1 = androidEduOnNext1.setActivity(activity);
            } else {
                androidEduOnLike1 = null;
                androidEduOn1 = null;
                androidEduOnPrev1 = null;
                androidEduOnNext1 = null;
            }
        } else {
            androidEduOn1 = null;
            androidEduOnLike1 = null;
            androidEduOnPrev1 = null;
            androidEduOnNext1 = null;
        }

        int courseDetailViewCount = 0;
        String courseDetailSmallImageUrl = null;
        String courseDetailBigImageUrl = null;
        boolean courseDetailLike = false;
        String courseDetailViewCountToString = null;
        Drawable courseDetailLikeImgFavoriteAndroidDrawableIcPraiseImgFavoriteAndroidDrawableIcPraise = null;
        long courseDetailPraiseCount = 0;
        String courseDetailPraiseCountToString = null;
        // Mask 6 covers the model bit 0x2 and 0x4. A null model leaves both counts at 0, like
        // false and both URLs null, so the views show zero counts and the plain praise icon.
        if ((dirtyFlags & 6) != 0) {
            if (courseDetail != null) {
                // read courseDetail.viewCount
                courseDetailViewCount = courseDetail.viewCount;
                // read courseDetail.smallImageUrl
                courseDetailSmallImageUrl = courseDetail.smallImageUrl;
                // read courseDetail.bigImageUrl
                courseDetailBigImageUrl = courseDetail.bigImageUrl;
                // read courseDetail.like
                courseDetailLike = courseDetail.like;
                // read courseDetail.praiseCount
                courseDetailPraiseCount = courseDetail.praiseCount;

            }

            // read courseDetail.viewCount
            courseDetailViewCountToString = courseDetailViewCount + "\n播放次数";
            if ((dirtyFlags & 6) != 0) {
                if (courseDetailLike) {
                    // read courseDetail.like
                    dirtyFlags |= 0x10L;
                } else {
                    // read !courseDetail.like
                    dirtyFlags |= 0x8L;
                }
            }

            // read courseDetail.praiseCount
            courseDetailPraiseCountToString = courseDetailPraiseCount + "次";

            // read courseDetail.like ? @drawable/ic_praise_like : @drawable/ic_praise
            courseDetailLikeImgFavoriteAndroidDrawableIcPraiseImgFavoriteAndroidDrawableIcPraise = courseDetailLike ? getDrawableFromResource(imgFavorite, R.drawable.ic_praise_like) : getDrawableFromResource(imgFavorite, R.drawable.ic_praise);
        }

        // Example: viewCount 35, praiseCount 4 and like true give tvCommentCount 35, a line break
        // and the fixed label. They also give tvPlayCount 4 with its unit suffix and give
        // imgFavorite the ic_praise_like drawable; like false selects ic_praise instead.
        if ((dirtyFlags & 6) != 0) {
            SiBuBindingAdapter.showImage(this.imgCover, courseDetailBigImageUrl);

            //点赞
            ImageViewBindingAdapter.setImageDrawable(this.imgFavorite, courseDetailLikeImgFavoriteAndroidDrawableIcPraiseImgFavoriteAndroidDrawableIcPraise);

            TextViewBindingAdapter.setText(this.tvPlayCount, courseDetailPraiseCountToString);

            //浏览次数
            TextViewBindingAdapter.setText(this.tvCommentCount, courseDetailViewCountToString);

            // The small image URL goes to the circle loader for ivHead, while the big one went to
            // imgCover above.
            SiBuBindingAdapter.showCircleViewUrl(this.ivHead, courseDetailSmallImageUrl);

        }
        // As written, imgVoice calls next, imgSpeaker calls play, imgAvatar calls prev and
        // likeLayout calls praise. When the listeners are null, these calls remove any earlier
        // listener.
        if ((dirtyFlags & 5) != 0) {

            this.imgVoice.setOnClickListener(androidEduOnNext1);
            //播放暂停
            this.imgSpeaker.setOnClickListener(androidEduOn1);
            //上一首
            this.imgAvatar.setOnClickListener(androidEduOnPrev1);
            this.likeLayout.setOnClickListener(androidEduOnLike1);
        }
    }

    /**
     * 点赞
     */
    public static class PraiseListener implements View.OnClickListener {
        /**
         * onClick calls praise on this activity. setActivity returns null for a null activity, so
         * a view gets no listener instead of one without a target.
         */
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayDetailBinding.PraiseListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.praise(arg0);
        }
    }

    /**
     * 下一首
     */
    public static class NextListener implements View.OnClickListener {
        /**
         * Same pattern; onClick calls the activity's next.
         */
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayDetailBinding.NextListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.next(arg0);
        }
    }

    /**
     * 上一首
     */
    public static class PrevListener implements View.OnClickListener {
        /**
         * Same pattern; onClick calls the activity's prev.
         */
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayDetailBinding.PrevListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.prev(arg0);
        }
    }

    /**
     * 播放
     */
    public static class PlayListener implements View.OnClickListener {

        /**
         * Same pattern; onClick calls the activity's play.
         */
        private VoiceCoursePlayActivity activity;

        public PlayListener setActivity(VoiceCoursePlayActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.play(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any other pending bits, but 0x4 passes both masks, since 0x4 & 5 and
            // 0x4 & 6 are nonzero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
