/*
 * Base for a course-detail binding. It keeps four views handed over by a subclass constructor,
 * plus the click handler and CourseDetail model that subclass setters store before a rebind reads
 * them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.message.CourseDetail;

public abstract class AbstractCourseDetailBinding extends ViewDataBinding {

    public final TextView commentsEdit;

    public final TextView messageView;

    public final LinearLayout messageLayout;

    public final TextView praiseCountView;

    /**
     * Subclasses store the value from setClickHandler here and read it back when bindings run.
     */
    protected View.OnClickListener clickHandler;

    protected CourseDetail courseDetail;

    protected AbstractCourseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView commentsEdit, TextView messageView, LinearLayout messageLayout, TextView praiseCountView) {
        super(bindingComponent, root, localFieldCount);
        this.commentsEdit = commentsEdit;
        this.messageView = messageView;
        this.messageLayout = messageLayout;
        this.praiseCountView = praiseCountView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setCourseDetail(CourseDetail courseDetail);

}
