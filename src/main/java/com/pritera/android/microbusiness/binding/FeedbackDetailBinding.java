/*
 * Binds a feedback record to a detail layout. Three setters store text, activity and feedback;
 * each ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock and writes only the views whose inputs changed. The bits are
 * text=1, activity=2, feedback=4 and full rebind=8, and higher bits record derived branches.
 * Feedback fields fill the text views, the image and the rating, the activity drives the avatar
 * click listener, and the text goes to an included toolbar that runs after this binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eugeneek.smilebar.SmileBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.feedback.Feedback;
import com.pritera.android.microbusiness.ui.me.FeedbackDetailActivity;

public class FeedbackDetailBinding extends AbstractFeedbackDetailBinding {
    /**
     * The fifteen slots match the count passed to mapBindings. Slot 12 holds the toolbar include,
     * placed under the root view at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ShopCartTitleBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextView tvContent;
    private final TextView tvDate;
    private final TextView tvInsultStatus;
    private final TextView tvInvolveDate;
    private final TextView tvInvolveResult;
    private final TextView tvInvolveType;
    private final FrameLayout vgImage;
    private final LinearLayout vgRate;
    private ZoomImageClickListener zoomImageListener;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{12}, new int[]{R.layout.include_toolbar});
        // These two views have no expressions but still get slots 13 and 14, so mapBindings can
        // hand them to the base constructor.
        sViewsWithIds.put(R.id.parentUserName, 13);
        sViewsWithIds.put(R.id.parentUserPhone, 14);
    }

    public FeedbackDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FeedbackDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered. Only the setters
        // mark fields dirty, and onFieldChange returns false for every slot.
        super(bindingComponent, root, 0, (TextView) bindings[5], (SimpleDraweeView) bindings[7], (TextView) bindings[13], (TextView) bindings[14], (SmileBar) bindings[4]);
        // All bits are set so that the first rebind runs every branch, even before invalidateAll() narrows the
        // flags.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.tvTitle.setTag(null);
        this.avatar.setTag(null);
        this.toolbar = (ShopCartTitleBinding) bindings[12];
        // Marking the toolbar as contained routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvInvolveDate = (TextView) bindings[10];
        this.tvInvolveDate.setTag(null);
        this.tvInvolveResult = (TextView) bindings[11];
        this.tvInvolveResult.setTag(null);
        this.tvInvolveType = (TextView) bindings[2];
        this.tvInvolveType.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.vgImage = (FrameLayout) bindings[6];
        this.vgImage.setTag(null);
        this.tvInsultStatus = (TextView) bindings[8];
        this.tvInsultStatus.setTag(null);
        this.vgRate = (LinearLayout) bindings[9];
        this.vgRate.setTag(null);
        this.starBar.setTag(null);
        setRootTag(root);
        // invalidateAll() resets the flags to the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setFeedback(Feedback feedback) {
        // Bit 4, together with full rebind, forms mask 12, which rewrites every feedback-driven
        // view at once.
        this.mFeedback = feedback;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(FeedbackDetailActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            // Bit 1 joins full rebind in mask 9, the only branch that writes the toolbar text.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textGetText = this.mText;
        FeedbackDetailActivity activityGetActivity = this.mActivity;
        Feedback feedbackGetFeedback = this.mFeedback;
        String feedbackImage = null;
        ZoomImageClickListener zoomImageClickListener;
        // Mask 10 is activity (2) or full rebind (8). With no activity the listener stays null, so
        // the avatar's click listener is cleared rather than kept.
        if ((dirtyFlags & 10) != 0 && activityGetActivity != null) {
            // One listener object is created lazily and reused. setActivity only swaps its target,
            // and it returns null for a null activity.
            if (this.zoomImageListener == null) {
                this.zoomImageListener = new ZoomImageClickListener();
                zoomImageClickListener = this.zoomImageListener.setActivity(activityGetActivity);
            } else {
                zoomImageClickListener = this.zoomImageListener.setActivity(activityGetActivity);
            }
        } else {
            zoomImageClickListener = null;
        }
        String feedbackActiveStatus;
        int feedbackScore;
        boolean hasImage;
        int vgRateVisibility;
        String tvInvolveDateText;
        String tvInvolveTypeText;
        String feedbackType;
        String feedbackContent;
        String tvInvolveResultText;
        String feedbackDate;
        // Mask 12 is feedback (4) or full rebind (8). A null feedback falls back to nulls and
        // zeros, so every feedback view is blanked and the rating is set to 0.
        if ((dirtyFlags & 12) != 0) {
            String feedbackActiveDate;
            String feedbackActiveResult;
            String feedbackCode;
            int feedbackActiveType;
            if (feedbackGetFeedback != null) {
                feedbackContent = feedbackGetFeedback.content;
                feedbackActiveStatus = feedbackGetFeedback.activeStatus;
                feedbackActiveDate = feedbackGetFeedback.activeDate;
                feedbackActiveResult = feedbackGetFeedback.activeResult;
                feedbackCode = feedbackGetFeedback.code;
                feedbackScore = feedbackGetFeedback.score;
                feedbackImage = feedbackGetFeedback.image;
                feedbackDate = feedbackGetFeedback.date;
                feedbackType = feedbackGetFeedback.type;
                feedbackActiveType = feedbackGetFeedback.activeType;
            } else {
                feedbackDate = null;
                feedbackActiveDate = null;
                feedbackActiveResult = null;
                feedbackCode = null;
                feedbackActiveStatus = null;
                feedbackType = null;
                feedbackContent = null;
                feedbackActiveType = 0;
                feedbackScore = 0;
            }
            tvInvolveDateText = "" + feedbackActiveDate;
            tvInvolveResultText = "" + feedbackActiveResult;
            tvInvolveTypeText = "" + feedbackCode;
            // hasImage only means the field is non-null. Bit 32 records that, so the length check
            // below runs, and bit 16 marks the null case.
            hasImage = feedbackImage != null;
            boolean isActiveTypeTwo = feedbackActiveType == 2;
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = hasImage ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = isActiveTypeTwo ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            // The rating row is only shown for active type 2
            vgRateVisibility = isActiveTypeTwo ? 0 : 8;
        } else {
            // These defaults never reach a view, because every view write below is guarded by the
            // same mask 12.
            feedbackContent = null;
            feedbackDate = null;
            tvInvolveResultText = null;
            tvInvolveDateText = null;
            feedbackType = null;
            tvInvolveTypeText = null;
            feedbackActiveStatus = null;
            vgRateVisibility = 0;
            hasImage = false;
            feedbackScore = 0;
        }
        boolean imageNotEmpty = false;
        // Example: image "" gives hasImage true but length 0, so imageNotEmpty stays false and the
        // image frame is hidden. Image "a.jpg" shows the frame.
        if ((dirtyFlags & 32) != 0) {
            if ((feedbackImage != null ? feedbackImage.length() : 0) > 0) {
                imageNotEmpty = true;
            }
        }
        int vgImageVisibility;
        if ((dirtyFlags & 12) != 0) {
            boolean showImage = hasImage ? imageNotEmpty : false;
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = showImage ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the frame takes no space when there is no
            // image.
            vgImageVisibility = showImage ? 0 : 8;
        } else {
            vgImageVisibility = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // All feedback-driven views are written together, so a new feedback also resets the
            // star rating and both visibilities.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, feedbackContent);
            SiBuBindingAdapter.showImage(this.avatar, feedbackImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, feedbackType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvolveDate, tvInvolveDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvolveResult, tvInvolveResultText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvolveType, tvInvolveTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, feedbackDate);
            this.vgImage.setVisibility(vgImageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsultStatus, feedbackActiveStatus);
            this.vgRate.setVisibility(vgRateVisibility);
            this.starBar.setRating(feedbackScore);
        }
        // This repeats the listener condition above, so a null returned by setActivity removes the
        // avatar's click listener.
        if ((10 & dirtyFlags) != 0) {
            this.avatar.setOnClickListener(zoomImageClickListener);
        }
        // Mask 9 is text (1) or full rebind (8). The toolbar binding stores the text and applies
        // it in its own pass.
        if ((9 & dirtyFlags) != 0) {
            this.toolbar.setText(textGetText);
        }
        // Runs the toolbar's pending bindings within this pass, after setText above may have
        // marked it dirty.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because every branch mask above includes it.
            this.mDirtyFlags = 8L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding or the toolbar include still has dirty flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Click handler that forwards avatar taps to the activity's zoomImage. It holds one activity
     * reference, replaced by each setActivity call.
     */
    public static class ZoomImageClickListener implements View.OnClickListener {
        private FeedbackDetailActivity value;

        public ZoomImageClickListener setActivity(FeedbackDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the view's listener instead
            // of attaching one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.zoomImage(view);
        }
    }
}
