/*
 * Binds a QR-code dialog layout with no variables to QrCodeDialogBindingBase. mapBindings walks
 * the view tree into 13 slots: the root at 0 and twelve views found by id at 1 to 12. The private
 * constructor casts each slot into its base field. invalidateAll sets the single dirty bit and
 * schedules a pass, and executeBindings clears it without binding anything; that bit is all that
 * hasPendingBindings reflects.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class QrCodeDialogBinding extends QrCodeDialogBindingBase  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // These indexes follow the layout's id order, not the base constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_qr_code_parent, 1);
        sViewsWithIds.put(R.id.ll_dialog_qr_code_parent, 2);
        sViewsWithIds.put(R.id.rg_dialog_qr_code_tab, 3);
        sViewsWithIds.put(R.id.album_upload, 4);
        sViewsWithIds.put(R.id.we_chat_public_number, 5);
        sViewsWithIds.put(R.id.web_links, 6);
        sViewsWithIds.put(R.id.ll_dialog_qrcode_setting, 7);
        sViewsWithIds.put(R.id.upload_qr_code_image, 8);
        sViewsWithIds.put(R.id.create_qr_code_input_layout, 9);
        sViewsWithIds.put(R.id.input, 10);
        sViewsWithIds.put(R.id.input_text, 11);
        sViewsWithIds.put(R.id.select_image, 12);
    }
    
    public QrCodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: one for the root and one for each of the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QrCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots are out of
        // sequence. For example, albumUploadButton takes slot 4 (album_upload), inputEdit takes
        // slot 10 (input) and qrCodeParentLayout takes slot 2 (ll_dialog_qr_code_parent). Check
        // each pairing when changing an index or a parameter. A wrong slot either throws
        // ClassCastException at runtime or, with the same view type, quietly binds the wrong view.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            );
        this.rootLayout  = (RelativeLayout) bindings[0];
        this.rootLayout .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Returns false because the local field count is 0, so no observable field can trigger a
     * rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
