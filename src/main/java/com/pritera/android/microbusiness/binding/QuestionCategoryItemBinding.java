/*
 * Binds a QuestionCategory to a row with an image, a name and a nested RecyclerView. setCategory
 * stores the category and sets bit 0x1, and invalidateAll sets bit 0x2. When either bit is
 * pending, executeBindings reads imageUrl and categoryName and writes them into the image and name
 * views. The RecyclerView is only handed to QuestionCategoryBinding and gets no data here.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;

public class QuestionCategoryItemBinding extends QuestionCategoryBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, in slot 3; slots 0 to 2 (root, image, name) are filled
     * by mapBindings without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.RecyclerView, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    private final android.widget.TextView nameText;

    public QuestionCategoryItemBinding(android.databinding.DataBindingComponent e, View root) {
        // Four slots, indices 0 to 3.
        this(e, root, mapBindings(e, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionCategoryItemBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        // The view with id RecyclerView must be a RecyclerView, or this cast fails while the
        // binding is built.
        super(e, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is covered by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(com.pritera.android.microbusiness.data.model.question.QuestionCategory QuestionCategory) {
        this.mCategory = QuestionCategory;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners before scheduling the rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and resets them under the lock; a later setCategory
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String mCategoryImageUrl = null;
        com.pritera.android.microbusiness.data.model.question.QuestionCategory category = mCategory;
        java.lang.String mCategoryCategoryName = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 is nonzero, so the views are
        // filled even before a category is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null category leaves both values null, which clears the name and passes a null
                // URL to showImage.
                if (category != null) {
                    mCategoryImageUrl = category.imageUrl;
                    mCategoryCategoryName = category.categoryName;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            SiBuBindingAdapter.showImage(this.imageView, mCategoryImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mCategoryCategoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
