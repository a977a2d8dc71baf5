/*
 * Binds a course-detail row: it shows the praise count from a CourseDetail and routes clicks on
 * the like layout to a caller-supplied click handler. The setters mark 0x1 (click handler) or 0x2
 * (course detail) and request a rebind. executeBindings takes those bits, builds the listener and
 * text, and touches only views whose input changed. invalidateAll uses 0x4, which lies in both
 * masks 0x5 and 0x6.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;

public class CourseDetailBinding extends AbstractCourseDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Three views are found by resource id and placed at slots 3, 4 and 5 of the mapBindings
     * array; the others come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commentsEdt, 3);
        sViewsWithIds.put(R.id.messageLayout, 4);
        sViewsWithIds.put(R.id.message, 5);

    }

    /**
     * One forwarding listener reused across rebinds; it is created when the first non-null click
     * handler is bound.
     */
    private ForwardingClickListener likeClickHandler;

    private final LinearLayout rootLayout;

    private final LinearLayout likeLayout;

    private long mDirtyFlags = -1L;

    public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the comments view, 5 the message, 4 the message layout and 2 the praise count;
        // slots 0 and 1 are kept here. Tags are cleared only on the views located by binding tag,
        // not on those found by id.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        likeLayout = (LinearLayout) bindings[1];
        likeLayout.setTag(null);
        this.praiseCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.pritera.android.microbusiness.data.model.message.CourseDetail courseDetail = this.courseDetail;
        long clickHandlerDirty = dirtyFlags & 0x5L;
        java.lang.String courseDetailPraiseCountPrais = null;
        ForwardingClickListener likeLayoutAndroidViewViewOnClickListenerClickHandler;


        // A null handler, or an unchanged one, leaves the local listener null. The view is written
        // only when a bit in 0x5 is set, so in the unchanged case the existing listener stays.
        if (clickHandlerDirty != 0 && clickHandler != null) {
            if (likeClickHandler == null) {
                likeClickHandler = new ForwardingClickListener();
            }
            // attach swaps the listener's target and returns the same instance, so the like layout
            // keeps this one object while a handler is set.
            likeLayoutAndroidViewViewOnClickListenerClickHandler = likeClickHandler.attach(clickHandler);
        } else {
            likeLayoutAndroidViewViewOnClickListenerClickHandler = null;
        }
        long courseDetailDirty = dirtyFlags & 0x6L;
        if (courseDetailDirty != 0) {
            // read courseDetail.praiseCount
            courseDetailPraiseCountPrais = "" + (courseDetail != null ? courseDetail.praiseCount : 0L);
        }
        if (clickHandlerDirty != 0) {

            // Passing null removes the like layout's listener when the handler is null.
            this.likeLayout.setOnClickListener(likeLayoutAndroidViewViewOnClickListenerClickHandler);
        }
        if (courseDetailDirty != 0) {

            TextViewBindingAdapter.setText(this.praiseCountView, courseDetailPraiseCountPrais);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within both masks, so the next pass rewrites both the listener and the
            // count.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reusable listener that forwards each click to the handler last attached; attach returns null
     * for a null handler so the caller sets no listener.
     */
    public static class ForwardingClickListener implements View.OnClickListener {

        private View.OnClickListener value;

        public ForwardingClickListener attach(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Relies on attach having stored a non-null handler; executeBindings installs this
            // listener only in that case.
            value.onClick(view);
        }
    }
}
