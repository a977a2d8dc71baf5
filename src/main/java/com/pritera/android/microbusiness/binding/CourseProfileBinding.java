/*
 * Declares the course-profile header's exposed views and the protected course field. A subclass
 * fills that field through setCourse and reads it when binding. The views are handed in by the
 * subclass and stored once.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.CourseProfile;
import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class CourseProfileBinding extends ViewDataBinding {
    // views
    public final TextView anchorView;
    public final SimpleDraweeView headImageView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ProductViewPager viewPager;
    protected CourseProfile course;

    /**
     * localFieldCount goes to ViewDataBinding; each view argument comes from the subclass's
     * binding array in the order listed.
     */
    protected CourseProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView anchorView
            , SimpleDraweeView headImageView
            , TabLayout tabLayout
            , TextView titleView
            , ProductViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.headImageView = headImageView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    public abstract void setCourse(CourseProfile course);
}
