/*
 * Keeps nine views of an order-payment layout, four EditTexts, two LinearLayouts and three
 * TextViews, as public final references that a subclass supplies once through the constructor. No
 * model is held here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractOrderPayBinding extends ViewDataBinding {

    public final EditText edtExpress;
    public final EditText edtFreight;
    public final EditText edtPayRemark;
    public final EditText edtRemark;
    public final LinearLayout llExpress;
    public final LinearLayout llSellerRemark;
    public final TextView tvDiscountAmount;
    public final TextView tvPayMoney;
    public final TextView tvSellerRemark;

    /**
     * Each argument lands in the field of the same name, so the subclass's cast order decides
     * which view each field refers to; two EditTexts passed in swapped order would compile and
     * swap silently.
     */
    protected AbstractOrderPayBinding(DataBindingComponent bindingComponent, View view, int localFieldId, EditText edtExpress, EditText edtFreight, EditText edtPayRemark, EditText edtRemark, LinearLayout llExpress, LinearLayout llSellerRemark, TextView tvDiscountAmount, TextView tvPayMoney, TextView tvSellerRemark) {
        super(bindingComponent, view, localFieldId);
        this.edtExpress = edtExpress;
        this.edtFreight = edtFreight;
        this.edtPayRemark = edtPayRemark;
        this.edtRemark = edtRemark;
        this.llExpress = llExpress;
        this.llSellerRemark = llSellerRemark;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvPayMoney = tvPayMoney;
        this.tvSellerRemark = tvSellerRemark;
    }
}
