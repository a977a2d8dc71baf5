/*
 * Draws one month cell, with a label for the month and a background that marks whether it is the
 * selected month. setMonth sets bit 0, setSelectedMonth bit 1 and invalidateAll bit 2.
 * executeBindings swaps out the flags under the lock and recolors the background when any of these
 * bits is set. It rewrites the label only when the month changed or a full rebind was requested.
 * Month 0 is shown as a fixed text instead of a number.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class MonthSelectBinding extends AbstractMonthSelectBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private final FrameLayout rootLayout;
    
    private final TextView labelText;
    
    // Bit 0: month changed, bit 1: selected month changed, bit 2: full rebind
    private long mDirtyFlags = -1L;
    
    public MonthSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, both found by binding tag: 0 is the FrameLayout root and 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private MonthSelectBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int month = this.month;
        int selectedMonth = this.selectedMonth;
        boolean monthEq0 = false;
        boolean selectedMonth_month = false;
        int selectedMonthMonthAndroidColorWhiteIntAndroidColorItemTitleBg = 0;
        
        if ((dirtyFlags & 0x7) != 0) {
            
            // The checks write marker bits into the local copy only: 0x40 for month 0 and 0x20
            // otherwise, then 0x10 when the selected month equals the month and 0x8 otherwise. The
            // 0x20 bit decides whether a numeric label is built.
            monthEq0 = (month) == (0);
            if ((dirtyFlags & 0x7) != 0) {
                if (monthEq0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            
            selectedMonth_month = (selectedMonth) == (month);
            if ((dirtyFlags & 0x7) != 0) {
                if (selectedMonth_month) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            
            // Equal values give white and anything else gives item_title_bg; for example, month 5
            // with selected 5 is white, while month 5 with selected 3 is item_title_bg. The color
            // is resolved through the root layout's resources.
            selectedMonthMonthAndroidColorWhiteIntAndroidColorItemTitleBg = getColorFromResource(rootLayout, selectedMonth_month ? R.color.white : R.color.item_title_bg);
        }
        
        String monthLabel = null;
        if ((dirtyFlags & 0x20) != 0) {
            
            // Month 7 becomes 7 followed by a space and the month suffix; any int is accepted, so
            // 13 prints as 13.
            monthLabel = (month) + (" 月");
        }
        
        String monthJavaLangObjectNullC = null;
        if ((dirtyFlags & 0x5) != 0) {
            
            
            // For month 0 no numeric label was built, so the fixed text replaces the null; for any
            // other month the numeric label is used.
            monthJavaLangObjectNullC = monthLabel;if (monthEq0){
                monthJavaLangObjectNullC = "全部";
            }

        }
        if ((dirtyFlags & 0x7) != 0) {
            
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(selectedMonthMonthAndroidColorWhiteIntAndroidColorItemTitleBg));
        }
        // The 0x5 mask means the month changed or a full rebind was requested; a change to
        // selectedMonth alone (0x2) leaves the label as it was.
        if ((dirtyFlags & 0x5) != 0) {
            
            TextViewBindingAdapter.setText(this.labelText, monthJavaLangObjectNullC);
        }
    }
    
    @Override
    public void setMonth(int month) {
        this.month = month;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }
    
    @Override
    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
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
