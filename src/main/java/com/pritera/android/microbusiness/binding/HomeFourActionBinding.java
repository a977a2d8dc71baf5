/*
 * Binds a row of four image views to four action beans and forwards clicks on them to a shared
 * click handler. The setters store a bean, set its dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits, then updates only the images whose bit, or the full-rebind bit,
 * is set. Each image gets a PositionClickListener built with position 1 to 4, and those numbers
 * are the ids onItemClick switches on to pick the current bean for the handler.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.listener.PositionClickListener;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.ui.home.HomeFragment;

public class HomeFourActionBinding extends ActionBindingBase implements PositionClickListener.ItemClickHandler {

    /**
     * Both tables are null: the five mapped views (the root and four images) need no id table, and
     * the layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final SimpleDraweeView firstImage;
    private final SimpleDraweeView secondImage;
    private final SimpleDraweeView thirdImage;
    private final SimpleDraweeView fourthImage;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;

    // 0x1 listener, 0x2 second, 0x4 third, 0x8 first, 0x10 fourth action, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public HomeFourActionBinding(android.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeFourActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstImage = (SimpleDraweeView) bindings[1];
        this.firstImage.setTag(null);

        this.secondImage = (SimpleDraweeView) bindings[2];
        this.secondImage.setTag(null);

        this.thirdImage = (SimpleDraweeView) bindings[3];
        this.thirdImage.setTag(null);

        this.fourthImage = (SimpleDraweeView) bindings[4];
        this.fourthImage.setTag(null);

        setRootTag(root);
        // The listeners are created once here and attached to the images only on a full rebind.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.fourthClickListener = new PositionClickListener(this, 4);
        // Must come last, because the first executeBindings it schedules reads the image fields
        // and click listeners assigned above. It overwrites the initial -1 flags with the
        // full-rebind bit 0x20 alone.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running at the same time
        // sets its bit for the next pass and it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No mask below includes bit 0x1, so a listener change alone updates no view. Clicks read
        // this.listener when they happen.
        HomeFragment.HomeClickHandler listener = this.listener;
        HomePage.ModelsBean.ActionBean secondActionBean = this.secondAction;
        HomePage.ModelsBean.ActionBean thirdActionBean = this.thirdAction;
        HomePage.ModelsBean.ActionBean firstActionBean = this.firstAction;
        HomePage.ModelsBean.ActionBean fourthActionBean = this.fourthAction;

        boolean secondActionIsNull = false;
        boolean secondActionIsNotNull = false;
        java.lang.String secondActionImgUrl = null;
        boolean thirdActionIsNull = false;
        boolean thirdActionIsNotNull = false;
        java.lang.String thirdActionImgUrl = null;
        boolean firstActionIsNotNull = false;
        java.lang.String firstActionImgUrl = null;
        boolean fourthActionIsNull = false;
        boolean fourthActionIsNotNull = false;
        java.lang.String fourthActionImgUrl = null;

        // Mask 0x22 matches the second-action bit or the full-rebind bit. For example, after only
        // setThirdAction, dirtyFlags is 0x4. The 0x22, 0x28, 0x30 and 0x20 blocks are then
        // skipped, and only the 0x24 block runs.
        if ((dirtyFlags & 0x22L) != 0) {


            if (secondActionBean == null) {
                secondActionIsNull = true;
                secondActionIsNotNull = false;
            } else {
                secondActionIsNull = false;
                secondActionIsNotNull = true;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (secondActionIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read secondAction.imgUrl
            secondActionImgUrl = (secondActionIsNotNull) ? secondActionBean.imgUrl : secondActionImgUrl;
        }
        // visible secondActionIsNull ? INVISIBLE : VISIBLE
        int secondActionIsNullSecondImageAndroidVisibleINVISIBLEVISIBLE = ((secondActionIsNull) ? (4) : (0));
        // Same pattern for the third bean. A null bean leaves its URL null and makes the image
        // INVISIBLE, so the image keeps its place in the row.
        if ((dirtyFlags & 0x24L) != 0) {


            if (thirdActionBean == null) {
                thirdActionIsNull = true;
                thirdActionIsNotNull = false;
            } else {
                thirdActionIsNull = false;
                thirdActionIsNotNull = true;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (thirdActionIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read thirdAction.imgUrl
            thirdActionImgUrl = (thirdActionIsNotNull) ? thirdActionBean.imgUrl : thirdActionImgUrl;
        }
        // The first bean has no null flag: the first image's visibility is never changed, and only
        // its URL is recomputed.
        if ((dirtyFlags & 0x28L) != 0) {


            if (firstActionBean == null) {
                firstActionIsNotNull = false;
            } else {
                firstActionIsNotNull = true;
            }


            // read firstAction.imgUrl
            firstActionImgUrl = (firstActionIsNotNull) ? firstActionBean.imgUrl : firstActionImgUrl;
        }
        // visible thirdActionIsNull ? INVISIBLE : VISIBLE
        int thirdActionIsNullThirdImageAndroidVisibleINVISIBLEVISIBLE = ((thirdActionIsNull) ? (4) : (0));
        // The fourth bean is handled the same way as the second and third.
        if ((dirtyFlags & 0x30L) != 0) {


            if (fourthActionBean == null) {
                fourthActionIsNull = true;
                fourthActionIsNotNull = false;
            } else {
                fourthActionIsNull = false;
                fourthActionIsNotNull = true;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (fourthActionIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read fourthAction.imgUrl
            fourthActionImgUrl = (fourthActionIsNotNull) ? fourthActionBean.imgUrl : fourthActionImgUrl;
        }
        // visible fourthActionIsNull ? INVISIBLE : VISIBLE
        int fourthActionIsNullFourthImageAndroidVisibleINVISIBLEVISIBLE = ((fourthActionIsNull) ? (4) : (0));
        // Listeners are attached only on a full rebind. They look up the bean on each click, so
        // changing a bean does not require reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstImage.setOnClickListener(firstClickListener);
            this.secondImage.setOnClickListener(secondClickListener);
            this.thirdImage.setOnClickListener(thirdClickListener);
            this.fourthImage.setOnClickListener(fourthClickListener);
        }
        // Each image update is guarded by the same mask that computed its values. Without that
        // guard, a skipped block's default false null flag would make a hidden image VISIBLE
        // again.
        if ((dirtyFlags & 0x28L) != 0) {
            // All four images use the same placeholder drawable, and a null URL is passed to
            // showImage unchanged.
            SiBuBindingAdapter.showImage(this.firstImage, firstActionImgUrl, getDrawableFromResource(this.firstImage, R.drawable.img_placeholder_home_product_4));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.secondImage.setVisibility(secondActionIsNullSecondImageAndroidVisibleINVISIBLEVISIBLE);
            SiBuBindingAdapter.showImage(this.secondImage, secondActionImgUrl, getDrawableFromResource(this.secondImage, R.drawable.img_placeholder_home_product_4));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.thirdImage.setVisibility(thirdActionIsNullThirdImageAndroidVisibleINVISIBLEVISIBLE);
            SiBuBindingAdapter.showImage(this.thirdImage, thirdActionImgUrl, getDrawableFromResource(this.thirdImage, R.drawable.img_placeholder_home_product_4));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.fourthImage.setVisibility(fourthActionIsNullFourthImageAndroidVisibleINVISIBLEVISIBLE);
            SiBuBindingAdapter.showImage(this.fourthImage, fourthActionImgUrl, getDrawableFromResource(this.fourthImage, R.drawable.img_placeholder_home_product_4));
        }
    }

    /**
     * Switches on the position given to each PositionClickListener; any other id returns without
     * calling anything. The bean is read at click time and may be null, in which case it is still
     * passed to onAction. Only a null listener stops the call.
     */
    @Override
    public final void onItemClick(int id, View view) {
        boolean connector;
        HomeFragment.HomeClickHandler listener;
        HomePage.ModelsBean.ActionBean listenerAction;
        switch (id) {
            case 1:
                listener = this.listener;
                listenerAction = this.firstAction;
                connector = listener != null;
                break;
            case 2:
                listener = this.listener;
                listenerAction = this.secondAction;
                connector = listener != null;
                break;
            case 3:
                listener = this.listener;
                listenerAction = this.thirdAction;
                connector = listener != null;
                break;
            case 4:
                listener = this.listener;
                listenerAction = this.fourthAction;
                connector = listener != null;
                break;
            default:
                return;
        }
        if (connector) {
            listener.onAction(listenerAction);
        }
    }

    /**
     * Replaces the flags instead of ORing into them, so pending per-bean bits are dropped. The
     * full-rebind bit 0x20 is part of every mask in executeBindings, so every block still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter stores its bean, ORs in its bit under the lock, notifies observers with its
     * property id, and requests a rebind. Because the bits are ORed, several setter calls made
     * before the rebind runs are applied together in one pass.
     */
    @Override
    public void setSecondAction(HomePage.ModelsBean.ActionBean secondAction) {
        this.secondAction = secondAction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setFirstAction(HomePage.ModelsBean.ActionBean firstAction) {
        this.firstAction = firstAction;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setListener(HomeFragment.HomeClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setThirdAction(HomePage.ModelsBean.ActionBean thirdAction) {
        this.thirdAction = thirdAction;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setFourthAction(HomePage.ModelsBean.ActionBean fourthAction) {
        this.fourthAction = fourthAction;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
