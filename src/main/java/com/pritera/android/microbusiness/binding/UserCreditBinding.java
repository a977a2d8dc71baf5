/*
 * Binds a User's credit and upgrade-level text into two text views. The constructor maps four view
 * slots and requests a full bind. setUser stores the user, sets bit 0x1 under the lock and
 * requests a rebind. executeBindings clears the mask and, when 0x1 or the invalidation bit 0x2 is
 * set, turns the integer credit into a string and writes both texts.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;

public class UserCreditBinding extends AbstractUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The earned-credit view (slot 3) is found by id and passed to the base class, but
     * executeBindings never writes to it.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.earn_credit, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView creditText;
    /**
     * Bitmask: 0x1 user changed, 0x2 full invalidation; starts all-dirty at -1.
     */
    private long dirtyFlags = -1L;

    public UserCreditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    /**
     * Slot 1 is the credit text kept here, and slot 2 goes to the base class, whose subtitleText
     * receives the level text.
     */
    private UserCreditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creditText = (android.widget.TextView) bindings[1];
        this.creditText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock so changes made during the
        // pass are not dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int userCredit = 0;
        java.lang.String javaLangStringUserCredit = null;
        java.lang.String userUpgradeLevelText = null;
        User user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves credit at 0 and the level text null.
                if (user != null) {
                    // read user.credit
                    userCredit = user.credit;
                    // read user.upgradeLevelText
                    userUpgradeLevelText = user.upgradeLevelText;
                }


                // read "" + user.credit
                javaLangStringUserCredit = "" + userCredit;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditText, javaLangStringUserCredit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userUpgradeLevelText);
        }
    }

    /**
     * Replaces the mask with 0x2 so the next pass rewrites both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
