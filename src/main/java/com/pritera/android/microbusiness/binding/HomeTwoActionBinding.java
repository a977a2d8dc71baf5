/*
 * Two-image version of the home action row: it binds a first and a second action bean to two
 * images and forwards clicks on them to the shared click handler. Setters set dirty bits and
 * request a rebind. executeBindings clears the bits and updates only the affected images, and the
 * full-rebind bit attaches the click listeners once. The bean and listener fields are not declared
 * here; they come from the superclass chain.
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

public class HomeTwoActionBinding extends com.pritera.android.microbusiness.binding.ActionBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final SimpleDraweeView firstImage;
    private final SimpleDraweeView secondImage;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    // 0x1 listener, 0x2 second action, 0x4 first action, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public HomeTwoActionBinding(DataBindingComponent component, View root) {
        // Three views are mapped: the root and the two images, with no id table and no includes.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeTwoActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstImage = (SimpleDraweeView) bindings[1];
        this.firstImage.setTag(null);

        this.secondImage = (SimpleDraweeView) bindings[2];
        this.secondImage.setTag(null);

        setRootTag(root);
        // Positions 2 and 1 are the ids onItemClick switches on. The listeners are attached only
        // on a full rebind.
        this.secondClickListener = new PositionClickListener(this, 2);
        this.firstClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock, so a setter called meanwhile keeps its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment.HomeClickHandler listener = this.listener;
        HomePage.ModelsBean.ActionBean secondActionBean = this.secondActionBean;
        HomePage.ModelsBean.ActionBean firstActionBean = this.firstActionBean;

        boolean secondActionBeanIsNull = false;
        boolean secondActionBeanIsNotNull = false;
        java.lang.String secondActionBeanImgUrl = null;
        boolean firstActionBeanIsNotNull = false;
        java.lang.String firstActionBeanImgUrl = null;

        // Mask 0xa matches the second-bean bit 0x2 or the full-rebind bit 0x8. For example,
        // setFirstActionBean alone leaves dirtyFlags at 0x4. This block is then skipped, the 0xc
        // block runs, and only the first image is reloaded.
        if ((dirtyFlags & 0xaL) != 0) {


            if (secondActionBean == null) {
                secondActionBeanIsNull = true;
                secondActionBeanIsNotNull = false;
            } else {
                secondActionBeanIsNull = false;
                secondActionBeanIsNotNull = true;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (secondActionBeanIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read secondActionBean.imgUrl
            secondActionBeanImgUrl = (secondActionBeanIsNotNull) ? secondActionBean.imgUrl : secondActionBeanImgUrl;
        }
        // The first bean has no null flag, so the first image's visibility is never changed. A
        // null bean just leaves its URL null.
        if ((dirtyFlags & 0xcL) != 0) {


            if (firstActionBean == null) {
                firstActionBeanIsNotNull = false;
            } else {
                firstActionBeanIsNotNull = true;
            }


            // read firstActionBean.imgUrl
            firstActionBeanImgUrl = (firstActionBeanIsNotNull) ? firstActionBean.imgUrl : firstActionBeanImgUrl;
        }
        // visible secondActionBeanIsNull ? INVISIBLE : VISIBLE
        int secondActionBeanIsNullSecondActionBeanSecondImageAndroidVisibleINVISIBLEVISIBLE = ((secondActionBeanIsNull) ? (4) : (0));

        // The listeners look up the current bean at click time, so they only need to be attached
        // once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstImage.setOnClickListener(firstClickListener);
            this.secondImage.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            SiBuBindingAdapter.showImage(this.firstImage, firstActionBeanImgUrl, getDrawableFromResource(this.firstImage, R.drawable.img_placeholder_home_product_2));
        }
        // Guarded by the same mask as the 0xa block. Without that guard, the default false null
        // flag would force the second image VISIBLE on unrelated passes.
        if ((dirtyFlags & 0xaL) != 0) {
            this.secondImage.setVisibility(secondActionBeanIsNullSecondActionBeanSecondImageAndroidVisibleINVISIBLEVISIBLE);
            SiBuBindingAdapter.showImage(this.secondImage, secondActionBeanImgUrl, getDrawableFromResource(this.secondImage, R.drawable.img_placeholder_home_product_2));
        }
    }

    /**
     * Id 1 or 2 selects the bean, and any other id returns. A null bean is still passed on; only a
     * null listener stops the call.
     */
    @Override
    public final void onItemClick(int id, View view) {
        boolean connector;
        HomeFragment.HomeClickHandler listener;
        HomePage.ModelsBean.ActionBean listenerAction;
        switch (id) {
            case 1:
                listener = this.listener;
                listenerAction = this.firstActionBean;
                connector = listener != null;
                break;
            case 2:
                listener = this.listener;
                listenerAction = this.secondActionBean;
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
     * Sets only the full-rebind bit. Every mask in executeBindings includes that bit, so both
     * images and both listeners are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Bit 0x2 feeds the 0xa block. Bits ORed in by several setters before the rebind runs are
     * handled together in one pass.
     */
    @Override
    public void setSecondActionBean(HomePage.ModelsBean.ActionBean secondActionBean) {
        this.secondActionBean = secondActionBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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

    /**
     * Bit 0x4 feeds the 0xc block, which reloads only the first image.
     */
    @Override
    public void setFirstActionBean(HomePage.ModelsBean.ActionBean firstActionBean) {
        this.firstActionBean = firstActionBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
