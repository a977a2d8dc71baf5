/*
 * Holds the views of the CRM statistics header and declares setters for its two variables, the
 * click handler and the StatisticsInfo. A generated subclass finds the views, passes them to the
 * constructor, and stores the variables in the protected fields when the setters are called. The
 * constructor only assigns fields. dateText and monthToggle end up as the same CheckBox, because
 * the constructor has no separate view for the date.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.StatisticsInfo;
import com.pritera.android.microbusiness.ui.crm.StatisticsFragment;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for the CRM statistics header: the month's totals, their rise or fall against the month
 * before, and the tiles that open each analysis through the listener.
 */
public abstract class CrmStatisticsBindingBase extends ViewDataBinding {
    /**
     * Outer container of the header, passed through as given.
     */
    public final FrameLayout headerLayout;
    /**
     * The figure fields pair with the label fields below: amount, order count, new customers,
     * follow-ups and feedback each get a value view and a caption view.
     */
    public final TextView totalAmountText;
    /** The month shown in the header: the month toggle itself (a CheckBox is a TextView). */
    public final TextView dateText;
    public final TextView monthLabel;
    public final TextView orderCountText;
    public final TextView amountLabel;
    public final TextView orderNumText;
    public final TextView orderCountLabel;
    public final TextView orderMoneyText;
    public final TextView newCustomerText;
    public final TextView newCustomerLabel;
    public final TextView customerNumText;
    public final TextView customerRatioLabel;
    public final TextView followUpLabel;
    public final TextView followUpText;
    public final TextView followUpCountLabel;
    public final TextView feedBackNumText;
    public final TextView feedbackLabel;
    /**
     * Typed as a CheckBox, so checked state and a change listener can be used on it; the same
     * object is also reachable as dateText.
     */
    public final CheckBox monthToggle;
    /**
     * The four dividers are plain Views that separate the tiles; none of them gets a value from
     * the variables.
     */
    public final View amountDivider;
    public final View orderCountDivider;
    public final View newCustomerDivider;
    public final View followUpDivider;

    /**
     * Set only through setListener in the subclass. The tiles call its methods once the bindings
     * have run.
     */
    protected StatisticsFragment.StatisticsClickHandler listener;
    /**
     * Stays null until setStatisticsInfo is called, so the header shows no figures before then.
     */
    protected StatisticsInfo statisticsInfo;

    protected CrmStatisticsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       FrameLayout headerLayout, TextView totalAmountText, TextView monthLabel,
                                       TextView orderCountText, TextView amountLabel, TextView orderNumText,
                                       TextView orderCountLabel, TextView orderMoneyText, TextView newCustomerText,
                                       TextView newCustomerLabel, TextView customerNumText,
                                       TextView customerRatioLabel, TextView followUpLabel, TextView followUpText,
                                       TextView followUpCountLabel, TextView feedBackNumText,
                                       TextView feedbackLabel, CheckBox monthToggle, View amountDivider,
                                       View orderCountDivider, View newCustomerDivider, View followUpDivider) {
        // localFieldCount is the number of observable objects the subclass watches, and
        // ViewDataBinding sizes its listener slots by it.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.totalAmountText = totalAmountText;
        this.monthLabel = monthLabel;
        // Takes the monthToggle argument: there is no dateText parameter.
        this.dateText = monthToggle;
        this.orderCountText = orderCountText;
        this.amountLabel = amountLabel;
        this.orderNumText = orderNumText;
        this.orderCountLabel = orderCountLabel;
        this.orderMoneyText = orderMoneyText;
        this.newCustomerText = newCustomerText;
        this.newCustomerLabel = newCustomerLabel;
        this.customerNumText = customerNumText;
        this.customerRatioLabel = customerRatioLabel;
        this.followUpLabel = followUpLabel;
        this.followUpText = followUpText;
        this.followUpCountLabel = followUpCountLabel;
        this.feedBackNumText = feedBackNumText;
        this.feedbackLabel = feedbackLabel;
        this.monthToggle = monthToggle;
        this.amountDivider = amountDivider;
        this.orderCountDivider = orderCountDivider;
        this.newCustomerDivider = newCustomerDivider;
        this.followUpDivider = followUpDivider;
    }

    /**
     * The handler whose methods the tiles call when clicked.
     */
    public abstract void setListener(StatisticsFragment.StatisticsClickHandler listener);

    /**
     * The month's figures shown in the header.
     */
    public abstract void setStatisticsInfo(StatisticsInfo statisticsInfo);
}
