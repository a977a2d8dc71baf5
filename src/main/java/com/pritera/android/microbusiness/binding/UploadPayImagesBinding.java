/*
 * Declares the binding for the screen that uploads payment screenshots. It exposes the amount
 * layout, image list, remark input, tip and total texts and the submit button as final fields set
 * once by the constructor, and holds the activity that the subclass wires to the submit button's
 * clicks.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.order.UploadPayImagesActivity;

public abstract class UploadPayImagesBinding extends ViewDataBinding {

    // views
    public final LinearLayout layoutPaysMoney;
    public final RecyclerView rvPayImages;
    public final EditText etRemark;
    public final TextView tvTip;
    public final TextView tvTotalPrice;
    public final TextView tvTotalMoney;
    public final Button btnSubmit;

    // variables
    protected UploadPayImagesActivity mActivity;

    protected UploadPayImagesBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout layoutPaysMoney
        , RecyclerView rvPayImages
        , EditText etRemark
        , TextView tvTip
        , TextView tvTotalPrice
        , TextView tvTotalMoney
        , Button btnSubmit
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutPaysMoney = layoutPaysMoney;
        this.rvPayImages = rvPayImages;
        this.etRemark = etRemark;
        this.tvTip = tvTip;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalMoney = tvTotalMoney;
        this.btnSubmit = btnSubmit;
    }
    /**
     * The implementation stores the activity and requests a rebind, which installs or clears the
     * submit click listener.
     */
    public abstract void setActivity(UploadPayImagesActivity Activity);
}
