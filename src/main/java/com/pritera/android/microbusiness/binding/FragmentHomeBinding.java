/*
 * Binds the home screen header. A click handler, a badge count (position) and three action banners
 * are stored by setters; each setter sets its own dirty bit and requests a rebind, and
 * executeBindings then applies only the view updates whose bits are set. The bits are 0x1 handler,
 * 0x2 position, 0x4 first action, 0x8 second action, 0x10 third action, and 0x20, which
 * invalidateAll sets and which every mask includes. Handler clicks go through four reusable
 * listener stubs bound to the current handler. Banner clicks go through PositionClickListener ids
 * that onItemClick maps back to the action that banner shows, read at click time.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.listener.PositionClickListener;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.ui.home.HomeFragment;
import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.view.MySwipeRefreshLayout;
import com.pritera.android.microbusiness.view.VerticalTextview;
import com.pritera.android.microbusiness.view.WrapContentViewPager;

public class FragmentHomeBinding extends HomeFragmentBinding implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 40 of the 41-slot array hold views located only by id; the views in slots 0 to 9
     * carry binding tags and receive expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297551, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.homeLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.banner_indecator_layout, 14);
        sViewsWithIds.put(R.id.indecatorview_text_tv, 15);
        sViewsWithIds.put(R.id.publicNoticeLayout, 16);
        sViewsWithIds.put(R.id.verticalTextview, 17);
        sViewsWithIds.put(R.id.viewPager_channel, 18);
        sViewsWithIds.put(R.id.homeVbLayout, 19);
        sViewsWithIds.put(R.id.f_home_XinRenBiKan_layout, 20);
        sViewsWithIds.put(R.id.f_home_xinRenBiKan_title_layout, 21);
        sViewsWithIds.put(R.id.f_home_selectedTopics_layout, 22);
        sViewsWithIds.put(R.id.f_home_selectedTopics_title_layout, 23);
        sViewsWithIds.put(R.id.f_home_selectedTopics_title_Tv, 24);
        sViewsWithIds.put(R.id.f_home_selectedTopics_bigIcon_Iv, 25);
        sViewsWithIds.put(R.id.f_home_selectedTopics_bigName_Tv, 26);
        sViewsWithIds.put(R.id.f_home_selectedTopics_recyclerView, 27);
        sViewsWithIds.put(R.id.f_home_brandStory_layout, 28);
        sViewsWithIds.put(R.id.f_home_brandStory_title_layout, 29);
        sViewsWithIds.put(R.id.f_home_brandStory_title_Tv, 30);
        sViewsWithIds.put(R.id.f_home_brandStory_recyclerView, 31);
        sViewsWithIds.put(R.id.f_home_RecommendGoods_layout, 32);
        sViewsWithIds.put(R.id.f_home_RecommendGoods_title_layout, 33);
        sViewsWithIds.put(R.id.f_home_RecommendGoods_title_Tv, 34);
        sViewsWithIds.put(R.id.f_home_RecommendGoods_recyclerView, 35);
        sViewsWithIds.put(R.id.f_home_productArea_layout, 36);
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 37);
        sViewsWithIds.put(R.id.shopCardLayout, 38);
        sViewsWithIds.put(R.id.homeSearchZoom, 39);
        sViewsWithIds.put(R.id.f_home_guajianIv, 40);
    }

    // views
    private final SimpleDraweeView sideImage;

    private final TextView actionText;

    private final SimpleDraweeView topImage;

    private final SimpleDraweeView bottomImage;

    private final RelativeLayout rootLayout;

    private final SimpleDraweeView actionImage;
    // OnClickListeners
    private final View.OnClickListener leftActionListener;
    private final View.OnClickListener rightActionListener;
    private final View.OnClickListener bottomImageListener;
    // listeners
    private LeftClickListener leftClickListener;
    /**
     * The listener stubs here and leftClickListener above are created on first use in
     * executeBindings. After that they are reused and rebound to each new handler instead of being
     * reallocated.
     */
    private RightClickListener rightClickListener;
    private BottomClickListener bottomClickListener;
    private TopClickListener topClickListener;

    /**
     * All bits are set at construction, so the first pass runs every update, including attaching
     * the banner listeners under 0x20.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the 35 views the base class exposes, each cast from its mapped slot; the order
        // must match the base constructor's parameter list.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[28]
                , (RecyclerView) bindings[31]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[30]
                , (ImageView) bindings[40]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[32]
                , (RecyclerView) bindings[35]
                , (LinearLayout) bindings[33]
                , (TextView) bindings[34]
                , (SimpleDraweeView) bindings[25]
                , (TextView) bindings[26]
                , (LinearLayout) bindings[22]
                , (RecyclerView) bindings[27]
                , (LinearLayout) bindings[23]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[9]
                , (ImageButton) bindings[39]
                , (ImageButton) bindings[7]
                , (CardView) bindings[19]
                , (IndecatorView) bindings[14]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[16]
                , (MyScrollView) bindings[11]
                , (FrameLayout) bindings[38]
                , (TextView) bindings[8]
                , (MySwipeRefreshLayout) bindings[10]
                , (RelativeLayout) bindings[37]
                , (VerticalTextview) bindings[17]
                , (ProductViewPager) bindings[13]
                , (WrapContentViewPager) bindings[18]
        );
        // Tags used by mapBindings are cleared once each view is in place. setRootTag lets the
        // root view be traced back to this binding.
        this.searchIcon.setTag(null);
        this.toolbarContainer.setTag(null);
        this.scanButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topImage = (SimpleDraweeView) bindings[1];
        this.topImage.setTag(null);
        this.bottomImage = (SimpleDraweeView) bindings[2];
        this.bottomImage.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        this.actionImage = (SimpleDraweeView) bindings[4];
        this.actionImage.setTag(null);
        this.sideImage = (SimpleDraweeView) bindings[5];
        this.sideImage.setTag(null);
        this.homeTitleText.setTag(null);
        this.setRootTag(root);

        // Ids 1, 2 and 3 correspond to the cases of onItemClick: the bottom image reports 1 (third
        // action), the action image 2 (first action) and the side image 3 (second action).
        this.leftActionListener = new PositionClickListener(this, 2);
        this.rightActionListener = new PositionClickListener(this, 3);
        this.bottomImageListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setHandler(HomeFragment.HomeClickHandler handler) {
        // Each setter stores its value, ORs in its own bit so that several changes before one pass
        // merge into a single pass, notifies property observers, then schedules executeBindings.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setAction(HomePage.ModelsBean.ActionBean action) {
        // Stored in actionOne, which the action text, the action image and click id 2 all read.
        this.actionOne = action;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setActionTwo(HomePage.ModelsBean.ActionBean actionTwo) {
        this.actionTwo = actionTwo;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setActionThree(HomePage.ModelsBean.ActionBean actionThree) {
        this.actionThree = actionThree;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LeftClickListener leftClickListenerVar = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are copied to locals once, so the whole pass works from one snapshot of the
        // fields.
        HomeFragment.HomeClickHandler handlerVar = this.handler;
        int positionVar = position;
        HomePage.ModelsBean.ActionBean actionVar = actionOne;
        HomePage.ModelsBean.ActionBean actionTwoVar = actionTwo;
        HomePage.ModelsBean.ActionBean actionThreeVar = actionThree;
        BottomClickListener bottomClickListenerHandlerOnMessageClickHomeFragmentHomeClickHandlerVar = null;
        TopClickListener topClickListenerHandlerOnShopCartClickHomeFragmentHomeClickHandlerVar = null;
        String positionTitleVar = null;
        RightClickListener rightClickListenerHandlerOnSearchClickHomeFragmentHomeClickHandlerVar = null;

        String actionActionTypeDescVar = null;
        String actionTwoImgUrlVar = null;
        String actionOneImgUrlVar = null;
        boolean positionUnString0 = false;
        int positionUnInt0PositionInt0ViewVISIBLEViewGONEVar = 0;
        String actionThreeImgUrlVar = null;

        // Runs when the handler changed or on a full refresh: each stub is created if absent and
        // bound to the handler. With a null handler all four locals stay null, so the click
        // listeners below are removed.
        if ((dirtyFlags & 0x21L) != 0) {

            if (handlerVar != null) {
                // read handler::onMessageClick
                bottomClickListenerHandlerOnMessageClickHomeFragmentHomeClickHandlerVar = (bottomClickListener == null) ? (bottomClickListener = new BottomClickListener()) : bottomClickListener;
                bottomClickListenerHandlerOnMessageClickHomeFragmentHomeClickHandlerVar = bottomClickListenerHandlerOnMessageClickHomeFragmentHomeClickHandlerVar.bind(handlerVar);
                // read handler::onShopCartClick
                topClickListenerHandlerOnShopCartClickHomeFragmentHomeClickHandlerVar = (topClickListener == null) ? (topClickListener = new TopClickListener()) : topClickListener;
                topClickListenerHandlerOnShopCartClickHomeFragmentHomeClickHandlerVar = topClickListenerHandlerOnShopCartClickHomeFragmentHomeClickHandlerVar.bind(handlerVar);
                // read handler::onSearchClick
                rightClickListenerHandlerOnSearchClickHomeFragmentHomeClickHandlerVar = (rightClickListener == null) ? (rightClickListener = new RightClickListener()) : rightClickListener;
                rightClickListenerHandlerOnSearchClickHomeFragmentHomeClickHandlerVar = rightClickListenerHandlerOnSearchClickHomeFragmentHomeClickHandlerVar.bind(handlerVar);
                // read handler::onScanClick
                leftClickListenerVar = (leftClickListener == null) ? (leftClickListener = new LeftClickListener()) : leftClickListener;
                leftClickListenerVar = leftClickListenerVar.bind(handlerVar);
            }
        }
        // Runs when the position changed or on a full refresh. Example: position 3 makes
        // positionUnString0 true and the visibility 0 (View.VISIBLE); 0 or a negative value gives
        // 8 (View.GONE), which hides the title whose text comes from
        // MoneyFormatter.formatBadgeCount.
        if ((dirtyFlags & 0x22L) != 0) {


            positionUnString0 = positionVar > 0;
            positionTitleVar = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(positionVar);
            // Records the chosen branch in the local copy only, as 0x80 for a positive position
            // and 0x40 otherwise; the stored flags were already cleared above.
            if ((dirtyFlags & 0x22L) != 0) {
                if (positionUnString0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read position>0?View.VISIBLE:View.GONE
            positionUnInt0PositionInt0ViewVISIBLEViewGONEVar = ((positionUnString0) ? (0) : (8));
        }
        // Runs when the first action changed: its description and image URL are read, and both
        // stay null when the action is null.
        if ((dirtyFlags & 0x24L) != 0) {


            if (actionVar != null) {
                // read action.actionTypeDesc
                actionActionTypeDescVar = actionVar.actionTypeDesc;
                // read action.imgUrl
                actionOneImgUrlVar = actionVar.imgUrl;
            }
        }
        // Only the second action's image URL is used, for the side image.
        if ((dirtyFlags & 0x28L) != 0) {


            if (actionTwoVar != null) {
                // read actionTwo.imgUrl
                actionTwoImgUrlVar = actionTwoVar.imgUrl;
            }
        }
        // The third action's image URL feeds the bottom image.
        if ((dirtyFlags & 0x30L) != 0) {


            if (actionThreeVar != null) {
                // read actionThree.imgUrl
                actionThreeImgUrlVar = actionThreeVar.imgUrl;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // The pairings are: onSearchClick on the search icon, onScanClick on the toolbar
            // container, onShopCartClick on the scan button and onMessageClick on the top image.
            this.searchIcon.setOnClickListener(rightClickListenerHandlerOnSearchClickHomeFragmentHomeClickHandlerVar);
            this.toolbarContainer.setOnClickListener(leftClickListenerVar);
            this.scanButton.setOnClickListener(topClickListenerHandlerOnShopCartClickHomeFragmentHomeClickHandlerVar);
            this.topImage.setOnClickListener(bottomClickListenerHandlerOnMessageClickHomeFragmentHomeClickHandlerVar);
        }
        // Attached only when 0x20 is set, that is on the first pass or after invalidateAll,
        // because these listeners hold no per-data state.
        if (((dirtyFlags & 0x20L) != 0)) {
            this.bottomImage.setOnClickListener(bottomImageListener);
            this.actionImage.setOnClickListener(leftActionListener);
            this.sideImage.setOnClickListener(rightActionListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null URL, as from a null action, still calls showImage, together with the
            // placeholder drawable.
            SiBuBindingAdapter.showImage(this.bottomImage, actionThreeImgUrlVar, getDrawableFromResource(bottomImage, R.drawable.img_placeholder_home_product_2));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionActionTypeDescVar);
            SiBuBindingAdapter.showImage(this.actionImage, actionOneImgUrlVar, getDrawableFromResource(actionImage, R.drawable.img_placeholder_home_product_2));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            SiBuBindingAdapter.showImage(this.sideImage, actionTwoImgUrlVar, getDrawableFromResource(sideImage, R.drawable.img_placeholder_home_product_2));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.homeTitleText, positionTitleVar);
            this.homeTitleText.setVisibility(positionUnInt0PositionInt0ViewVISIBLEViewGONEVar);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so assigning it alone
            // refreshes all views and re-attaches every listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits from setters whose rebind has not run yet.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                HomeFragment.HomeClickHandler handler = this.handler;
                HomePage.ModelsBean.ActionBean actionThree = this.actionThree;

                boolean handlerBoolean = handler != null;
                if (handlerBoolean) {
                    handler.onAction(actionThree);
                }
                break;
            }
            case 2: {
                HomeFragment.HomeClickHandler handler = this.handler;
                HomePage.ModelsBean.ActionBean actionOne = this.actionOne;

                boolean handlerBoolean = handler != null;
                if (handlerBoolean) {
                    handler.onAction(actionOne);
                }
                break;
            }
            case 3: {
                HomeFragment.HomeClickHandler handler = this.handler;
                HomePage.ModelsBean.ActionBean actionTwo = this.actionTwo;

                boolean handlerBoolean = handler != null;
                if (handlerBoolean) {
                    handler.onAction(actionTwo);
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    public static class LeftClickListener implements View.OnClickListener {
        private HomeFragment.HomeClickHandler value;

        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener, removing the listener instead of attaching one with no target.
         */
        public LeftClickListener bind(HomeFragment.HomeClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onScanClick; executeBindings attaches this stub to the toolbar
            // container.
            this.value.onScanClick(arg0);
        }
    }

    public static class RightClickListener implements View.OnClickListener {
        private HomeFragment.HomeClickHandler value;

        /**
         * Same null rule as LeftClickListener.bind.
         */
        public RightClickListener bind(HomeFragment.HomeClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onSearchClick; attached to the search icon.
            this.value.onSearchClick(arg0);
        }
    }

    public static class BottomClickListener implements View.OnClickListener {
        private HomeFragment.HomeClickHandler value;

        public BottomClickListener bind(HomeFragment.HomeClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onMessageClick; attached to the top image.
            this.value.onMessageClick(arg0);
        }
    }

    public static class TopClickListener implements View.OnClickListener {
        private HomeFragment.HomeClickHandler value;

        public TopClickListener bind(HomeFragment.HomeClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onShopCartClick; attached to the scan button.
            this.value.onShopCartClick(arg0);
        }
    }
}
