/*
 * Binds a CourseProfile to the course screen. setCourseProfile stores the profile, marks it dirty
 * and requests a rebind; executeBindings later copies the title, play count, anchor and cover
 * image URL onto the views. Dirty state is a bit set guarded by synchronized blocks: bit 0x1 means
 * the profile changed and 0x2 means everything was invalidated, and either bit refreshes all four
 * views. The tab layout and view pager are only located here and are never written.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseProfile;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class CourseBindingImpl extends CourseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and placed in slots 5 and 6 of the
     * seven-slot array; slots 0 to 4 are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    // views
    private final LinearLayout rootLayout;

    private final TextView playCountText;

    /**
     * Starts with every bit set, so the first executeBindings passes every mask test even before
     * any setter runs.
     */
    private long dirtyFlags = -1L;

    public CourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                , (TabLayout) bindings[5]
                , (TextView) bindings[2]
                , (ProductViewPager) bindings[6]
        );
        // Each tag is cleared once mapBindings has used it to place the view.
        this.anchorText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playCountText = (TextView) bindings[4];
        this.playCountText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // ever calls for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setCourseProfile(CourseProfile courseProfile) {
        this.courseProfile = courseProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter called during binding
        // sets a fresh bit for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseProfile courseProfileVar = this.courseProfile;
        String courseProfileTitleVar = null;
        String courseProfileGetAnchorVar = null;
        String courseProfileHeadImgUrlVar = null;

        String courseProfilePlayCountStringVar = null;

        // Example: after setCourseProfile only 0x1 is set, and 0x1 & 0x3 is nonzero, so the fields
        // are read. A null profile leaves all four values null, which clears the texts and passes
        // a null URL to the image adapter.
        if ((dirtyFlags & 0x3L) != 0) {


            if (courseProfileVar != null) {
                // read courseProfile.title
                courseProfileTitleVar = courseProfileVar.title;
                // read courseProfile.playCount()
                courseProfilePlayCountStringVar = courseProfileVar.playCount();
                // read courseProfile.headImgUrl
                courseProfileHeadImgUrlVar = courseProfileVar.headImgUrl;
                // read courseProfile.getAnchor()
                courseProfileGetAnchorVar = courseProfileVar.getAnchor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.anchorText, courseProfileGetAnchorVar);
            SiBuBindingAdapter.showSquareImage(this.coverImage, courseProfileHeadImgUrlVar);
            TextViewBindingAdapter.setText(this.playCountText, courseProfilePlayCountStringVar);
            TextViewBindingAdapter.setText(this.titleText, courseProfileTitleVar);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone already selects every view update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
