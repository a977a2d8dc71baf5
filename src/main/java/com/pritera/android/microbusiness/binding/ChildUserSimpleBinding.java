/*
 * Shows a ChildUser in a compact row: executeBindings loads its head URL as a round avatar, puts
 * the nickname into nameText2 and the level name into nameText. setChildUser adds dirty bit 0x1
 * and invalidateAll sets bit 0x2, each requesting a rebind, and the view writes happen only when
 * one of those bits is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.member.ChildUser;

public class ChildUserSimpleBinding extends BaseChildUserSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The top line has an id but no binding tag, so it is placed by id at slot 4.
        sViewsWithIds.put(R.id.topLine, 4);
    }
    private final LinearLayout rootLayout;
    private final TextView nameText2;

    public ChildUserSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 avatar, 2 nameText2, 3 nameText, 4 top line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChildUserSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText2 = (TextView) bindings[2];
        this.nameText2.setTag(null);
        // Only views located by tag are cleared here; the top line at slot 4 is not touched.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public void setChildUser(ChildUser childUser) {
        this.childUser = childUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChildUser childUser = this.childUser;
        long childUserDirty = dirtyFlags & 0x3L;
        String childUserHead = null;
        String childUserNickName;
        String childUserLevelName;

        // One test covers both cases that leave the fields empty: no pending bit, or a null
        // ChildUser; either way all three values stay null.
        if (childUserDirty != 0L && childUser != null) {
            childUserHead = childUser.head;
            childUserNickName = childUser.nickName;
            childUserLevelName = childUser.levelName;
        } else {
            childUserLevelName = null;
            childUserNickName = null;
        }
        // With a null ChildUser this still runs, so the avatar gets a null URL and both texts are
        // set to null.
        if (childUserDirty != 0L) {
            SiBuBindingAdapter.showCircleViewUrl(this.avatarImage, childUserHead);
            TextViewBindingAdapter.setText(this.nameText2, childUserNickName);
            // nameText, the base-class view at slot 3, shows the level name, not the nickname.
            TextViewBindingAdapter.setText(this.nameText, childUserLevelName);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
