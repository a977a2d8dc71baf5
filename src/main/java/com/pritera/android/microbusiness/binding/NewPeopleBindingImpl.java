/*
 * Lays out one category: a title and three fixed slots, each a FrameLayout wrapping an included
 * article card binding. setNewPeople stores the model and sets bit 0x1. executeBindings reads the
 * category name and article list and uses the list size to decide which slots are visible and
 * which list positions may be read. It gives each card its article or null, then runs the cards'
 * own bindings in the same pass. invalidateAll, hasPendingBindings and executeBindings all reach
 * into the three cards, so the parent and its children are refreshed and reported together.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.pritera.android.microbusiness.R;

public class NewPeopleBindingImpl extends NewPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each setIncludes call names a slot and the binding index its card takes: the FrameLayout
        // at index 2 holds the card at 5, index 3 holds 6, and index 4 holds 7. All ten indexes, 0
        // to 9, fit the size given here.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[]{"item_new_people2"}, new int[]{7}, new int[]{com.pritera.android.microbusiness.R.layout.item_new_people2});
        sIncludes.setIncludes(3, new String[]{"item_new_people2"}, new int[]{6}, new int[]{com.pritera.android.microbusiness.R.layout.item_new_people2});
        sIncludes.setIncludes(2, new String[]{"item_new_people2"}, new int[]{5}, new int[]{com.pritera.android.microbusiness.R.layout.item_new_people2});
        // The moreCvsList id takes index 8 and linearLayout takes index 9; the constructor passes
        // index 8 on as the imageView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moreCvsList, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView categoryText;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final com.pritera.android.microbusiness.binding.NewPeopleArticleBinding item1;
    @NonNull
    private final com.pritera.android.microbusiness.binding.NewPeopleArticleBinding item2;
    @NonNull
    private final com.pritera.android.microbusiness.binding.NewPeopleArticleBinding item3;

    // Stale state flags for tracking dirty bindings. If any bits are set, a binding may be stale.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewPeopleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NewPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[8]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[1];
        this.categoryText.setTag(null);
        // The field names run one behind their indexes: mboundView1 is the slot at index 2,
        // mboundView2 the slot at 3 and mboundView3 the slot at 4.
        this.mboundView1 = (android.widget.FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.item1 = (com.pritera.android.microbusiness.binding.NewPeopleArticleBinding) bindings[5];
        // Registering the card as contained links it to this binding as its parent, so the card's
        // rebind requests go through this layout.
        setContainedBinding(this.item1);
        this.mboundView2 = (android.widget.FrameLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.item2 = (com.pritera.android.microbusiness.binding.NewPeopleArticleBinding) bindings[6];
        setContainedBinding(this.item2);
        this.mboundView3 = (android.widget.FrameLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.item3 = (com.pritera.android.microbusiness.binding.NewPeopleArticleBinding) bindings[7];
        setContainedBinding(this.item3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones initial flag value. Its bits
                // 0x8, 0x80 and 0x800 would otherwise let executeBindings call get() on positions
                // the list may not have. The three cards are invalidated as well, so they too
                // start from bit 0x2 and redo every view.
                mDirtyFlags = 0x2L;
        }
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any card counts as pending for the whole layout, since the cards are
        // bound through executeBindingsOn from here.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setNewPeople(@Nullable com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee newPeople) {
        this.newPeople = newPeople;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setNewPeople during binding
            // sets its bit again and is bound on a later pass.
            mDirtyFlags = 0;
        }
        boolean newPeopleGoodArticleListSizeGreaterThanEqual2 = false;
        java.lang.String newPeopleCategoryName = null;
        int newPeopleGoodArticleListSize0 = 0;
        boolean newPeopleGoodArticleListSizeGreaterThanEqual3 = false;
        com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee newPeople = this.newPeople;
        boolean newPeopleGoodArticleListSizeGreaterThanEqual1 = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;

        java.util.List<com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean> newPeopleGoodArticleList = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (newPeople != null) {
                    // read newPeople.categoryName
                    newPeopleCategoryName = newPeople.categoryName;
                    // read newPeople.goodArticleList
                    newPeopleGoodArticleList = newPeople.goodArticleList;
                }

                // A null model and a null list both give a size of 0, which hides all three slots
                // and gives each card null.
                if (newPeopleGoodArticleList != null) {
                    // read newPeople.goodArticleList.size()
                    newPeopleGoodArticleListSize0 = newPeopleGoodArticleList.size();
                }
                // read newPeople.goodArticleList.size() >= 2
                newPeopleGoodArticleListSizeGreaterThanEqual2 = (newPeopleGoodArticleListSize0) >= (2);
                // read newPeople.goodArticleList.size() >= 1
                newPeopleGoodArticleListSizeGreaterThanEqual1 = (newPeopleGoodArticleListSize0) >= (1);
                // read newPeople.goodArticleList.size() >= 3
                newPeopleGoodArticleListSizeGreaterThanEqual3 = (newPeopleGoodArticleListSize0) >= (3);
            // The bits 0x800, 0x80 and 0x8 are set when the size is at least 1, 2 and 3. They are
            // what later allow positions 0, 1 and 2 to be read.
            if((dirtyFlags & 0x3L) != 0) {
                if(newPeopleGoodArticleListSizeGreaterThanEqual2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newPeopleGoodArticleListSizeGreaterThanEqual1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newPeopleGoodArticleListSizeGreaterThanEqual3) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // a slot without an article is hidden but keeps its space
                mboundView1Visibility = newPeopleGoodArticleListSizeGreaterThanEqual1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                mboundView2Visibility = newPeopleGoodArticleListSizeGreaterThanEqual2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                mboundView3Visibility = newPeopleGoodArticleListSizeGreaterThanEqual3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean item2GoodArticleGoodArticleListPositionOne = null;
        com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean item1GoodArticleNewPeopleGoodArticleListPositionZero = null;
        com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean item3GoodArticleNewPeopleGoodArticleListPositionTwo = null;
        // Reading a position only when its bit is set keeps get() within the list. With two
        // articles, size 2 sets 0x800 and 0x80 but not 0x8, so get(0) and get(1) run and get(2) is
        // skipped.
        if ((dirtyFlags & 0x80L) != 0 && newPeopleGoodArticleList != null) {

                // read newPeople.goodArticleList.get(1)
                item2GoodArticleGoodArticleListPositionOne = newPeopleGoodArticleList.get(1);
        }
        if ((dirtyFlags & 0x800L) != 0 && newPeopleGoodArticleList != null) {

                // read newPeople.goodArticleList.get(0)
                item1GoodArticleNewPeopleGoodArticleListPositionZero = newPeopleGoodArticleList.get(0);
        }
        if ((dirtyFlags & 0x8L) != 0 && newPeopleGoodArticleList != null) {

                // read newPeople.goodArticleList.get(2)
                item3GoodArticleNewPeopleGoodArticleListPositionTwo = newPeopleGoodArticleList.get(2);
        }
        // Each card whose position lies past the end of the list is given null here, so it clears
        // its views instead of keeping an earlier article.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!newPeopleGoodArticleListSizeGreaterThanEqual3) {
                item3GoodArticleNewPeopleGoodArticleListPositionTwo = null;
            }
            if (!newPeopleGoodArticleListSizeGreaterThanEqual2) {
                item2GoodArticleGoodArticleListPositionOne = null;
            }
            if (!newPeopleGoodArticleListSizeGreaterThanEqual1) {
                item1GoodArticleNewPeopleGoodArticleListPositionZero = null;
            }

            // A null model leaves categoryName null, so the title text is emptied.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, newPeopleCategoryName);
            this.mboundView1.setVisibility(mboundView1Visibility);
                // The card only stores the article and sets its own flag here; its views change
                // when executeBindingsOn runs it below.
                this.item1.setGoodArticle(item1GoodArticleNewPeopleGoodArticleListPositionZero);
            this.mboundView2.setVisibility(mboundView2Visibility);
                this.item2.setGoodArticle(item2GoodArticleGoodArticleListPositionOne);
            this.mboundView3.setVisibility(mboundView3Visibility);
                this.item3.setGoodArticle(item3GoodArticleNewPeopleGoodArticleListPositionTwo);
        }
        // Running each card after the articles are handed over applies them in this same pass
        // rather than a later one.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }
}
