/*
 * Concrete data binding for a home layout: it looks up the layout's views once, then on each
 * rebind copies five action beans, a click handler and a page count into images, titles, click
 * listeners and one text view's visibility. Bits in mDirtyFlags record which inputs need
 * refreshing. invalidateAll sets the full-rebind bit and asks the framework to rebind, and the
 * framework then calls executeBindings. That method takes and clears the flags under a lock and
 * writes only the views whose bits are set. Tile clicks go through PositionClickListener back into
 * onItemClick with a fixed position, while header views use four small listener classes that call
 * the handler directly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.HomePage.ModelsBean.ActionBean;
import com.pritera.android.microbusiness.listener.PositionClickListener;
import com.pritera.android.microbusiness.ui.home.HomeFragment.HomeClickHandler;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.view.MySwipeRefreshLayout;
import com.pritera.android.microbusiness.view.SquareLinearLayout;
import com.pritera.android.microbusiness.view.SquareImageView;
import com.pritera.android.microbusiness.view.VerticalTextview;

/**
 * Implements ItemClickHandler so the five PositionClickListener instances can call back into
 * onItemClick with their fixed positions.
 */
public class HomeFragmentBindingImpl extends HomeBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to fixed slots 20 to 29 in the array that mapBindings fills; the lower slots
     * hold the views the bind pass writes to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.homeLayout, 22);
        sViewsWithIds.put(R.id.wrapPager, 23);
        sViewsWithIds.put(R.id.indicatorView, 24);
        sViewsWithIds.put(R.id.publicNoticeLayout, 25);
        sViewsWithIds.put(R.id.verticalTextview, 26);
        // This entry takes its ID from the com.luck.picture.lib R class rather than the app's own,
        // so slot 27 is filled only if the layout's toolbar uses that ID.
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 27);
        sViewsWithIds.put(R.id.shopCardLayout, 28);
        sViewsWithIds.put(R.id.homeSearchZoom, 29);
    }

    // views
    private final RelativeLayout mRootRelativeLayout;
    /**
     * Private and final, looked up once in the constructor and afterwards written only by
     * executeBindings.
     */
    private final SquareLinearLayout mSquareLayoutOne;
    private final SquareLinearLayout mSquareLayoutTwo;
    private final TextView mTitleOne;
    private final SimpleDraweeView mImageOne;
    private final TextView mTitleTwo;
    private final SquareLinearLayout mSquareLayoutThree;
    private final TextView mTitleThree;
    private final SquareLinearLayout mSquareLayoutFour;
    private final TextView mTitleFour;
    /**
     * Handler-based listeners are created on the first bind that has a non-null handler, then
     * kept, so later rebinds only swap the handler inside them.
     */
    private ClickListenerC mClickListenerC;
    private ClickListenerA mClickListenerA;
    private ClickListenerB mClickListenerB;
    private ClickListenerD mClickListenerD;
    // OnClickListeners
    private final OnClickListener mClickListener5;
    private final OnClickListener mClickListener4;
    private final OnClickListener mClickListener3;
    private final OnClickListener mClickListener2;
    private final OnClickListener mClickListener1;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x80.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns a 30-slot array of views. The private
        // constructor casts each slot to a view type, so a layout whose view at a slot has another
        // type fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so each bindings index must line up with the superclass
        // constructor's parameter order. The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0, (SquareImageView) bindings[2], (SquareImageView) bindings[5], (SquareImageView) bindings[8],
                (SquareImageView) bindings[11], (LinearLayout) bindings[22], (ImageView) bindings[16], (LinearLayout) bindings[19], (ImageButton) bindings[29],
                (ImageButton) bindings[17], (SimpleDraweeView) bindings[14], (SimpleDraweeView) bindings[15], (IndecatorView) bindings[24], (LinearLayout) bindings[25],
                (MyScrollView) bindings[21], (FrameLayout) bindings[28], (TextView) bindings[18], (MySwipeRefreshLayout) bindings[20], (RelativeLayout) bindings[27],
                (VerticalTextview) bindings[26], (ProductViewPager) bindings[23]);
        // Clears each view's tag after lookup, so the tag no longer holds the value the layout set
        // for binding.
        this.channelOne.setTag(null);
        this.channelTwo.setTag(null);
        this.channelThree.setTag(null);
        this.channelFour.setTag(null);
        this.logoImage.setTag(null);
        this.menuLayout.setTag(null);
        this.rightButton.setTag(null);
        this.bannerImage.setTag(null);
        this.adImage.setTag(null);

        mRootRelativeLayout = (RelativeLayout) bindings[0];
        mRootRelativeLayout.setTag(null);
        mSquareLayoutOne = (SquareLinearLayout) bindings[1];
        mSquareLayoutOne.setTag(null);
        mSquareLayoutTwo = (SquareLinearLayout) bindings[10];
        mSquareLayoutTwo.setTag(null);
        mTitleOne = (TextView) bindings[12];
        mTitleOne.setTag(null);
        mImageOne = (SimpleDraweeView) bindings[13];
        mImageOne.setTag(null);
        mTitleTwo = (TextView) bindings[3];
        mTitleTwo.setTag(null);
        mSquareLayoutThree = (SquareLinearLayout) bindings[4];
        mSquareLayoutThree.setTag(null);
        mTitleThree = (TextView) bindings[6];
        mTitleThree.setTag(null);
        mSquareLayoutFour = (SquareLinearLayout) bindings[7];
        mSquareLayoutFour.setTag(null);
        mTitleFour = (TextView) bindings[9];
        mTitleFour.setTag(null);

        this.titleText.setTag(null);
        // setRootTag links the root view to this binding, so the framework can find the binding
        // again from the view.
        setRootTag(root);

        // The listeners are built only after every view is assigned, and invalidateAll comes last,
        // so the first bind pass sees a fully wired object.
        mClickListener5 = new PositionClickListener(this, 5);
        mClickListener4 = new PositionClickListener(this, 4);
        mClickListener3 = new PositionClickListener(this, 3);
        mClickListener2 = new PositionClickListener(this, 2);
        mClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position picks which action bean goes to the handler: 1 first, 2 second, 3 third, 4
        // fourth, 5 fifth. For example, mSquareLayoutTwo was given position 4, so a click on it
        // passes fourthAction. Any other value does nothing.
        switch (position) {
            case 5:
                HomeClickHandler presenter = HomeFragmentBindingImpl.this.presenter;
                ActionBean fifth = HomeFragmentBindingImpl.this.fifthAction;
                // With no presenter the click is dropped. With a presenter, a null action bean is
                // still passed on, so onAction must accept null.
                if ((presenter != null ? 1 : 0) == 0) {
                    return;
                }
                presenter.onAction(fifth);
                return;
            case 4:
                HomeClickHandler presenter1 = HomeFragmentBindingImpl.this.presenter;
                ActionBean fourth = HomeFragmentBindingImpl.this.fourthAction;
                if ((presenter1 != null ? 1 : 0) == 0) {
                    return;
                }
                presenter1.onAction(fourth);
                return;
            case 3:
                HomeClickHandler presenter2 = HomeFragmentBindingImpl.this.presenter;
                ActionBean third = HomeFragmentBindingImpl.this.thirdAction;
                if ((presenter2 != null ? 1 : 0) == 0) {
                    return;
                }
                presenter2.onAction(third);
                return;
            case 2:
                HomeClickHandler presenter3 = HomeFragmentBindingImpl.this.presenter;
                ActionBean second = HomeFragmentBindingImpl.this.secondAction;
                if ((presenter3 != null ? 1 : 0) == 0) {
                    return;
                }
                presenter3.onAction(second);
                return;
            case 1:
                HomeClickHandler presenter4 = HomeFragmentBindingImpl.this.presenter;
                ActionBean first = HomeFragmentBindingImpl.this.firstAction;
                if ((presenter4 != null ? 1 : 0) == 0) {
                    return;
                }
                presenter4.onAction(first);
                return;
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was built with zero observable local fields, so no field
        // change marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // each dirty bit stands for one variable; 0x80 forces a full rebind
        long dirtyFlags;
        // invalidateAll uses the same lock, so copying and clearing the flags here cannot lose a
        // bit it sets; a bit set after this point waits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit layout, read from the masks below: 0x01 fourthAction, 0x02 presenter, 0x04
        // thirdAction, 0x08 secondAction, 0x10 currentPage, 0x20 firstAction, 0x40 fifthAction.
        // Every mask also includes 0x80, so a full rebind refreshes all of them.
        ActionBean fourth = this.fourthAction;
        HomeClickHandler handler = this.presenter;
        ActionBean third = this.thirdAction;
        ActionBean second = this.secondAction;
        int count = this.currentPage;
        ActionBean first = this.firstAction;
        ActionBean fifth = this.fifthAction;
        String fifthImageUrl = null;
        String fourthName;
        String fourthImageUrl;
        // Name and URL are read only when the bit is set and the bean exists. A null bean yields
        // null strings, which are still applied below and replace the old text and image.
        if ((dirtyFlags & 0x81L) != 0L && fourth != null) {
            fourthName = fourth.name;
            fourthImageUrl = fourth.imgUrl;
        } else {
            fourthImageUrl = null;
            fourthName = null;
        }

        ClickListenerC mOnClickListenerC;
        ClickListenerD mOnClickListenerD;
        ClickListenerA mOnClickListenerA;
        ClickListenerB mOnClickListenerB;
        // When the handler is null, all four listeners stay null, so the views below get null
        // listeners instead of keeping ones tied to an old handler.
        if ((dirtyFlags & 0x82L) != 0L && handler != null) {
            ClickListenerA listenerA = mClickListenerA;
            if (listenerA == null) {
                listenerA = new ClickListenerA();
                mClickListenerA = listenerA;
            }
            // setHandler stores the handler and returns the same instance, so one object per
            // listener type is reused across rebinds.
            mOnClickListenerA = listenerA.setHandler(handler);

            ClickListenerC listenerC = mClickListenerC;
            if (listenerC == null) {
                listenerC = new ClickListenerC();
                mClickListenerC = listenerC;
            }
            mOnClickListenerC = listenerC.setHandler(handler);

            ClickListenerB listenerB = mClickListenerB;
            if (listenerB == null) {
                listenerB = new ClickListenerB();
                mClickListenerB = listenerB;
            }
            mOnClickListenerB = listenerB.setHandler(handler);

            ClickListenerD listenerD = mClickListenerD;
            if (listenerD == null) {
                listenerD = new ClickListenerD();
                mClickListenerD = listenerD;
            }
            mOnClickListenerD = listenerD.setHandler(handler);
        } else {
            mOnClickListenerD = null;
            mOnClickListenerC = null;
            mOnClickListenerB = null;
            mOnClickListenerA = null;
        }

        String thirdName;
        String thirdImageUrl;
        if ((dirtyFlags & 0x84L) != 0L && third != null) {
            thirdName = third.name;
            thirdImageUrl = third.imgUrl;
        } else {
            thirdName = null;
            thirdImageUrl = null;
        }

        String secondName;
        String secondImageUrl;
        if ((dirtyFlags & 0x88L) != 0L && second != null) {
            secondName = second.name;
            secondImageUrl = second.imgUrl;
        } else {
            secondName = null;
            secondImageUrl = null;
        }

        long countFlags = dirtyFlags & 0x90L;
        int visibility;
        String text;
        if (countFlags != 0L) {
            // For example, count 0 gives View.GONE and count 5 gives View.VISIBLE; the formatted
            // text is computed either way.
            boolean hasCount = count > 0;
            text = MoneyFormatter.formatMoney(count);
            if (countFlags != 0L) {
                dirtyFlags |= hasCount ? 512L : 256L;
            }
            visibility = hasCount ? View.VISIBLE : View.GONE;
        } else {
            text = null;
            // These defaults never reach the view, because text and visibility are written only
            // when the same 0x90 mask is set.
            visibility = 0;
        }

        long firstFlags = dirtyFlags & 0xa0L;
        String firstName;
        String firstImageUrl;
        if (firstFlags != 0L && first != null) {
            firstName = first.name;
            firstImageUrl = first.imgUrl;
        } else {
            firstName = null;
            firstImageUrl = null;
        }

        // The fifth bean supplies only an image URL; no text view takes its name.
        long fifthFlags = dirtyFlags & 0xc0L;
        if (fifthFlags != 0L && fifth != null) {
            fifthImageUrl = fifth.imgUrl;
        }

        // Pairings: firstAction fills channelOne's image and mTitleTwo's text, secondAction fills
        // channelTwo and mTitleThree, thirdAction fills channelThree and mTitleFour, and
        // fourthAction fills channelFour and mTitleOne. Changing a tile means editing both the
        // bean read and the view written.
        if (firstFlags != 0L) {
            SiBuBindingAdapter.showImage(channelOne, firstImageUrl, getDrawableFromResource(channelOne, R.drawable.img_placeholder_home_channel));
            TextViewBindingAdapter.setText(mTitleTwo, firstName);
        }

        if ((dirtyFlags & 0x88L) != 0L) {
            SiBuBindingAdapter.showImage(channelTwo, secondImageUrl, getDrawableFromResource(channelTwo, R.drawable.img_placeholder_home_channel));
            TextViewBindingAdapter.setText(mTitleThree, secondName);
        }

        if ((dirtyFlags & 0x84L) != 0L) {
            SiBuBindingAdapter.showImage(channelThree, thirdImageUrl, getDrawableFromResource(channelThree, R.drawable.img_placeholder_home_channel));
            TextViewBindingAdapter.setText(mTitleFour, thirdName);
        }

        if ((dirtyFlags & 0x81L) != 0L) {
            SiBuBindingAdapter.showImage(channelFour, fourthImageUrl, getDrawableFromResource(channelFour, R.drawable.img_placeholder_home_channel));
            TextViewBindingAdapter.setText(mTitleOne, fourthName);
        }

        // Header views get the handler listeners: logoImage for scan, menuLayout for search,
        // rightButton for messages and mImageOne for the shop cart.
        if ((dirtyFlags & 0x82L) != 0L) {
            this.logoImage.setOnClickListener(mOnClickListenerD);
            this.menuLayout.setOnClickListener(mOnClickListenerB);
            this.rightButton.setOnClickListener(mOnClickListenerC);
            this.mImageOne.setOnClickListener(mOnClickListenerA);
        }

        // The position listeners never change, so they are attached only on a full rebind.
        // bannerImage gets 5, mSquareLayoutOne 1, mSquareLayoutTwo 4, mSquareLayoutThree 2 and
        // mSquareLayoutFour 3.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.bannerImage.setOnClickListener(mClickListener5);
            this.mSquareLayoutOne.setOnClickListener(mClickListener1);
            this.mSquareLayoutTwo.setOnClickListener(mClickListener4);
            this.mSquareLayoutThree.setOnClickListener(mClickListener2);
            this.mSquareLayoutFour.setOnClickListener(mClickListener3);
        }

        // The single fifth URL fills both bannerImage and adImage, each with the same placeholder
        // drawable.
        if (fifthFlags != 0L) {
            SiBuBindingAdapter.showImage(this.bannerImage, fifthImageUrl, getDrawableFromResource(this.bannerImage, R.drawable.img_placeholder_home_product_1));
            SiBuBindingAdapter.showImage(adImage, fifthImageUrl, getDrawableFromResource(adImage, R.drawable.img_placeholder_home_product_1));
        }

        if ((dirtyFlags & 0x90L) != 0L) {
            TextViewBindingAdapter.setText(titleText, text);
            this.titleText.setVisibility(visibility);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x80 bit, which every mask in executeBindings includes, so the next
            // pass refreshes every view.
            this.mDirtyFlags = 128L;
        }
        // Asks the framework to run executeBindings later rather than binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting value of -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // ===================================================================================
    // View listeners
    // ===================================================================================

    public static class ClickListenerA implements OnClickListener {

        private HomeClickHandler mHandler;

        /**
         * The four listener classes differ only in which handler method onClick calls. Returning
         * null for a null handler makes the caller attach no listener.
         */
        public ClickListenerA setHandler(HomeClickHandler handler) {
            this.mHandler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // mHandler is not checked here. executeBindings calls setHandler only with a non-null
            // handler and attaches whatever it returns, so an attached listener has a handler. A
            // tap on mImageOne ends here.
            this.mHandler.onShopCartClick(view);
        }
    }

    public static class ClickListenerB implements OnClickListener {

        private HomeClickHandler mHandler;

        public ClickListenerB setHandler(HomeClickHandler handler) {
            this.mHandler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached to menuLayout, so a tap there reaches onSearchClick.
            this.mHandler.onSearchClick(view);
        }
    }

    public static class ClickListenerC implements OnClickListener {

        private HomeClickHandler mHandler;

        public ClickListenerC setHandler(HomeClickHandler handler) {
            this.mHandler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached to rightButton, so a tap there reaches onMessageClick.
            this.mHandler.onMessageClick(view);
        }
    }

    public static class ClickListenerD implements OnClickListener {

        private HomeClickHandler mHandler;

        public ClickListenerD setHandler(HomeClickHandler handler) {
            this.mHandler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached to logoImage, so a tap there reaches onScanClick.
            this.mHandler.onScanClick(view);
        }
    }

}
