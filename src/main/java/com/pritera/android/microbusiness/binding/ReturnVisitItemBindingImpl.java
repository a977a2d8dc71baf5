/*
 * Fills one return-visit row from a ReturnVisit: a date, the revisit address and a content text,
 * chosen by the record's type. setReturnVisit stores the record and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and reads
 * the record's fields. It picks the date and content by whether type is 0, then writes the three
 * TextViews. The edit, delete, image and image-layout views are located and passed to the base
 * class but get no data here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;

public class ReturnVisitItemBindingImpl extends ReturnVisitItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found only by id take indexes 4 to 9. The root at 0 and the three TextViews at 1
        // to 3 are found by binding tag, making the ten slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.image2, 6);
        sViewsWithIds.put(R.id.image3, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.delete, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    // Stale state flags for tracking dirty bindings. If any bits are set, a binding may be stale.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReturnVisitItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReturnVisitItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order decides which base-class parameter each view fills: index 9, the
        // delete view, comes first and index 1 comes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (com.pritera.android.microbusiness.view.SquareImageView) bindings[5]
                , (com.pritera.android.microbusiness.view.SquareImageView) bindings[6]
                , (com.pritera.android.microbusiness.view.SquareImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The field names run one behind their indexes: mboundView1 holds index 2, which shows the
        // date, and mboundView2 holds index 3, which shows the address.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        // contentText is held by the base class; like the other tag-located TextViews, it loses
        // its binding tag here.
        this.contentText.setTag(null);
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
        }
        return false;
    }

    @Override
    public void setReturnVisit(@Nullable ReturnVisit returnVisit) {
        this.returnVisit = returnVisit;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setReturnVisit that races with binding set bit 0x1
            // again for a later pass.
            mDirtyFlags = 0;
        }
        ReturnVisit returnVisit = this.returnVisit;
        java.lang.String returnVisitRevisitAdd = null;
        java.lang.String returnVisitRemark = null;
        java.lang.String contentTextValue = null;
        java.lang.String returnVisitRevisitDt = null;
        java.lang.String returnVisitSubscribeDt = null;
        java.lang.String returnVisitResult = null;
        // These defaults also stand for a null record: type 0 and null strings.
        int returnVisitType = 0;
        boolean returnVisitTypeEq0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record, type stays 0, so the type-0 branch is taken and all three
                // TextViews receive null and are emptied.
                if (returnVisit != null) {
                    // read returnVisit.revisitAdd
                    returnVisitRevisitAdd = returnVisit.revisitAdd;
                    // read returnVisit.remark
                    returnVisitRemark = returnVisit.remark;
                    // read returnVisit.revisitDt
                    returnVisitRevisitDt = returnVisit.revisitDt;
                    // read returnVisit.subscribeDt
                    returnVisitSubscribeDt = returnVisit.subscribeDt;
                    // read returnVisit.result
                    returnVisitResult = returnVisit.result;
                    // read returnVisit.type
                    returnVisitType = returnVisit.type;
                }


                // read (returnVisit.type) == (0)
                returnVisitTypeEq0 = (returnVisitType) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(returnVisitTypeEq0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // type 0 shows result and revisitDt, any other type shows remark and subscribeDt
                contentTextValue = returnVisitTypeEq0 ? returnVisitResult : returnVisitRemark;
                // returnVisitRevisitDt is reused to hold the chosen date. For type 0 it keeps
                // revisitDt; for type 1 it is overwritten with subscribeDt, while the content
                // becomes remark.
                returnVisitRevisitDt = returnVisitTypeEq0 ? returnVisitRevisitDt : returnVisitSubscribeDt;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 gets the chosen date and mboundView2 gets the revisit address, whatever
            // the type.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, returnVisitRevisitDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, returnVisitRevisitAdd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentTextValue);
        }
    }
}
