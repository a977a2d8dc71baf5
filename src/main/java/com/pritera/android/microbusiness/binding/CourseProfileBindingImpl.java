/*
 * Binds a CourseProfile to the course header. setCourse marks bit 1 and requests a rebind.
 * executeBindings copies the title, anchor and play count into text views and loads the head image
 * through SiBuBindingAdapter.showSquareImage. The included toolbar gets a fixed string resource
 * only on full invalidation, and it is invalidated, checked and executed with this binding. No
 * observable fields are registered.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseProfile;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class CourseProfileBindingImpl extends CourseProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include sits inside slot 1, the content layout, rather than the root, and
        // its binding is stored at slot 6 of 9.
        sIncludes.setIncludes(1, new String[]{"include_toolbar"}, new int[]{6}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The tab layout and view pager have ids but no expressions; they take slots 7 and 8.
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    // views
    private final ShopCartTitleBinding mToolbar;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final TextView playCountView;
    /**
     * Bit meanings: 1 is the course and 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CourseProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CourseProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (SimpleDraweeView) bindings[2], (TabLayout) bindings[7], (TextView) bindings[3], (ProductViewPager) bindings[8]);
        this.anchorView.setTag(null);
        this.headImageView.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.mToolbar = (ShopCartTitleBinding) bindings[6];
        setContainedBinding(this.mToolbar);

        this.playCountView = (TextView) bindings[5];
        this.playCountView.setTag(null);

        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCourse(CourseProfile course) {
        this.course = course;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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
        String valueOfTitle = null;
        String valueOfAnchor = null;
        String valueOfHeadImgUrl = null;
        String valueOfPlayCount = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CourseProfile valueOfCourse = this.course;

        // Mask 3 is 1|2. With a null course all four values stay null and are passed to the
        // adapters as null.
        if ((dirtyFlags & 3L) != 0) {
            if (valueOfCourse != null) {
                valueOfTitle = valueOfCourse.title;
                // The play count and anchor come from CourseProfile methods rather than fields, so
                // their formatting is decided there.
                valueOfPlayCount = valueOfCourse.playCount();
                valueOfHeadImgUrl = valueOfCourse.headImgUrl;
                valueOfAnchor = valueOfCourse.getAnchor();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.anchorView, valueOfAnchor);
            SiBuBindingAdapter.showSquareImage(this.headImageView, valueOfHeadImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playCountView, valueOfPlayCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, valueOfTitle);
        }

        // Only bit 2 is tested here, because the toolbar text does not depend on the course;
        // setting a new course leaves it untouched.
        if ((dirtyFlags & 2L) != 0) {
            this.mToolbar.setText(getRoot().getResources().getString(R.string.micro_business_course));
        }

        executeBindingsOn(this.mToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both masks, so one pass refreshes the header and the toolbar.
            this.mDirtyFlags = 2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the toolbar binding counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
