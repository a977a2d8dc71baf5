/*
 * Holds the views of an order-commit screen as public final fields, plus a protected Order that a
 * subclass reads when it refreshes those views. The subclass maps the layout into an array, casts
 * each slot and passes the views to the constructor, which stores each one once; the fields never
 * change afterwards.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;

public abstract class AbstractOrderCommitBinding extends ViewDataBinding {

    public final EditText edtExpress;
    public final EditText edtFreight;
    public final LinearLayout llExpress;
    public final Button order_commit_button;
    public final TextView tvExpress;
    public final TextView tvSellerRemark;
    public final LinearLayout order_idlayout;
    public final EditText edtSellerRemark;
    public final TextView tvTotalPrice;
    /**
     * Read by a subclass during its binding pass; a null order leaves the text fields without
     * order data.
     */
    protected Order order;


    /**
     * Each argument is stored in the field of the same name, so the subclass's cast order decides
     * which view each field refers to.
     */
    protected AbstractOrderCommitBinding(DataBindingComponent bindingComponent, View view, int localFieldId, EditText edtExpress, EditText edtFreight, LinearLayout llExpress, Button order_commit_button, TextView tvExpress, TextView tvSellerRemark, LinearLayout order_idlayout, EditText edtSellerRemark, TextView tvTotalPrice) {
        super(bindingComponent, view, localFieldId);
        this.edtExpress = edtExpress;
        this.edtFreight = edtFreight;
        this.llExpress = llExpress;
        this.order_commit_button = order_commit_button;
        this.tvExpress = tvExpress;
        this.tvSellerRemark = tvSellerRemark;
        this.order_idlayout = order_idlayout;
        this.edtSellerRemark = edtSellerRemark;
        this.tvTotalPrice = tvTotalPrice;
    }
}
