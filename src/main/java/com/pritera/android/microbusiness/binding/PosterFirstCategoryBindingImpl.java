/*
 * Fills a FrameLayout tile with a first-level category's cover image, passed to
 * SiBuBindingAdapter.showImage, and its name. setPosterFirstCategory sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings snapshots and clears the
 * bits under the instance lock and rewrites both views when either bit was set. The newIconView is
 * mapped and exposed but never written here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.Poster;

public class PosterFirstCategoryBindingImpl extends PosterFirstCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // newIcon is found by its id and placed at index 3. The cover image at index 1 and the
        // name at index 2 come from layout tags, so mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.newIcon, 3);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public PosterFirstCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PosterFirstCategoryBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        // Tags are cleared only on the tag-located views; newIconView, which was found by id,
        // keeps its tag.
        this.coverImageView.setTag(null);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosterFirstCategory(Poster.PosterFirstCategory posterFirstCategory) {
        this.posterFirstCategory = posterFirstCategory;
        synchronized (this) {
            // OR keeps any pending 0x2, so a set right after construction leaves 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so that a setter running during the pass marks the
            // next pass dirty.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Poster.PosterFirstCategory posterFirstCategory = this.posterFirstCategory;
        java.lang.String posterFirstCategoryImageUrl = null;
        java.lang.String posterFirstCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category passes a null image URL and a null name to the views.
                if (posterFirstCategory != null) {
                    // read posterFirstCategory.imageUrl
                    posterFirstCategoryImageUrl = posterFirstCategory.imageUrl;
                    // read posterFirstCategory.name
                    posterFirstCategoryName = posterFirstCategory.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            SiBuBindingAdapter.showImage(this.coverImageView, posterFirstCategoryImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, posterFirstCategoryName);
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x2 alone passes the 0x3 test, so both views are
            // rewritten on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any setter call until executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
