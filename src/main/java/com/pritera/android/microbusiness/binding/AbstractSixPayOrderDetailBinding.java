/*
 * Declares nineteen views of an order-detail payment layout together with the Order they display.
 * The views mix EditTexts, LinearLayout and RelativeLayout containers, a commit button and a
 * SixPayVouchers2 widget. Setting the order is left to a subclass through the abstract setOrder.
 * The constructor only stores the views it is handed, in a fixed parameter order.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public abstract class AbstractSixPayOrderDetailBinding extends ViewDataBinding {

    public final EditText expressEdt;
    public final EditText freightEdt;
    public final RelativeLayout payRootLayout;
    public final LinearLayout discountLayout;
    public final TextView discountText;
    public final EditText remarkEdt;
    /**
     * There are two separate seller-remark groups: this RelativeLayout and the LinearLayout
     * sellerRemarkContainer. Changing the type of either one needs a matching cast in the
     * subclass.
     */
    public final RelativeLayout sellerRemarkLayout;
    public final LinearLayout expressContainer;
    public final LinearLayout freightLayout;
    public final LinearLayout payLayout;
    public final LinearLayout orderIdLayout;
    public final Button orderCommitButton;
    public final TextView payMoneyText;
    public final TextView payRemarkLabel;
    public final LinearLayout sellerRemarkContainer;
    public final EditText sellerRemarkEdt;
    public final SixPayVouchers2 sixPayVouchers;
    public final TextView totalPriceText;
    public final TextView orderCodeText;
    /**
     * Not assigned by this class, so it stays null until a subclass's setOrder stores a value.
     */
    protected Order order;

    public abstract void setOrder(Order order);

    /**
     * Nineteen views follow the three ViewDataBinding arguments. Each cast the subclass makes must
     * match the declared parameter type, or construction throws ClassCastException.
     */
    protected AbstractSixPayOrderDetailBinding(DataBindingComponent bindingComponent, View view, int localFieldId, EditText expressEdt, EditText freightEdt, RelativeLayout payRootLayout, LinearLayout discountLayout, TextView discountText, EditText remarkEdt, RelativeLayout sellerRemarkLayout, LinearLayout expressContainer, LinearLayout freightLayout, LinearLayout payLayout, LinearLayout orderIdLayout, Button orderCommitButton, TextView payMoneyText, TextView payRemarkLabel, LinearLayout sellerRemarkContainer, EditText sellerRemarkEdt, SixPayVouchers2 sixPayVouchers, TextView totalPriceText, TextView orderCodeText) {
        super(bindingComponent, view, localFieldId);
        this.expressEdt = expressEdt;
        this.freightEdt = freightEdt;
        this.payRootLayout = payRootLayout;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.remarkEdt = remarkEdt;
        this.sellerRemarkLayout = sellerRemarkLayout;
        this.expressContainer = expressContainer;
        this.freightLayout = freightLayout;
        this.payLayout = payLayout;
        this.orderIdLayout = orderIdLayout;
        this.orderCommitButton = orderCommitButton;
        this.payMoneyText = payMoneyText;
        this.payRemarkLabel = payRemarkLabel;
        this.sellerRemarkContainer = sellerRemarkContainer;
        this.sellerRemarkEdt = sellerRemarkEdt;
        this.sixPayVouchers = sixPayVouchers;
        this.totalPriceText = totalPriceText;
        this.orderCodeText = orderCodeText;
    }
}
