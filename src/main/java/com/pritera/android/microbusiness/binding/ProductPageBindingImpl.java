/*
 * Binds the product page. setPresenter stores a MallFragment and marks bit 0x2, and
 * executeBindings points the click area's listener at presenter.openVbWeb, then runs the included
 * shop-cart binding. Bit 0x1 is set when the shop-cart binding reports a change through the single
 * observed field. Bit 0x4 is set by invalidateAll, which also invalidates the child, and pending
 * state covers both this binding and the child.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.mall.MallFragment;

public class ProductPageBindingImpl extends ProductPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. The include tagged view_shop_cart inside the view at slot 1 is
        // inflated from R.layout.view_shop_cart, and its binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"view_shop_cart"}, new int[]{3}, new int[]{R.layout.view_shop_cart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fmf_title, 4);
        sViewsWithIds.put(R.id.VBRedDot, 5);
        sViewsWithIds.put(R.id.productPage, 6);
    }

    // views
    private final LinearLayout rootContainer;

    private final RelativeLayout clickArea;
    // listeners
    private ProductClickListener clickListener;

    private long dirtyFlags = -1L;

    public ProductPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0, which onFieldChange routes to the
        // shop-cart handler.
        super(bindingComponent, root, 1
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (ShopCartBindingBase) bindings[3]
        );
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.clickArea = (RelativeLayout) bindings[2];
        this.clickArea.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShopCartChanged((ShopCartBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onShopCartChanged(ShopCartBindingBase shopCartBinding, int fieldId) {
        // Field id 0 is the whole-object change. Any other property id returns false, so no rebind
        // follows.
        switch (fieldId) {
            // field id 0 stands for all properties
            case 0: {
                synchronized (this) {
                    // Sets only 0x1: this keeps hasPendingBindings true but matches neither bit of
                    // the 0x6 listener mask.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(MallFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ProductClickListener clickListenerPresenterOpenVbWebMallFragmentPresenterVar = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MallFragment presenter = this.presenter;

        boolean presenterBoolean = false;
        // Runs when the presenter changed or on a full refresh. With a null presenter the local
        // stays null and the click area's listener is removed.
        if ((dirtyFlags & 0x6L) != 0) {

            presenterBoolean = presenter != null;
            if (presenterBoolean) {
                // read 'presenter::openVbWeb' for method reference
                clickListenerPresenterOpenVbWebMallFragmentPresenterVar = (clickListener == null) ? (clickListener = new ProductClickListener()) : clickListener;
                clickListenerPresenterOpenVbWebMallFragmentPresenterVar = clickListenerPresenterOpenVbWebMallFragmentPresenterVar.bind(presenter);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.clickArea.setOnClickListener(clickListenerPresenterOpenVbWebMallFragmentPresenterVar);
        }
        // Called on every pass, after this layout's listener update, to run the included binding.
        executeBindingsOn(this.shopCartBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x4 satisfies the 0x6 mask. The child is invalidated too, so
            // both refresh in the next pass.
            dirtyFlags = 0x4L;
        }
        shopCartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending bindings count too, because executeBindings runs them.
        if (shopCartBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class ProductClickListener implements View.OnClickListener {
        private MallFragment value;

        public ProductClickListener bind(MallFragment value) {
            this.value = value;
            // A null presenter yields null, so the click area gets no listener instead of one with
            // no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to MallFragment.openVbWeb.
            this.value.openVbWeb(arg0);
        }
    }
}
