/*
 * Base for the voice course player binding that holds the player's views as public final fields,
 * set once by the constructor. It also holds the CourseDetail model and the
 * VoiceCoursePlayActivity, which subclasses store through the two abstract setters and read when
 * binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class VoiceCoursePlayBaseBinding extends ViewDataBinding {

    public final ImageView nextButton, playButton, prevButton;
    public final LinearLayout praiseLayout;
    public final RelativeLayout playLayout;
    public final TextView viewCountText;
    public final TextView currentTimeText, totalTimeText, subTitleText;
    public final SquareImageView coverImage;
    public final AppCompatSeekBar progressSeekBar;

    protected CourseDetail courseDetail;
    protected VoiceCoursePlayActivity activity;

    /**
     * VoiceCoursePlayBinding2 implements these by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setCourseDetail(CourseDetail courseDetail);
    public abstract void setActivity(VoiceCoursePlayActivity activity);

    /**
     * The parameter order differs from the field declarations: cover, current time, next, play,
     * prev, praise layout, play layout, view count, seek bar, subtitle, then total time. Passing
     * views out of this order swaps them.
     */
    protected VoiceCoursePlayBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SquareImageView coverImage, TextView currentTimeText, ImageView nextButton, ImageView playButton, ImageView prevButton, LinearLayout praiseLayout, RelativeLayout playLayout, TextView viewCountText, AppCompatSeekBar progressSeekBar, TextView subTitleText, TextView totalTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.currentTimeText = currentTimeText;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.praiseLayout = praiseLayout;
        this.playLayout = playLayout;
        this.viewCountText = viewCountText;
        this.progressSeekBar = progressSeekBar;
        this.subTitleText = subTitleText;
        this.totalTimeText = totalTimeText;
    }


    /**
     * Returns the stored model, which is null until a setter has stored one.
     */
    public CourseDetail getCourseDetail() {
        return this.courseDetail;
    }
}
