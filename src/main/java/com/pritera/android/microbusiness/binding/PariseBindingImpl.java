/*
 * Shows a Parise entry's user name in a TextView and passes its user image to
 * SiBuBindingAdapter.showSquareImage, under a RelativeLayout root. setParise records the object,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the instance lock and rewrites both views when either bit was
 * set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.message.Parise;

public class PariseBindingImpl extends PariseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public PariseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, avatar at 1 and name at 2, all found by layout tags since no ids
        // are mapped. The private constructor passes them to the superclass in name-then-avatar
        // order, so the indices there must stay 2 then 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PariseBindingImpl(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (SimpleDraweeView) bindings[1]
        );
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setParise(Parise parise) {
        this.parise = parise;
        synchronized (this) {
            // OR keeps any pending 0x2; a setParise right after construction leaves 0x3.
            dirtyFlags |= 0x1L;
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
            // Clearing the shared word inside the lock means a setParise during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Parise parise = this.parise;
        java.lang.String pariseUserName = null;
        java.lang.String pariseUserImg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry sends null text and a null image URL on to the views.
                if (parise != null) {
                    // read parise.userName
                    pariseUserName = parise.userName;
                    // read parise.userImg
                    pariseUserImg = parise.userImg;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, pariseUserName);
            SiBuBindingAdapter.showSquareImage(this.avatarView, pariseUserImg);
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 0x2 alone still passes the 0x3 test, so the next
            // pass rewrites both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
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
