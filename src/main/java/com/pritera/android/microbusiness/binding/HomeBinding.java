/*
 * Declares the views of the home screen layout as public final fields. It also has protected
 * holders for a click handler, a current page index and five ActionBean entries. The constructor
 * only stores the views it is given and passes the local observable field count to
 * ViewDataBinding. Nothing here reads or writes the holders, so filling them and binding them to
 * views is left to a subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.ui.home.HomeFragment.HomeClickHandler;
import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.view.MySwipeRefreshLayout;
import com.pritera.android.microbusiness.view.SquareImageView;
import com.pritera.android.microbusiness.view.VerticalTextview;

public abstract class HomeBinding extends ViewDataBinding {
    /**
     * Five ActionBean holders from the HomePage model, each null until a subclass assigns it.
     */
    protected HomePage.ModelsBean.ActionBean fifthAction;
    /**
     * Click handler for the screen, also left for a subclass to assign.
     */
    protected HomeClickHandler presenter;
    /**
     * A plain int, so it starts at 0 until assigned.
     */
    protected int currentPage;
    protected HomePage.ModelsBean.ActionBean firstAction;
    protected HomePage.ModelsBean.ActionBean secondAction;
    protected HomePage.ModelsBean.ActionBean thirdAction;
    protected HomePage.ModelsBean.ActionBean fourthAction;
    public final SquareImageView channelOne;
    public final SquareImageView channelThree;
    public final SquareImageView channelTwo;
    public final SquareImageView channelFour;
    public final LinearLayout bannerLayout;
    public final ImageView logoImage;
    public final LinearLayout menuLayout;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final SimpleDraweeView bannerImage;
    public final SimpleDraweeView adImage;
    public final IndecatorView indicatorView;
    public final LinearLayout tabLayout;
    public final MyScrollView scrollView;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final MySwipeRefreshLayout refreshLayout;
    public final RelativeLayout headerLayout;
    public final VerticalTextview marqueeText;
    public final ProductViewPager pager;
    /**
     * The parameter list puts channelTwo before channelThree, unlike the field declarations above.
     * All four channels share one type, so a subclass passing them in declaration order would
     * compile yet swap the second and third views.
     */
    protected HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, SquareImageView channelOne, SquareImageView channelTwo, SquareImageView channelThree, SquareImageView channelFour, LinearLayout bannerLayout, ImageView logoImage, LinearLayout menuLayout, ImageButton leftButton, ImageButton rightButton, SimpleDraweeView bannerImage, SimpleDraweeView adImage, IndecatorView indicatorView, LinearLayout tabLayout, MyScrollView scrollView, FrameLayout contentFrame, TextView titleText, MySwipeRefreshLayout refreshLayout, RelativeLayout headerLayout, VerticalTextview marqueeText, ProductViewPager pager) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch.
        super(bindingComponent, root, localFieldCount);
        this.channelOne = channelOne;
        this.channelTwo = channelTwo;
        this.channelThree = channelThree;
        this.channelFour = channelFour;
        this.bannerLayout = bannerLayout;
        this.logoImage = logoImage;
        this.menuLayout = menuLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.bannerImage = bannerImage;
        this.adImage = adImage;
        this.indicatorView = indicatorView;
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.marqueeText = marqueeText;
        this.pager = pager;
    }
}
