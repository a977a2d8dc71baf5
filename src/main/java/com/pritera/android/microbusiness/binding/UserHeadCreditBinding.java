/*
 * Binds a User's avatar URL and credit into a header. The constructor maps five view slots and
 * requests a full bind. executeBindings clears the mask and, when bit 0x1 or the invalidation bit
 * 0x2 is set, writes the credit as text and passes the head URL to the app's circular image
 * adapter.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;

public class UserHeadCreditBinding extends UserBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 3 and 4, the earned-credit and level views, are found by id and handed to the base
     * class; neither is written here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.earn_credit, 3);
        viewsWithIds.put(R.id.tvLevelDetail, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView creditText;
    /**
     * Bitmask: 0x1 user changed, 0x2 full invalidation; starts all-dirty at -1.
     */
    private long dirtyFlags = -1L;

    public UserHeadCreditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    /**
     * Slot 1 is the avatar and slot 2 the credit text; the base constructor expects earned credit,
     * level and avatar in that order.
     */
    private UserHeadCreditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creditText = (android.widget.TextView) bindings[2];
        this.creditText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock before reading the user.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userHead = null;
        java.lang.String javaLangStringUserCredit = null;
        int userCredit = 0;
        User user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves the head URL null and credit at 0.
                if (user != null) {
                    // read user.head
                    userHead = user.head;
                    // read user.credit
                    userCredit = user.credit;
                }


                // read "" + user.credit
                javaLangStringUserCredit = "" + userCredit;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditText, javaLangStringUserCredit);
            SiBuBindingAdapter.showCircleViewUrl(this.avatar, userHead);
        }
    }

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
