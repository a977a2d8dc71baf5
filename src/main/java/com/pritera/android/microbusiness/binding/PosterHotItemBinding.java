/*
 * Binds a poster list entry to a hot-item row. setPosterList stores the list in the inherited
 * field, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings acts when either bit is set: it reads the list's name and update time and writes
 * the name, and the update time followed by a fixed suffix, into two TextViews. The RecyclerView,
 * found by id in slot 3, goes to the parent; slots 0 to 2 hold the root layout and the two texts.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.Poster;

public class PosterHotItemBinding extends PosterListBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Puts the RecyclerView id in slot 3 of the four-slot array built by mapBindings.
     */
    private static final SparseIntArray rv = new SparseIntArray();
    private final LinearLayout itemLayout;
    private final TextView nameText;
    private final TextView updateText;
    private long dirtyFlags = -1;

    static {
        rv.put(R.id.item_posterHot_Rv, 3);
    }

    public PosterHotItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, rv));
    }

    private PosterHotItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.updateText = (android.widget.TextView) bindings[2];
        this.updateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variable is copied to a local so the whole pass works on one list even if
        // setPosterList runs meanwhile.
        com.pritera.android.microbusiness.data.model.message.Poster.FirstCategoryBehalfPosterList posterList = this.posterList;
        java.lang.String stringPosterListUpdateDtStinew = null;
        java.lang.String posterListName = null;
        java.lang.String posterListUpdateDt = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null list both parts stay null; the name text is set to null and the suffix
            // is still appended to the update part.
            if (posterList != null) {
                // read posterList.name
                posterListName = posterList.name;
                // read posterList.updateDt
                posterListUpdateDt = posterList.updateDt;
            }

            // read (posterList.updateDt) + ("最近更新")
            stringPosterListUpdateDtStinew = (posterListUpdateDt) + ("最近更新");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, posterListName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateText, stringPosterListUpdateDtStinew);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPosterList(Poster.FirstCategoryBehalfPosterList posterList) {
        this.posterList = posterList;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the change by property id before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
