/*
 * Binds a referrer tab screen: a search area, a tab strip with a pager, a "my referrer" text and
 * an included toolbar. Two variables are bound, a toolbar text and the activity that handles
 * clicks. The setters set bits in mDirtyFlags and request a rebind. executeBindings then takes the
 * bits, attaches or clears the search and my-referrer click listeners, and sets the toolbar text.
 * Those listeners cache one instance each and forward clicks to the activity's search and
 * myReferrerUser methods.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class ReferrerTabBinding extends ReferrerTabBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The include sits under slot 1 (the content frame), not the root, and places
        // the toolbar binding at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"include_toolbar"},
                        new int[] {4}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    /**
     * Bit 0x1 means the text changed, 0x2 the activity changed, and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout contentFrame;
    private final ShopCartTitleBinding toolbarBinding;
    private final TextView myReferrerText;
    // listeners
    private MyReferrerClickListener myReferrerListener;
    private SearchClickListener searchListener;

    public ReferrerTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferrerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 3, 6 and 7 go to the superclass as the search view, search layout, tabs and
        // pager. Slots 0, 1, 2 and 4 are kept here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[6]
            , (ProductViewPager) bindings[7]
            );
        this.searchLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.toolbarBinding = (ShopCartTitleBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.myReferrerText = (TextView) bindings[2];
        this.myReferrerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both masks used in executeBindings (0x6 and 0x5)
                // include it.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar update also counts, so the screen reports pending work until its
        // included toolbar has bound too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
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
        // The bits are read and reset together, so a setter racing with this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        ReferrerUserActivity activity = this.activity;
        MyReferrerClickListener myReferrerListenerGetActivityAndroidViewViewOnClickListenerNull = null;
        SearchClickListener searchListenerGetActivityAndroidViewViewOnClickListenerNull = null;

        // Listeners are resolved on an activity change (0x2) or a full invalidation. With a null
        // activity, both values stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::myReferrerUser(v)
                myReferrerListenerGetActivityAndroidViewViewOnClickListenerNull = (myReferrerListener == null) ? (myReferrerListener = new MyReferrerClickListener()) : myReferrerListener;
                // Reassigning with the return of setActivity keeps the cached listener, which is
                // non-null because this branch only runs when activity is not null.
                myReferrerListenerGetActivityAndroidViewViewOnClickListenerNull = myReferrerListenerGetActivityAndroidViewViewOnClickListenerNull.setActivity(activity);
                // read activity::search(v)
                searchListenerGetActivityAndroidViewViewOnClickListenerNull = (searchListener == null) ? (searchListener = new SearchClickListener()) : searchListener;
                searchListenerGetActivityAndroidViewViewOnClickListenerNull = searchListenerGetActivityAndroidViewViewOnClickListenerNull.setActivity(activity);
            }
        }
        // This is the same mask as above, so a null activity here clears both click handlers. For
        // example, setActivity(null) sets bit 0x2, both values stay null, and both views lose
        // their listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchLayout.setOnClickListener(searchListenerGetActivityAndroidViewViewOnClickListenerNull);
            this.myReferrerText.setOnClickListener(myReferrerListenerGetActivityAndroidViewViewOnClickListenerNull);
        }
        // The toolbar text is applied on a text change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbarBinding.setText(text);
        }
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class MyReferrerClickListener implements android.view.View.OnClickListener{
        private ReferrerUserActivity activity;
        public MyReferrerClickListener setActivity(ReferrerUserActivity activity){
            this.activity = activity;
            // A null activity yields null so the caller can hand it directly to
            // setOnClickListener.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.myReferrerUser(arg0);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private ReferrerUserActivity activity;
        public SearchClickListener setActivity(ReferrerUserActivity activity){
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.search(arg0);
        }
    }


    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The text bit only affects the toolbar text step. The listeners are not rebuilt.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setActivity(ReferrerUserActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The activity bit makes the next pass rebuild or clear both click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
