/*
 * Concrete binding for a questionnaire list screen with left and right layouts, whose only bound
 * value is a title read from string resources. mapBindings fills an eight-slot array. The private
 * constructor casts slots 2 to 7 into the RecyclerPairBinding views in that base's parameter order
 * and keeps slots 0 and 1 as its own root and title. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings snapshots and clears the flags under the lock before setting the
 * title.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class QuestionnaireBinding extends RecyclerPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.titleText, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.create, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.ll_from_temp_create, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 7);
    }

    // views
    private final LinearLayout rootLayout;

    private final TextView titleText;

    private long dirtyFlags = -1L;

    public QuestionnaireBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count of 8 sizes the slot array and must exceed the highest index in sViewsWithIds,
        // which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private QuestionnaireBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Slots go to the base as leftLayout 4, rightLayout 5, recyclerView 7, refreshLayout 6,
        // emptyLayout 2 and backButton 3. Each cast throws ClassCastException if the layout puts a
        // different view type at that id.
        super(bindingComponent, root, 0,
                (LinearLayout) objects[4],
                (LinearLayout) objects[5],
                (RecyclerView) objects[7],
                (SwipeRefreshLayout) objects[6],
                (RelativeLayout) objects[2],
                (ImageButton) objects[3]);

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The title string is looked up through the view's resources on every rebind that has bit
        // 1 set, so it reflects the resources current at that moment.
        if ((dirtyFlags & 1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(com.pritera.android.microbusiness.R.string.questionnaire));
        }
    }

}
