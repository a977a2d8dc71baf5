/*
 * Abstract data-binding base for the home screen layout. It holds final references to that
 * layout's views plus protected binding variables that a concrete subclass fills and pushes into
 * the views. A subclass constructor looks up each view and passes it in, and the base constructor
 * stores it once, so the references never change afterwards. Callers then supply the handler,
 * actions and position through the abstract setters, and the subclass decides which views each
 * value refreshes.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.HomePage.ModelsBean.ActionBean;
import com.pritera.android.microbusiness.ui.home.HomeFragment.HomeClickHandler;
import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.view.MySwipeRefreshLayout;
import com.pritera.android.microbusiness.view.VerticalTextview;
import com.pritera.android.microbusiness.view.WrapContentViewPager;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * The view references below are public so the hosting screen can reach them directly. Each is
     * final and assigned only in the constructor, so getting a different view means building a new
     * binding rather than reassigning a field.
     */
    public final LinearLayout channelEightContainer;

    public final LinearLayout channelFiveContainer;
    public final TextView channelFiveName;

    public final SimpleDraweeView channelFiveImage;

    public final LinearLayout channelFourContainer;

    /**
     * This class only stores the list view; any adapter or layout manager has to be attached by
     * the code that uses the binding.
     */
    public final RecyclerView channelFourList;

    public final LinearLayout channelOneContainer;

    public final RecyclerView channelOneList;

    public final LinearLayout channelSevenContainer;

    public final LinearLayout channelSixContainer;

    public final TextView channelSixName;

    public final LinearLayout channelThreeContainer;

    public final RecyclerView channelThreeList;

    public final LinearLayout channelTwoContainer;

    public final TextView channelTwoName;

    public final ImageView channelTwoIcon;

    public final FrameLayout homeSearchZoomLayout;

    public final LinearLayout homeLayout;

    public final ImageView searchIcon;

    public final LinearLayout homeSearchContainer;

    public final TextView homeTitleText;

    public final IndecatorView indicatorView;

    public final TextView publicNoticeText;

    public final MyScrollView scrollView;

    public final ImageButton scanButton;

    public final ImageButton searchButton;

    public final CardView shopCard;

    public final LinearLayout shopCardContainer;

    public final LinearLayout toolbarContainer;

    public final RelativeLayout toolbarLayout;

    public final VerticalTextview verticalTextView;

    public final ProductViewPager bannerPager;

    public final TextView titleText;

    public final MySwipeRefreshLayout swipeRefreshLayout;
    public final WrapContentViewPager wrapPager;

    /**
     * Binding variable for clicks, null by default until a subclass setter stores one; it is
     * protected so the subclass's bind pass can read it.
     */
    protected HomeClickHandler handler;

    /**
     * The three action slots, actionOne to actionThree, each hold a data bean and start null, so
     * any bind pass that reads them must handle a missing bean.
     */
    protected ActionBean actionOne;

    protected ActionBean actionTwo;

    protected ActionBean actionThree;

    /**
     * A plain int that defaults to 0 and is not observable, so a new value reaches the views only
     * through setPosition and a following rebind.
     */
    protected int position;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view in
     * exactly this order. Swapping two views of the same type, such as two LinearLayout
     * containers, still compiles but wires the wrong view to a field.
     */
    protected HomeFragmentBinding(DataBindingComponent component, View root, int localFieldCount,
                                  LinearLayout channelOneContainer, RecyclerView channelOneList, LinearLayout channelTwoContainer,
                                  TextView channelTwoName, ImageView channelTwoIcon, LinearLayout channelThreeContainer,
                                  LinearLayout channelFourContainer,
                                  RecyclerView channelFourList, LinearLayout channelFiveContainer, TextView channelFiveName,
                                  SimpleDraweeView channelFiveImage, TextView channelSixName, LinearLayout channelSixContainer,
                                  RecyclerView channelThreeList, LinearLayout channelSevenContainer, TextView publicNoticeText,
                                  LinearLayout channelEightContainer, LinearLayout shopCardContainer,
                                  LinearLayout homeSearchContainer, ImageView searchIcon, LinearLayout toolbarContainer,
                                  ImageButton searchButton, ImageButton scanButton, CardView shopCard,
                                  IndecatorView indicatorView, TextView titleText, LinearLayout homeLayout, MyScrollView scrollView,
                                  FrameLayout homeSearchZoomLayout, TextView homeTitleText, MySwipeRefreshLayout swipeRefreshLayout,
                                  RelativeLayout toolbarLayout, VerticalTextview verticalTextView, ProductViewPager bannerPager,
                                  WrapContentViewPager wrapPager) {
        // Hands the component, root view and count of observable local fields to ViewDataBinding
        // first, as Java requires. The rest only copies each argument into its same-named field.
        super(component, root, localFieldCount);
        this.channelOneContainer = channelOneContainer;
        this.channelOneList = channelOneList;
        this.channelTwoContainer = channelTwoContainer;
        this.channelTwoName = channelTwoName;
        this.channelTwoIcon = channelTwoIcon;
        this.channelThreeContainer = channelThreeContainer;
        this.channelFourContainer = channelFourContainer;
        this.channelFourList = channelFourList;
        this.channelFiveContainer = channelFiveContainer;
        this.channelFiveName = channelFiveName;
        this.channelFiveImage = channelFiveImage;
        this.channelSixName = channelSixName;
        this.channelSixContainer = channelSixContainer;
        this.channelThreeList = channelThreeList;
        this.channelSevenContainer = channelSevenContainer;
        this.publicNoticeText = publicNoticeText;
        this.channelEightContainer = channelEightContainer;
        this.shopCardContainer = shopCardContainer;
        this.homeSearchContainer = homeSearchContainer;
        this.searchIcon = searchIcon;
        this.toolbarContainer = toolbarContainer;
        this.searchButton = searchButton;
        this.scanButton = scanButton;
        this.shopCard = shopCard;
        this.indicatorView = indicatorView;
        this.titleText = titleText;
        this.homeLayout = homeLayout;
        this.scrollView = scrollView;
        this.homeSearchZoomLayout = homeSearchZoomLayout;
        this.homeTitleText = homeTitleText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.verticalTextView = verticalTextView;
        this.bannerPager = bannerPager;
        this.wrapPager = wrapPager;
    }

    /**
     * The base gives these setters no body, so storing the value and refreshing the views depends
     * entirely on the subclass.
     */
    public abstract void setAction(ActionBean actionBean);

    /**
     * Receives the click handler that clicks on the layout are routed to.
     */
    public abstract void setHandler(HomeClickHandler handler);

    /**
     * No range check happens here; any bounds rule for the position belongs to the subclass.
     */
    public abstract void setPosition(int position);

    /**
     * setActionTwo and setActionThree fill the second and third slots, while setAction carries no
     * number in its name; which slot it fills is left to the subclass.
     */
    public abstract void setActionTwo(ActionBean actionBean);

    public abstract void setActionThree(ActionBean actionBean);

}
