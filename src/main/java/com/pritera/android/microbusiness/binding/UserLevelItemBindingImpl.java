/*
 * Renders a UserLevel into three views: the level name into levelNameText, needIntegrate as text
 * into the private TextView in slot 2, and ischeck as the check icon's visibility. setUserLevel
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * both bits under the lock and rewrites all three views when either is set. iconView is located by
 * id and never written here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.UserLevel;

public class UserLevelItemBindingImpl extends UserLevelItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    static {
        // The icon is mapped by id to slot 4, so its tag is left alone and it receives no bound
        // value.
        sViewsWithIds.put(R.id.iv_item_invite_partner, 4);
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;

    public UserLevelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 level name, 2 integrate text, 3 check icon, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserLevelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.levelNameText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so a full rebind writes all three views even with no
                // user level set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserLevel(UserLevel UserLevel) {
        this.userLevel = UserLevel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same property id 6 as the other setters in these bindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userLevel
        UserLevel userLevel = this.userLevel;
        // userLevel != null
        boolean userLevelJavaLangObjectNull = false;
        // "" + userLevel.needIntegrate
        java.lang.String userLevelJavaLangObjectNullNeedIntegrateJavaLangStringNullJavaLangString = null;
        // userLevel.ischeck
        boolean userLevelIscheck = false;
        // userLevel.levelName
        java.lang.String userLevelLevelName = null;
        // userLevel.ischeck ? View.VISIBLE : View.GONE
        int userLevelIscheckViewVISIBLEViewGONE = 0;
        // userLevel.needIntegrate
        int userLevelNeedIntegrate = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            userLevelJavaLangObjectNull = (userLevel) != (null);
            // With a null level, the name stays null, needIntegrate 0 and ischeck false.
            if (userLevelJavaLangObjectNull) {
                userLevelIscheck = userLevel.ischeck;
                userLevelLevelName = userLevel.levelName;
                userLevelNeedIntegrate = userLevel.needIntegrate;
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(userLevelIscheck) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // Concatenation with "" turns the int into text. Example: 500 becomes "500", and a
            // null level shows "0".
            userLevelJavaLangObjectNullNeedIntegrateJavaLangStringNullJavaLangString = "" + userLevelNeedIntegrate;
            // An unchecked level uses GONE, so the icon takes no space in the row.
            userLevelIscheckViewVISIBLEViewGONE = userLevelIscheck ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.levelNameText, userLevelLevelName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userLevelJavaLangObjectNullNeedIntegrateJavaLangStringNullJavaLangString);
            this.checkIcon.setVisibility(userLevelIscheckViewVISIBLEViewGONE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): userLevel
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
    flag mapping end*/
}
