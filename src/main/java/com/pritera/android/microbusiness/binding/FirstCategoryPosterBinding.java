/*
 * Shows a first-level poster category: an avatar from its image URL, its name, and up to three
 * PosterBean entries from behalfPosterList, each shown by an included item_behalf_poster binding
 * inside its own FrameLayout. setCategory stores the data with dirty bit 0x1 and invalidateAll
 * sets bit 0x2; both request a rebind. executeBindings works out from the list size which
 * containers are visible, hands each included binding its poster or null, and then runs the three
 * included bindings in the same pass. invalidateAll and hasPendingBindings also reach into the
 * three included bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.Poster;
import com.pritera.android.microbusiness.data.model.message.PosterBean;

import java.util.List;

public class FirstCategoryPosterBinding extends PosterCategoryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total; each setIncludes call says that the container at slot 3, 4 or 5
        // holds one item_behalf_poster layout whose binding goes to slot 6, 7 or 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(5, new String[] {"item_behalf_poster"}, new int[] {8}, new int[] {R.layout.item_behalf_poster});
        sIncludes.setIncludes(4, new String[] {"item_behalf_poster"}, new int[] {7}, new int[] {R.layout.item_behalf_poster});
        sIncludes.setIncludes(3, new String[] {"item_behalf_poster"}, new int[] {6}, new int[] {R.layout.item_behalf_poster});
        sViewsWithIds = new SparseIntArray();
        // The more-list image and the inner LinearLayout are found by id at slots 9 and 10 and
        // passed to the base class.
        sViewsWithIds.put(R.id.moreCvsList, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
    }
    private final LinearLayout rootLayout;
    private final SimpleDraweeView avatarImage;
    private final FrameLayout firstPosterContainer;
    private final FrameLayout secondPosterContainer;
    private final FrameLayout thirdPosterContainer;
    private final PosterItemBaseBinding firstPosterItem;
    private final PosterItemBaseBinding secondPosterItem;
    private final PosterItemBaseBinding thirdPosterItem;
    private final TextView nameText;

    public FirstCategoryPosterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FirstCategoryPosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (SimpleDraweeView) bindings[1];
        this.avatarImage.setTag(null);
        this.firstPosterContainer = (FrameLayout) bindings[3];
        this.firstPosterContainer.setTag(null);
        this.firstPosterItem = (PosterItemBaseBinding) bindings[6];
        // setContainedBinding links each included binding to this one as its containing binding.
        setContainedBinding(this.firstPosterItem);
        this.secondPosterContainer = (FrameLayout) bindings[4];
        this.secondPosterContainer.setTag(null);
        this.secondPosterItem = (PosterItemBaseBinding) bindings[7];
        setContainedBinding(this.secondPosterItem);
        this.thirdPosterContainer = (FrameLayout) bindings[5];
        this.thirdPosterContainer.setTag(null);
        this.thirdPosterItem = (PosterItemBaseBinding) bindings[8];
        setContainedBinding(this.thirdPosterItem);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is kept and any pending 0x1 is replaced; both bits lead to the same
                // writes in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the includes too makes a full rebind redraw the three posters, not only
        // this layout's own views.
        firstPosterItem.invalidateAll();
        secondPosterItem.invalidateAll();
        thirdPosterItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here; these checks run after the
        // own flags and outside the lock.
        if (firstPosterItem.hasPendingBindings()) {
            return true;
        }
        if (secondPosterItem.hasPendingBindings()) {
            return true;
        }
        if (thirdPosterItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCategory(Poster.FirstCategoryBehalfPosterList category) {
        this.mCategory = category;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setCategory that arrives during this
            // pass sets a fresh bit and requests its own rebind.
            mDirtyFlags = 0L;
        }
        Poster.FirstCategoryBehalfPosterList category = mCategory;
        long categoryDirty = dirtyFlags & 0x3L;
        List<PosterBean> posterBehalfPosterList;
        String categoryName;
        String categoryImageUrl;
        boolean hasFirstPoster;
        boolean hasSecondPoster;
        boolean hasThirdPoster;
        int firstPosterContainerVisibility;
        int secondPosterContainerVisibility;
        int thirdPosterContainerVisibility;
        if (categoryDirty != 0L) {
            if (category != null) {
                posterBehalfPosterList = category.behalfPosterList;
                categoryName = category.name;
                categoryImageUrl = category.imageUrl;
            } else {
                categoryImageUrl = null;
                posterBehalfPosterList = null;
                categoryName = null;
            }
            int posterCount;
            // A null category or a null list counts as zero posters, which hides all three
            // containers.
            if (posterBehalfPosterList != null) {
                posterCount = posterBehalfPosterList.size();
            } else {
                posterCount = 0;
            }
            // Example: two posters make hasFirstPoster and hasSecondPoster true and hasThirdPoster
            // false, so only the third container is hidden.
            hasSecondPoster = posterCount >= 2;
            hasFirstPoster = posterCount >= 1;
            hasThirdPoster = posterCount >= 3;
            // 0x80, 0x8 and 0x2000 mark that the first, second and third poster are bound
            if (hasSecondPoster) {
                dirtyFlags = dirtyFlags | 0x8L | 0x800L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x400L;
            }
            if (hasFirstPoster) {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            if (hasThirdPoster) {
                dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
            } else {
                dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
            }
            // INVISIBLE rather than GONE, so a container without a poster still keeps its space in
            // the layout.
            secondPosterContainerVisibility = hasSecondPoster ? View.VISIBLE : View.INVISIBLE;
            firstPosterContainerVisibility = hasFirstPoster ? View.VISIBLE : View.INVISIBLE;
            thirdPosterContainerVisibility = hasThirdPoster ? View.VISIBLE : View.INVISIBLE;
        } else {
            categoryImageUrl = null;
            hasThirdPoster = false;
            hasSecondPoster = false;
            thirdPosterContainerVisibility = 0;
            secondPosterContainerVisibility = 0;
            firstPosterContainerVisibility = 0;
            posterBehalfPosterList = null;
            categoryName = null;
            hasFirstPoster = false;
        }
        // Each get runs only when its bit was added above, and that bit is added only when the
        // list has enough entries, so get(2) needs at least three.
        PosterBean firstPoster = (dirtyFlags & 0x80L) != 0L && posterBehalfPosterList != null ? posterBehalfPosterList.get(0) : null;
        PosterBean secondPoster = (dirtyFlags & 0x8L) != 0L && posterBehalfPosterList != null ? posterBehalfPosterList.get(1) : null;
        PosterBean thirdPoster = (dirtyFlags & 0x2000L) != 0L && posterBehalfPosterList != null ? posterBehalfPosterList.get(2) : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            // Positions beyond the list size are passed as null to setPoster.
            if (!hasSecondPoster) {
                secondPoster = null;
            }
            if (!hasFirstPoster) {
                firstPoster = null;
            }
            if (!hasThirdPoster) {
                thirdPoster = null;
            }
        } else {
            // Placeholders only; no setPoster call happens without a pending bit.
            firstPoster = null;
            thirdPoster = null;
            secondPoster = null;
        }
        if (bindDirty != 0L) {
            SiBuBindingAdapter.showImage(this.avatarImage, categoryImageUrl);
            TextViewBindingAdapter.setText(this.nameText, categoryName);
            this.firstPosterContainer.setVisibility(firstPosterContainerVisibility);
            // Each container's visibility and its included binding's poster are updated together,
            // position by position.
            this.firstPosterItem.setPoster(firstPoster);
            this.secondPosterContainer.setVisibility(secondPosterContainerVisibility);
            this.secondPosterItem.setPoster(secondPoster);
            this.thirdPosterContainer.setVisibility(thirdPosterContainerVisibility);
            this.thirdPosterItem.setPoster(thirdPoster);
        }
        // executeBindingsOn runs each included binding's pending work now, so the posters update
        // in the same pass as their containers, even when this binding had no pending bit of its
        // own.
        executeBindingsOn(firstPosterItem);
        executeBindingsOn(secondPosterItem);
        executeBindingsOn(thirdPosterItem);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
