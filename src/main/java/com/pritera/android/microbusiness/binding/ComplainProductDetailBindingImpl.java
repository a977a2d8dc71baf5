/*
 * Fills the complaint-detail layout from a ComplainProduct and a title. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings takes and clears those bits under
 * the lock, copies the record's fields into the text views, and shows the active-date row only
 * when activeType is 2. The included toolbar is a separate binding that receives the title and is
 * invalidated, checked and executed along with this one. No observable fields are registered, so
 * edits inside a ComplainProduct appear only after setComplainProduct is called again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;
import com.pritera.android.microbusiness.ui.me.ComplainProductDetailActivity;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public class ComplainProductDetailBindingImpl extends ComplainProductDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots; the root (slot 0) includes the toolbar layout, whose binding sits at
        // slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{11}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // sixPayVouchers has an id but no expressions and takes slot 12.
        sViewsWithIds.put(R.id.sixPayVouchers, 12);
    }

    // views
    private final ShopCartTitleBinding mToolbar;
    private final LinearLayout rootLayout;
    private final TextView codeView;
    private final TextView resultView;
    private final TextView dateView;
    private final TextView categoryView;
    private final TextView nameView;
    private final TextView questionView;
    private final TextView statusView;
    private final LinearLayout activeLayout;
    private final TextView activeDateView;
    /**
     * Bit meanings: 1 is the title, 4 the complaint record and 8 a full invalidation. Bits 16 and
     * 32 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ComplainProductDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ComplainProductDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots. Slot 6 is the content text view exposed as
        // contentView.
        super(bindingComponent, root, 0, (TextView) bindings[6], (SixPayVouchers2) bindings[12]);

        this.contentView.setTag(null);

        this.mToolbar = (ShopCartTitleBinding) bindings[11];
        setContainedBinding(this.mToolbar);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.codeView = (TextView) bindings[1];
        this.codeView.setTag(null);
        
        this.resultView = (TextView) bindings[10];
        this.resultView.setTag(null);
        
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        
        this.categoryView = (TextView) bindings[3];
        this.categoryView.setTag(null);
        
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        
        this.questionView = (TextView) bindings[5];
        this.questionView.setTag(null);
        
        this.statusView = (TextView) bindings[7];
        this.statusView.setTag(null);
        
        this.activeLayout = (LinearLayout) bindings[8];
        this.activeLayout.setTag(null);
        
        this.activeDateView = (TextView) bindings[9];
        this.activeDateView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setComplainProduct(ComplainProduct complainProduct) {
        this.complainProduct = complainProduct;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(ComplainProductDetailActivity complainProductDetailActivity) {
        // This stores the activity only; it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.activity = complainProductDetailActivity;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean viewBooleanOfActiveTypeIsCardOrMoney = false;
        String valueOfCode = null;
        String valueOfResult = null;
        String valueOfDate = null;
        String valueOfProductCategory = null;
        String valueOfProductName = null;
        String valueOfProductQuestion = null;
        String valueOfActiveStatus = null;
        String valueOfActiveDate = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String valueOfTitle = this.title;
        ComplainProduct valueOfComplainProduct = this.complainProduct;

        String valueOfAlertModContent = null;
        int valueOfCouponUseType = 0;

        // Mask 12 is 4|8: a new complaint record or a full invalidation.
        if ((dirtyFlags & 12L) != 0) {
            // With a null record every string stays null and activeType stays 0, so activeLayout
            // ends up GONE.
            if (valueOfComplainProduct != null) {
                valueOfCode = valueOfComplainProduct.code;
                valueOfAlertModContent = valueOfComplainProduct.content;
                valueOfResult = valueOfComplainProduct.activeResult;
                valueOfDate = valueOfComplainProduct.date;
                valueOfProductCategory = valueOfComplainProduct.productCategory;
                valueOfProductName = valueOfComplainProduct.productName;
                valueOfProductQuestion = valueOfComplainProduct.productQuestion;
                valueOfActiveStatus = valueOfComplainProduct.activeStatus;
                valueOfActiveDate = valueOfComplainProduct.activeDate;
                valueOfCouponUseType = valueOfComplainProduct.activeType;
            }

            boolean isActiveTypeIsCard = valueOfCouponUseType == 2;
            // Concatenation makes these three values non-null strings, with a null field rendered
            // as the text "null"; the other fields reach setText unchanged.
            valueOfCode = ("" + valueOfCode);
            valueOfResult = ("" + valueOfResult);
            valueOfActiveDate = ("" + valueOfActiveDate);

            // These bits go only into the local copy and are not tested again afterwards.
            if ((dirtyFlags & 12L) != 0) {
                if (isActiveTypeIsCard) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            viewBooleanOfActiveTypeIsCardOrMoney = isActiveTypeIsCard;
        }

        if ((dirtyFlags & 12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, valueOfAlertModContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, valueOfCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultView, valueOfResult);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, valueOfDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, valueOfProductCategory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, valueOfProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, valueOfProductQuestion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, valueOfActiveStatus);
            // For example, activeType 2 shows activeLayout, while 0, 1 or any other value hides it
            // with GONE.
            this.activeLayout.setVisibility(viewBooleanOfActiveTypeIsCardOrMoney ? View.VISIBLE : View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activeDateView, valueOfActiveDate);
        }

        // Mask 9 is 1|8: the title changed or everything was invalidated.
        if ((dirtyFlags & 9L) != 0) {
            this.mToolbar.setText(valueOfTitle);
        }

        executeBindingsOn(this.mToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both masks, 12 and 9, so a full refresh rewrites every text view
            // and the toolbar title.
            this.mDirtyFlags = 8L;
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
