/*
 * Holds the views of a customer detail screen as public final fields, so screens can fill and read
 * them directly after inflation. A subclass finds the views and passes them to the constructor.
 * The constructor only stores them and forwards the local observable field count to
 * ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.DetailsItemView;

public abstract class CustomerDetailBaseBinding extends ViewDataBinding {
    public final DetailsItemView birthdayItem;
    public final DetailsItemView createTimeItem;
    public final DetailsItemView customerSourceItem;
    public final DetailsItemView customerStatusItem;
    public final DetailsItemView doneOrderItem;
    public final DetailsItemView genderItem;
    public final DetailsItemView nameItem;
    public final DetailsItemView phoneNumItem;
    public final DetailsItemView returnRecordItem;
    public final DetailsItemView traceStatusItem;
    public final DetailsItemView updateTimeItem;
    public final TextView addressText;
    public final TextView remarkText;
    public final View view6;
    /**
     * Wraps the screen content; in CustomerDetailBinding it is the root view itself.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * A subclass must pass arguments in this order: eleven DetailsItemView rows, then the address
     * and remark text, the divider view and the refresh layout. Swapping two arguments of the same
     * type would still compile but would store the wrong view.
     */
    protected CustomerDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, DetailsItemView birthdayItem, DetailsItemView createTimeItem, DetailsItemView customerSourceItem, DetailsItemView customerStatusItem, DetailsItemView doneOrderItem, DetailsItemView genderItem, DetailsItemView nameItem, DetailsItemView phoneNumItem, DetailsItemView returnRecordItem, DetailsItemView traceStatusItem, DetailsItemView updateTimeItem, TextView addressText, TextView remarkText, View view6, SwipeRefreshLayout refreshLayout) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch.
        super(bindingComponent, root, localFieldCount);
        this.birthdayItem = birthdayItem;
        this.createTimeItem = createTimeItem;
        this.customerSourceItem = customerSourceItem;
        this.customerStatusItem = customerStatusItem;
        this.doneOrderItem = doneOrderItem;
        this.genderItem = genderItem;
        this.nameItem = nameItem;
        this.phoneNumItem = phoneNumItem;
        this.returnRecordItem = returnRecordItem;
        this.traceStatusItem = traceStatusItem;
        this.updateTimeItem = updateTimeItem;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.view6 = view6;
        this.refreshLayout = refreshLayout;
    }
}
