/*
 * Concrete binding for the member list layout: slot 0 is the root, which contains the toolbar and
 * empty-member layouts in slots 1 and 2. The title setter and changes on the empty-member binding
 * set bits in a dirty mask. `executeBindings` copies the title into the toolbar when the title or
 * a full invalidation is pending, then runs both child bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class MemberListBinding extends IncludeToolbarBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar", "view_empty_member"}, new int[]{1, 2}, new int[]{R.layout.include_toolbar, R.layout.view_empty_member});
        // No views are located by id; all three slots come from the root and its includes.
        VIEWS_WITH_IDS = null;
    }

    /**
     * Dirty bits are 0x1 for an empty-member change, 0x2 for the title and 0x4 for full
     * invalidation.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    private final ShopCartTitleBinding includeToolbar;

    public MemberListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private MemberListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // `localFieldCount` 1 matches the single local field id 0 handled in `onFieldChange`.
        super(bindingComponent, view, 1
            , (ButtonImageWithTextBinding) bindings[2]
            );
        // Set before `invalidateAll`, which calls this child's `invalidateAll`.
        this.includeToolbar = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    private boolean onViewEmptyMemberChanged(ButtonImageWithTextBinding ViewEmptyMember, int fieldId) {
        // Field id 0 sets bit 0x1 and asks for a rebind; that bit feeds no check in
        // `executeBindings`, so such a pass only reruns the child bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewEmptyMemberChanged((ButtonImageWithTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNull = null;

        titleJavaLangObjectNull = title;
        // Mask 0x6 means the title or a full invalidation is pending. Example: a change on the
        // empty-member binding leaves 0x1, which fails this check, so the toolbar text is left as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeToolbar.setText(titleJavaLangObjectNull);
        }
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.viewEmptyMember);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        viewEmptyMember.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (viewEmptyMember.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
