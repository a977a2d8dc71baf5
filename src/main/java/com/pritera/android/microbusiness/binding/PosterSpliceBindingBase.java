/*
 * Holds the view references of the poster-splice layout and the ActionHandler that its subclass
 * turns into click listeners for the two item layouts. Every view field is final and set once in
 * the constructor from the bindings array the subclass resolves. Only topLayout, firstItemLayout
 * and secondItemLayout are touched by the subclass; the rest are just held for callers.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

abstract public class PosterSpliceBindingBase extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final RelativeLayout firstItemLayout;
    public final LinearLayout secondItemLayout;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView updateBadge;
    public final LinearLayout bottomMenu;
    public final TextView text1;
    public final TextView text2;
    /**
     * Assigned by the subclass's setHandler, which also schedules a rebind, and read on each
     * binding pass.
     */
    protected PosterSpliceActivity.ActionHandler handler;

    /**
     * The subclass supplies these from bindings slots 0, 1, 2, 4, 7, 5, 3, 6 and 8, in that order,
     * not in slot order.
     */
    protected PosterSpliceBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout topLayout
        , RelativeLayout firstItemLayout
        , LinearLayout secondItemLayout
        , ImageView icon1
        , ImageView icon2
        , ImageView updateBadge
        , LinearLayout bottomMenu
        , TextView text1
        , TextView text2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.updateBadge = updateBadge;
        this.bottomMenu = bottomMenu;
        this.text1 = text1;
        this.text2 = text2;
    }
    public abstract void setHandler(PosterSpliceActivity.ActionHandler handler);
}
