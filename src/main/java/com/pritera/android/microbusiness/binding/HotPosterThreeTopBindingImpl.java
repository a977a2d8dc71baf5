/*
 * Binds a HotPosterThreeTop to a header image, a category label and up to three included poster
 * item bindings, one per list entry. setPoster and invalidateAll raise bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later snapshots and clears those bits, reads the
 * poster, and sets each item slot's visibility and poster from the list size. Each child gets its
 * poster before executeBindingsOn runs it. invalidateAll and hasPendingBindings also reach into
 * all three children, so the parent's state covers theirs.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.HotPosterThreeTop;

public class HotPosterThreeTopBindingImpl extends AbstractHotPosterThreeTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0–2 are tagged views, and 3–5 are frame layouts that each host an
        // item_behalf_poster include, whose bindings land in slots 6–8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"item_behalf_poster"}, new int[]{6}, new int[]{R.layout.item_behalf_poster});
        sIncludes.setIncludes(4, new String[]{"item_behalf_poster"}, new int[]{7}, new int[]{R.layout.item_behalf_poster});
        sIncludes.setIncludes(5, new String[]{"item_behalf_poster"}, new int[]{8}, new int[]{R.layout.item_behalf_poster});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 9–12 after the tagged views and includes.
        sViewsWithIds.put(R.id.XRecyclerView, 9);
        sViewsWithIds.put(R.id.hotPosterLayout, 10);
        sViewsWithIds.put(R.id.moreCvsList, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
    }

    /**
     * Bit 0x1 means the poster changed and 0x2 means invalidateAll. executeBindings tests 0x3 for
     * either, and the constructor's invalidateAll replaces the starting -1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final com.facebook.drawee.view.SimpleDraweeView posterImage;
    private final android.widget.TextView categoryNameText;
    private final android.widget.FrameLayout item1Layout;
    private final PosterItemBaseBinding item1;
    private final android.widget.FrameLayout item2Layout;
    private final PosterItemBaseBinding item2;
    private final android.widget.FrameLayout item3Layout;
    private final PosterItemBaseBinding item3;

    public HotPosterThreeTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 13-element array that the private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HotPosterThreeTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes list, hotPosterLayout, linearLayout, then image, so slot 12 comes
        // before slot 11 here; swapping them would cast the wrong view.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[11]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, once it is stored in a field.
        this.rootLayout.setTag(null);
        this.posterImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.posterImage.setTag(null);
        this.categoryNameText = (android.widget.TextView) bindings[2];
        this.categoryNameText.setTag(null);
        this.item1Layout = (android.widget.FrameLayout) bindings[3];
        this.item1Layout.setTag(null);
        this.item1 = (PosterItemBaseBinding) bindings[6];
        // Registers the include as a child of this binding so it is handled together with the
        // parent.
        setContainedBinding(this.item1);
        this.item2Layout = (android.widget.FrameLayout) bindings[4];
        this.item2Layout.setTag(null);
        this.item2 = (PosterItemBaseBinding) bindings[7];
        setContainedBinding(this.item2);
        this.item3Layout = (android.widget.FrameLayout) bindings[5];
        this.item3Layout.setTag(null);
        this.item3 = (PosterItemBaseBinding) bindings[8];
        setContainedBinding(this.item3);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds every view and the children are marked dirty too.
        invalidateAll();
    }

    @Override
    public void setPoster(HotPosterThreeTop Poster) {
        // The field is stored before the bit is raised, so whichever pass sees 0x1 reads the new
        // poster.
        this.poster = Poster;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change inside a poster
        // never triggers a rebind; call setPoster again instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setPoster call during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemPoster2 = false;
        java.lang.String posterCategoryName = null;
        boolean itemPoster3 = false;
        int item2Visibility = 0;
        boolean itemPoster1 = false;
        java.util.List<com.pritera.android.microbusiness.data.model.message.PosterBean> posterPosterList = null;
        int item1Visibility = 0;
        int item3Visibility = 0;
        com.pritera.android.microbusiness.data.model.message.PosterBean itemPoster1PosterList1 = null;
        java.lang.String posterImageUrl = null;
        // Read once into a local so the whole pass uses one poster even if setPoster runs
        // meanwhile.
        com.pritera.android.microbusiness.data.model.message.HotPosterThreeTop poster_ = poster;
        int posterPosterListSize = 0;
        com.pritera.android.microbusiness.data.model.message.PosterBean itemPoster2PosterList2 = null;
        com.pritera.android.microbusiness.data.model.message.PosterBean itemPoster3PosterList3 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null poster leaves the URL, name and list null, which gives size 0 and hides all
            // three items.
            if (poster_ != null) {
                // read poster.categoryName
                posterCategoryName = poster_.categoryName;
                // read poster.imageUrl
                posterImageUrl = poster_.imageUrl;
                // read poster.posterList
                posterPosterList = poster_.posterList;
            }

            // read poster.posterList.size()
            posterPosterListSize = posterPosterList != null ? posterPosterList.size() : 0;


            // Example: a list of 2 makes item1 and item2 true and item3 false, so slots 1 and 2
            // are VISIBLE and slot 3 INVISIBLE.
            itemPoster2 = (posterPosterListSize >= 2);
            itemPoster3 = (posterPosterListSize >= 3);
            itemPoster1 = (posterPosterListSize >= 1);

            // The index bits 0x8, 0x200 and 0x2000 are raised only when the list holds at least 1,
            // 2 or 3 entries, so each get below runs only after size() allowed that index.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemPoster2) {
                    dirtyFlags = dirtyFlags | 0x200L;
                    dirtyFlags = dirtyFlags | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L;
                    dirtyFlags = dirtyFlags | 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemPoster3) {
                    dirtyFlags = dirtyFlags | 0x20L;
                    dirtyFlags = dirtyFlags | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L;
                    dirtyFlags = dirtyFlags | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemPoster1) {
                    dirtyFlags = dirtyFlags | 0x8L;
                    dirtyFlags = dirtyFlags | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L;
                    dirtyFlags = dirtyFlags | 0x40L;
                }
            }
            // read itemPoster2 ? View.VISIBLE : View.INVISIBLE
            item2Visibility = itemPoster2?View.VISIBLE:View.INVISIBLE;
            // read itemPoster1 ? View.VISIBLE : View.INVISIBLE
            item1Visibility = itemPoster1?View.VISIBLE:View.INVISIBLE;
            // read itemPoster3 ? View.VISIBLE : View.INVISIBLE
            item3Visibility = itemPoster3?View.VISIBLE:View.INVISIBLE;
        }

        if ((dirtyFlags & 0x200L) != 0) {

            if (posterPosterList != null) {
                // read poster.posterList.get(1)
                itemPoster2PosterList2 = posterPosterList.get(1);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            if (posterPosterList != null) {
                // read poster.posterList.get(0)
                itemPoster1PosterList1 = posterPosterList.get(0);
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {

            if (posterPosterList != null) {
                // read poster.posterList.get(2)
                itemPoster3PosterList3 = posterPosterList.get(2);
            }
        }


        // Clears the poster of any slot the list is too short for, so an item does not keep the
        // poster it showed on an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (!itemPoster1) {
                // read itemPoster1 ? poster.posterList.get(0) : null
                itemPoster1PosterList1 = null;
            }
            if (!itemPoster2) {
                // read itemPoster2 ? poster.posterList.get(1) : null
                itemPoster2PosterList2 = null;
            }
            if (!itemPoster3) {
                // read itemPoster3 ? poster.posterList.get(2) : null
                itemPoster3PosterList3 = null;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.posterImage, posterImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameText, posterCategoryName);
            // INVISIBLE rather than GONE keeps an empty slot's space, so the items that remain
            // keep their positions.
            this.item1Layout.setVisibility(item1Visibility);
            this.item1.setPoster(itemPoster1PosterList1);
            this.item2Layout.setVisibility(item2Visibility);
            this.item2.setPoster(itemPoster2PosterList2);
            this.item3Layout.setVisibility(item3Visibility);
            this.item3.setPoster(itemPoster3PosterList3);
        }
        // Runs each child's pending work right after its poster was set above, so the item views
        // update in this same pass.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which still passes the
            // 0x3 mask and rebinds everything.
            mDirtyFlags = 0x2L;
        }
        // Children keep their own dirty flags, so they are invalidated separately.
        this.item1.invalidateAll();
        this.item2.invalidateAll();
        this.item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the three children still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
}
