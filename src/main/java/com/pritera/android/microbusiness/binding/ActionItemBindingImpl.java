/*
 * Binds one home-page action bean to a root LinearLayout holding a SimpleDraweeView. The bean's
 * imgUrl is loaded into the image, and a click on the image is forwarded to the HomeClickHandler.
 * Each setter records a bit in mDirtyFlags (0x1 for the bean, 0x2 for the listener) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings later takes and clears the flags under the
 * lock and applies only the updates those bits select.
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
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.listener.PositionClickListener;
import com.pritera.android.microbusiness.ui.home.HomeFragment;

public class ActionItemBindingImpl extends ActionItemBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * Created once in the constructor and attached only on a full rebind, so it stays the same
     * when the bean or listener is replaced.
     */
    private final android.view.View.OnClickListener clickCallback;

    public ActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: slot 0 is the root layout and slot 1 the image, both
        // found through binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings relied on; setRootTag then links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the fields at click time, so a listener set after the last rebind is still used.
        // With no listener the click does nothing, and a null bean is passed on as is.
        HomePage.ModelsBean.ActionBean actionBean = this.actionBean;
        HomeFragment.HomeClickHandler listener = this.listener;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {
            listener.onAction(actionBean);
        }
    }

    /**
     * Sets bit 0x1, which executeBindings tests through mask 0x5 to reload the image.
     */
    @Override
    public void setActionBean(HomePage.ModelsBean.ActionBean actionBean) {
        this.actionBean = actionBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings, so a listener change alone updates no view;
     * onItemClick picks up the new listener by reading the field.
     */
    @Override
    public void setListener(HomeFragment.HomeClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (localFieldCount is 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setter running at the same time either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String actionBeanImgUrl = null;
        HomePage.ModelsBean.ActionBean actionBean = this.actionBean;
        HomeFragment.HomeClickHandler listener = this.listener;

        // Mask 0x5 matches the bean bit or the full-rebind bit; with a null bean the URL stays
        // null.
        if ((dirtyFlags & 0x5L) != 0 && actionBean != null) {
            actionBeanImgUrl = actionBean.imgUrl;
        }
        // Only a full rebind attaches the listener. For example, after setActionBean alone
        // dirtyFlags is 0x1, and 0x1 & 0x4 is 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            SiBuBindingAdapter.showImage(this.imageView, actionBeanImgUrl, getDrawableFromResource(this.imageView, R.drawable.img_placeholder_home_product_1));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending setter bits, but 0x4 alone already satisfies both
            // masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
