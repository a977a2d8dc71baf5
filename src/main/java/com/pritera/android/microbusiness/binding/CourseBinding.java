/*
 * Declares the views and the course-profile variable of the course layout binding. A subclass
 * supplies the views found in the inflated layout and implements setCourseProfile to copy the
 * profile's fields onto them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.CourseProfile;
import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class CourseBinding extends ViewDataBinding {
    public final TextView anchorText;
    public final SimpleDraweeView coverImage;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ProductViewPager viewPager;
    // variables
    protected CourseProfile courseProfile;

    /**
     * Stores the views that were already located. localFieldCount is passed straight to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected CourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView anchorText
            , SimpleDraweeView coverImage, TabLayout tabLayout, TextView titleText, ProductViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.anchorText = anchorText;
        this.coverImage = coverImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the profile and schedules a rebind instead of writing to the views
     * at once.
     */
    public abstract void setCourseProfile(CourseProfile courseProfile);
}
