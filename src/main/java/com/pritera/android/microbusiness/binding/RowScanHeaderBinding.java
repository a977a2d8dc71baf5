/*
 * Shows a scan header row from a ScanBean.RowScanHeader: its name in one text, and in another text
 * the string form of its mBagNum, or an empty string when there is no bag number. setRowScanHeader
 * and invalidateAll each set a dirty bit and schedule a rebind. executeBindings takes and clears
 * the flags under the lock. It then uses the local extra bits 0x4 and 0x8 to decide whether to
 * call toString on the bag number.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.ScanBean;

public class RowScanHeaderBinding extends ScanHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the button is id-mapped, to slot 3. The name and count texts in slots 1 and 2 are
        // found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectBoxBagNumBtn, 3);
    }
    // views
    private final LinearLayout mRootLayout;
    private final TextView mNameText;
    private final TextView mCountText;
    // bit 0x1: row header changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public RowScanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowScanHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the button goes to ScanHeaderBinding. The root and the two texts stay private to
        // this class.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Each lookup tag is cleared once its view is held.
        this.mRootLayout.setTag(null);
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mCountText = (TextView) bindings[2];
        this.mCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x2. The 0x3 mask still treats this as a full pass.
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
    public void setRowScanHeader(ScanBean.RowScanHeader RowScanHeader) {
        // Sets the field first, then the flag, then notifies listeners of field id 6, then
        // requests the rebind. The views change only when executeBindings runs.
        this.mRowScanHeader = RowScanHeader;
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
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one header reference.
        com.pritera.android.microbusiness.data.model.ScanBean.RowScanHeader rowScanHeader = this.mRowScanHeader;
        java.lang.String rowScanHeaderName = null;
        java.lang.String attrRowScanHeaderMBagNumString = null;
        com.pritera.android.microbusiness.data.model.BoxBagNum rowScanHeaderMBagNum = null;
        java.lang.Boolean javaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null header leaves both the name and the bag number null, so the name text is null
            // and the count text becomes empty.
            if (rowScanHeader != null) {
                // read rowScanHeader.name
                rowScanHeaderName = rowScanHeader.name;
                // read rowScanHeader.mBagNum
                rowScanHeaderMBagNum = rowScanHeader.mBagNum;
            }


            // read rowScanHeader.mBagNum != null
            javaLangBooleanFalse = (rowScanHeaderMBagNum) != (null);
            // Bits 0x8 and 0x4 are set only in the local copy, never in mDirtyFlags. They record
            // which branch of the null test was taken.
            if ((dirtyFlags & 0x3L) != 0) {
                if (javaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // toString is called only when a bag number is present. For example, a null mBagNum sets
        // 0x4, skips this block, and the count text becomes the empty string.
        if ((dirtyFlags & 0x8L) != 0) {

                if (rowScanHeaderMBagNum != null) {
                    // read rowScanHeader.mBagNum.toString()
                    attrRowScanHeaderMBagNumString = rowScanHeaderMBagNum.toString();
                }
        }

        // Uses the toString result when a bag number exists and the empty string otherwise, so the
        // count text is never null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read rowScanHeader.mBagNum != null ? rowScanHeader.mBagNum.toString() : ""
                attrRowScanHeaderMBagNumString = ((javaLangBooleanFalse) ? (attrRowScanHeaderMBagNumString) : (""));
        }
        // Both texts are written on every full pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, rowScanHeaderName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, attrRowScanHeaderMBagNumString);
        }
    }
}
