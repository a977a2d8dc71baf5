/*
 * Keeps eleven views of an order-detail layout, three LinearLayouts and eight TextViews, that a
 * subclass maps from the inflated layout and hands over through the constructor. This class holds
 * no model and adds no binding logic.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractOrderDetailBinding extends ViewDataBinding {

    public final LinearLayout expressLayout;
    public final LinearLayout sellerRemarkLayout;
    public final LinearLayout rootLayout;
    public final TextView discountAmountText;
    public final TextView expressText;
    public final TextView freightText;
    public final TextView payMoneyText;
    public final TextView payRemarkText;
    public final TextView remarkText;
    public final TextView sellerRemarkText;
    public final TextView totalMoneyText;

    /**
     * Parameters keep short prefixed names while the fields use spelled-out ones, for example
     * tvTotalMoney is stored in totalMoneyText and llSellerRemark in sellerRemarkLayout. A
     * subclass must pass the views in this parameter order, since two TextViews passed in swapped
     * positions would compile and swap silently.
     */
    protected AbstractOrderDetailBinding(DataBindingComponent bindingComponent, View view, int localFieldId, LinearLayout llExpress, LinearLayout llSellerRemark, LinearLayout rootLayout, TextView tvDiscountAmount, TextView tvExpress, TextView tvFreight, TextView tvPayMoney, TextView tvPayRemark, TextView tvRemark, TextView tvSellerRemark, TextView tvTotalMoney) {
        super(bindingComponent, view, localFieldId);
        this.expressLayout = llExpress;
        this.sellerRemarkLayout = llSellerRemark;
        this.rootLayout = rootLayout;
        this.discountAmountText = tvDiscountAmount;
        this.expressText = tvExpress;
        this.freightText = tvFreight;
        this.payMoneyText = tvPayMoney;
        this.payRemarkText = tvPayRemark;
        this.remarkText = tvRemark;
        this.sellerRemarkText = tvSellerRemark;
        this.totalMoneyText = tvTotalMoney;
    }
}
