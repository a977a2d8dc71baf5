/*
 * Fills a member's warehouse-capacity card from one MemberWarehouseCapacity: nickname, sex, level,
 * phone, three capacity figures and a head image. setMemberWarehouseCapacity stores the model,
 * marks 0x1 and requests a rebind. Whenever 0x1 or the invalidate bit 0x2 is set, executeBindings
 * reads every field in one pass and writes all eight views together. The weight label and circle
 * view found by id are handed to the superclass and not written here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.MemberWarehouseCapacity;
import com.pritera.android.microbusiness.view.GrandientCircleView;

public class MemberCapacityBinding extends WarehouseCapacityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The circle view and weight label are found by resource id at slots 9 and 10; the root and
     * the eight bound views come from binding tags at slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grandientCircleView, 9);
        sViewsWithIds.put(R.id.KgWeightNum, 10);

    }

    private final FrameLayout rootView;

    private final TextView nickNameView;

    private final TextView sexView;

    private final TextView levelNameView;

    private final TextView phoneView;

    private final TextView capacityView;

    private final TextView usableCapacityView;

    private final TextView notAvailableCapacityView;

    private final SimpleDraweeView headImageView;

    /**
     * Pending-update bits: 0x1 model set, 0x2 invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MemberCapacityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MemberCapacityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 and 9 go to the superclass, and their tags are left in place, unlike those of
        // the views kept here.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (GrandientCircleView) bindings[9]
        );
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        nickNameView = (TextView) bindings[1];
        nickNameView.setTag(null);
        sexView = (TextView) bindings[2];
        sexView.setTag(null);
        levelNameView = (TextView) bindings[3];
        levelNameView.setTag(null);
        phoneView = (TextView) bindings[4];
        phoneView.setTag(null);
        capacityView = (TextView) bindings[5];
        capacityView.setTag(null);
        usableCapacityView = (TextView) bindings[6];
        usableCapacityView.setTag(null);
        notAvailableCapacityView = (TextView) bindings[7];
        notAvailableCapacityView.setTag(null);
        headImageView = (SimpleDraweeView) bindings[8];
        headImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMemberWarehouseCapacity(MemberWarehouseCapacity memberWarehouseCapacity) {
        // memberWarehouseCapacity is inherited from WarehouseCapacityBinding. It is written
        // outside the lock; only the dirty-bit update is synchronized.
        this.memberWarehouseCapacity = memberWarehouseCapacity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and zero the bits under the setter's lock, so a model set after this is bound on
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.cloudwarehouse.MemberWarehouseCapacity memberWarehouseCapacity = this.memberWarehouseCapacity;


        // Defaults for a null model: the text values stay null and the three counts stay 0, so the
        // card clears its text and shows formatted zeros for the capacities.
        int notAvailableCapacityValue = 0;
        java.lang.String sex = null;
        java.lang.String notAvailableCapacityViewJavaLangObjectNotAvailableCapacity = null;
        java.lang.String headImg = null;
        java.lang.String nickName = null;
        int usableCapacityValue = 0;
        int capacityValue = 0;
        java.lang.String usableCapacityViewJavaLangObjectUsableCapacity = null;
        java.lang.String levelName = null;
        java.lang.String phone = null;
        java.lang.String capacityViewJavaLangObjectCapacity = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (memberWarehouseCapacity != null) {
                // read memberWarehouseCapacity.notAvailableCapacity
                notAvailableCapacityValue = memberWarehouseCapacity.notAvailableCapacity;
                // read memberWarehouseCapacity.sex
                sex = memberWarehouseCapacity.getSex();
                // read memberWarehouseCapacity.headImg
                headImg = memberWarehouseCapacity.headImg;
                // read memberWarehouseCapacity.nickName
                nickName = memberWarehouseCapacity.nickName;
                // read memberWarehouseCapacity.usableCapacity
                usableCapacityValue = memberWarehouseCapacity.usableCapacity;
                // read memberWarehouseCapacity.capacity
                capacityValue = memberWarehouseCapacity.capacity;
                // read memberWarehouseCapacity.levelName
                levelName = memberWarehouseCapacity.levelName;
                // read memberWarehouseCapacity.phone
                phone = memberWarehouseCapacity.phone;
            }


            // Each count is formatted through string resource R.string.s with the integer as its
            // only format argument, resolved from that view's resources. This also runs for a null
            // model, formatting 0.
            notAvailableCapacityViewJavaLangObjectNotAvailableCapacity = notAvailableCapacityView.getResources().getString(R.string.s, notAvailableCapacityValue);
            usableCapacityViewJavaLangObjectUsableCapacity = usableCapacityView.getResources().getString(R.string.s, usableCapacityValue);
            capacityViewJavaLangObjectCapacity = capacityView.getResources().getString(R.string.s, capacityValue);
        }
        // Same mask as the block above, so views are written only in passes where their values
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nickNameView, nickName);
            TextViewBindingAdapter.setText(this.sexView, sex);
            TextViewBindingAdapter.setText(this.levelNameView, levelName);
            TextViewBindingAdapter.setText(this.phoneView, phone);
            TextViewBindingAdapter.setText(this.capacityView, capacityViewJavaLangObjectCapacity);
            TextViewBindingAdapter.setText(this.usableCapacityView, usableCapacityViewJavaLangObjectUsableCapacity);
            TextViewBindingAdapter.setText(this.notAvailableCapacityView, notAvailableCapacityViewJavaLangObjectNotAvailableCapacity);
            // headImg, possibly null, is handed with the image view to
            // SiBuBindingAdapter.showCircleViewUrl.
            SiBuBindingAdapter.showCircleViewUrl(this.headImageView, headImg);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within mask 0x3, forcing a full rewrite on the next pass.
            mDirtyFlags = 0x2L;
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
}
