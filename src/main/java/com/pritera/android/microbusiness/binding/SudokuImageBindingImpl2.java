/*
 * Binds an image URL and an activity to a layout with a title, a download label and a copy label,
 * plus a square image found by id. setImageUrl sets bit 0x1, setActivity bit 0x2 and invalidateAll
 * bit 0x4. executeBindings snapshots and clears the bits, writes the URL as title text under 0x1,
 * and under 0x2 or 0x4 wires both labels to listeners. The listeners forward clicks to the
 * activity's downImage and copyContent.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class SudokuImageBindingImpl2 extends AbstractSudokuImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the square image is found by id, at slot 4; slots 0–3 are tagged views.
        sViewsWithIds.put(R.id.SquareImageView, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView downloadText;
    private final android.widget.TextView copyText;
    /**
     * Both listeners are created once and reused; each rebind only swaps the activity they forward
     * to.
     */
    private CopyContentClickListener copyListener;
    private DownImageClickListener downloadListener;
    /**
     * Bits: 0x1 URL, 0x2 activity, 0x4 invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SudokuImageBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SudokuImageBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.pritera.android.microbusiness.view.SquareImageView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.downloadText = (android.widget.TextView) bindings[2];
        this.downloadText.setTag(null);
        this.copyText = (android.widget.TextView) bindings[3];
        this.copyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        // Stored before the bit is raised, so the pass that sees 0x1 reads this URL.
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Only the listener mask 0x6 reacts to this bit, so changing the activity does not
            // rewrite the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity = null;
        // Both fields are read on every pass, but the title is written only under 0x1, and
        // invalidateAll's 0x4 covers just the listeners.
        imageUrl = this.imageUrl;
        activity = this.activity;

        // read activity::downImage
        android.view.View.OnClickListener activityDownImageAndroidViewViewOnClickListener = null;
        // read activity::copyContent
        android.view.View.OnClickListener activityCopyContentAndroidViewViewOnClickListener = null;
        // Includes bit 0x4 so the first pass wires the listeners even before setActivity has run.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null activity leaves both listener locals null, so the labels below get a null
            // listener and drop any earlier one.
            if (activity != null) {
                if (this.downloadListener == null) {
                    this.downloadListener = new DownImageClickListener();
                }
                // Returns the same cached listener, now pointing at this activity.
                activityDownImageAndroidViewViewOnClickListener = this.downloadListener.setActivity(activity);
                if (this.copyListener == null) {
                    this.copyListener = new CopyContentClickListener();
                }
                activityCopyContentAndroidViewViewOnClickListener = this.copyListener.setActivity(activity);
            }
        }

        // 设置数值
        if ((dirtyFlags & 0x1L) != 0) {
            // read imageUrl
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, imageUrl);
        }
        // 设置监听器
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs under 0x2 or 0x4 even when the listener is null, which detaches the earlier
            // one.
            this.downloadText.setOnClickListener(activityDownImageAndroidViewViewOnClickListener);
            this.copyText.setOnClickListener(activityCopyContentAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which matches only the listener mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards a click to copyContent on the stored activity. setActivity returns null for a null
     * activity, so its result can go straight to setOnClickListener.
     */
    public static class CopyContentClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity;

        public CopyContentClickListener setActivity(com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The view gets this listener only when setActivity returned it for a non-null
            // activity, so the activity is set whenever a click arrives.
            this.activity.copyContent(arg0);
        }
    }
    /**
     * Same pattern as CopyContentClickListener, forwarding clicks to downImage.
     */
    public static class DownImageClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity;

        public DownImageClickListener setActivity(com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.downImage(arg0);
        }
    }
}
