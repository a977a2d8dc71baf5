/*
 * Abstract binding base for a course-detail row. It exposes the title, view-count and publish-date
 * TextViews and a SimpleDraweeView for the small image as public final fields. It also holds the
 * CourseDetail variable, which subclasses accept through setCourseDetail and render during their
 * rebind pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;

public abstract class CourseDetailBinding2 extends ViewDataBinding {
    protected CourseDetail courseDetail;
    public final TextView titleText;
    public final TextView viewCountText;
    public final TextView publishDateText;
    public final SimpleDraweeView smallImageView;

    protected CourseDetailBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText, TextView viewCountText, TextView publishDateText, SimpleDraweeView smallImageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.viewCountText = viewCountText;
        this.publishDateText = publishDateText;
        this.smallImageView = smallImageView;
    }
    public abstract void setCourseDetail(CourseDetail courseDetail);
}
