/*
 * Binds the products-analysis layout, wiring the handler's tab-switch methods to the two tab
 * buttons and setting a fixed title text on the included toolbar and title bindings. setHandler
 * marks bit 0x1 and invalidateAll bit 0x2. executeBindings snapshots and clears these bits,
 * rebuilds the listeners when either is set, writes the title only on 0x2, then runs both included
 * bindings. No observable fields are registered, so onFieldChange never reports a change.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.crm.ProductsAnalysisActivity;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public class ProductsAnalysisBinding extends BaseProductsAnalysisBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve view slots: the root at 0 includes the toolbar at slot 4, and the title container
        // at slot 1 includes the title layout at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"include_customer_analysis_title"}, new int[]{5}, new int[]{R.layout.include_customer_analysis_title});
        sIncludes.setIncludes(0, new String[]{"include_toolbar_customer_blue"}, new int[]{4}, new int[]{R.layout.include_toolbar_customer_blue});
        // Id-only views take slots 6 to 11 and are handed to the base class by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDateView, 6);
        sViewsWithIds.put(R.id.pieChartStaNum, 7);
        sViewsWithIds.put(R.id.pieChartStaAmount, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.tvDateCount, 10);
        sViewsWithIds.put(R.id.llTop5, 11);
    }

    // views
    private final ShopCartHeaderBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout llTitleContainer;
    private final AbstractValueBinding titleBinding;
    // variables
    private long dirtyFlags = -1L;
    // listeners
    private SecondaryClickListener secondaryListener;
    private PrimaryClickListener primaryListener;

    public ProductsAnalysisBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductsAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches the empty switch in onFieldChange; slots 3 and 2 become
        // btnPreviousTab and btnNextTab.
        super(bindingComponent, root, 0
                , (CustomerDateChooseView) bindings[6]
                , (LinearLayout) bindings[11]
                , (PieChart) bindings[8]
                , (PieChart) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.toolbarBinding = (ShopCartHeaderBinding) bindings[4];
        this.setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llTitleContainer = (LinearLayout) bindings[1];
        this.llTitleContainer.setTag(null);
        this.titleBinding = (AbstractValueBinding) bindings[5];
        // Both included bindings are contained, so this binding's passes drive them.
        this.setContainedBinding(titleBinding);
        this.btnPreviousTab.setTag(null);
        this.btnNextTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable ProductsAnalysisActivity.TabSwitchListener handler) {
        // The handler is not observed, so this setter is the only way to mark 0x1.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing calls updateRegistration, so no slot can arrive here and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pritera.android.microbusiness.ui.crm.ProductsAnalysisActivity.TabSwitchListener handler = this.handler;
        SecondaryClickListener secondaryClickListener = null;
        PrimaryClickListener primaryClickListener = null;

        // Listener objects are created once and rebound; a null handler leaves both locals null,
        // so the buttons' click listeners are cleared below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                if (secondaryListener == null) {
                    secondaryListener = new SecondaryClickListener();
                }
                secondaryClickListener = secondaryListener.bind(handler);
                if (primaryListener == null) {
                    primaryListener = new PrimaryClickListener();
                }
                primaryClickListener = primaryListener.bind(handler);
            }
        }
        // Bit 0x2 is set only by invalidateAll, so the title is written on the first pass and on
        // later full invalidations, not when the handler changes.
        if ((dirtyFlags & 0x2L) != 0) {

            toolbarBinding.setText("商品分析");
            titleBinding.setValue("商品分析");
        }
        // btnPreviousTab reaches the handler's selectRightTab through the secondary listener, and
        // btnNextTab reaches selectLeftTab through the primary one.
        if ((dirtyFlags & 0x3L) != 0) {
            btnPreviousTab.setOnClickListener(secondaryClickListener);
            btnNextTab.setOnClickListener(primaryClickListener);
        }
        // Both included bindings run their own pending work after this pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(titleBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes both tests in executeBindings, since 0x3 contains it; the two included
            // bindings are invalidated too.
            dirtyFlags =  0x2L;
        }
        toolbarBinding.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either included binding has work waiting.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Rebound each pass; bind returns null for a null handler so the button gets no listener.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private ProductsAnalysisActivity.TabSwitchListener handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.selectLeftTab(arg0);
        }
        public PrimaryClickListener bind(ProductsAnalysisActivity.TabSwitchListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
    }
    /**
     * Same pattern as PrimaryClickListener, forwarding clicks to selectRightTab.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private ProductsAnalysisActivity.TabSwitchListener handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.selectRightTab(arg0);
        }
        public SecondaryClickListener bind(ProductsAnalysisActivity.TabSwitchListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
    }
}
