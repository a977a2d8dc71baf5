/*
 * Binds the complaint-product screen to a title, an activity and a view model. The constructor
 * unpacks the inflated views from a slot array. Each setter records what changed as a bit in
 * mDirtyFlags and requests a rebind, and executeBindings then updates only the views those bits
 * affect. Image slots are shown or hidden according to how many entries the view model's imgs map
 * holds, and an observable registration on that field re-runs the same path whenever it changes.
 * The included toolbar has its own binding, and invalidation, pending checks and execution are
 * forwarded to it. Clicks go to the activity through two listener objects that are reused across
 * rebinds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.ComplainProductActivity;
import com.pritera.android.microbusiness.view.SquareImageView;

import java.util.HashMap;
import java.util.Set;

public class ComplainProductBinding extends ComplainProductBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen binding slots in all; the root (slot 0) contains one included toolbar layout,
        // whose binding is stored at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{9}, new int[]{R.layout.include_toolbar});
        // Views that have ids but no binding expressions get slots 10 to 14; the private
        // constructor hands them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productCategory, 10);
        sViewsWithIds.put(R.id.productName, 11);
        sViewsWithIds.put(R.id.textView9, 12);
        sViewsWithIds.put(R.id.productQuestion, 13);
        sViewsWithIds.put(R.id.editText, 14);
    }
    // views
    private final ShopCartTitleBinding mToolbar;
    private final LinearLayout rootLayout;
    private final SquareImageView imageView1;
    private final SquareImageView imageView2;
    private final SquareImageView imageView3;
    private final LinearLayout imageContainer;
    private final SquareImageView imageView4;
    private final SquareImageView imageView5;
    private final SquareImageView imageView6;
    private final Button submitButton;
    private ChooseImageListener mChooseImageListener;
    private FeedbackListener mFeedbackListener;
    /**
     * Bit meanings: 1 is the imgs field, 2 the view model, 4 the title, 8 the activity and 16 a
     * full invalidation. Higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ComplainProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 15-slot array, indexed as in
        // sIncludes and sViewsWithIds, that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ComplainProductBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local slots: slot 0 for imgs and slot 1 for the view
        // model. These match the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2, (EditText) bindings[14], (AppCompatSpinner) bindings[10], (AppCompatSpinner) bindings[11], (AppCompatSpinner) bindings[13], (TextView) bindings[12]);
        this.mToolbar = (ShopCartTitleBinding) bindings[9];
        // Registering the toolbar as a contained binding ties its lifecycle to this one.
        setContainedBinding(this.mToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag drops the marker the binding framework used to locate that view
        // during mapBindings.
        this.rootLayout.setTag(null);
        this.imageView1 = (SquareImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView2 = (SquareImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView3 = (SquareImageView) bindings[3];
        this.imageView3.setTag(null);
        this.imageContainer = (LinearLayout) bindings[4];
        this.imageContainer.setTag(null);
        this.imageView4 = (SquareImageView) bindings[5];
        this.imageView4.setTag(null);
        this.imageView5 = (SquareImageView) bindings[6];
        this.imageView5.setTag(null);
        this.imageView6 = (SquareImageView) bindings[7];
        this.imageView6.setTag(null);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        setRootTag(root);
        // This sets the full-invalidation bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. A fieldId of 0 means the whole field changed, so
     * bit 1 is marked and true is returned to ask for a rebind; any other property id is ignored.
     */
    private boolean onChangeImgs(ObservableField<HashMap<SquareImageView, String>> imgs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through onFieldChange for slot 1. A whole-object change marks bit 2, the same bit
     * setViewModel sets; other property ids are ignored.
     */
    private boolean onChangeViewModel(ComplainProductActivity.ComplainProductViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ComplainProductActivity.ComplainProductViewModel viewModel) {
        // Registering first moves the slot-1 observation from the old view model to the new one,
        // so later changes on it reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setActivity(ComplainProductActivity complainProductActivity) {
        this.activity = complainProductActivity;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Routes change callbacks by local slot; any slot other than 0 or 1 reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImgs((ObservableField<HashMap<SquareImageView, String>>) object, fieldId);
            case 1:
                return onChangeViewModel((ComplainProductActivity.ComplainProductViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated stays marked for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String valueOfTitle = this.title;
        ComplainProductActivity valueOfActivity = this.activity;
        ComplainProductActivity.ComplainProductViewModel valueOfViewModel = this.viewModel;

        int viewVisibilityOfImageView2 = 0;
        int viewVisibilityOfImageView3 = 0;
        int viewVisibilityOfImageContainer = 0;
        int viewVisibilityOfImageView4 = 0;
        int viewVisibilityOfImageView5 = 0;
        int viewVisibilityOfImageView6 = 0;

        FeedbackListener feedbackListener = null;
        ChooseImageListener chooseImgListener= null;

        // Mask 24 is 8|16, so the listeners are recomputed only when the activity changed or
        // everything was invalidated. With a null activity both stay null, which clears the click
        // handlers below.
        if ((dirtyFlags & 24L) != 0) {
            if (valueOfActivity != null) {
                if (this.mChooseImageListener == null) {
                    this.mChooseImageListener = new ChooseImageListener();
                }
                // setActivity returns the reused instance for a non-null activity.
                chooseImgListener = this.mChooseImageListener.setActivity(valueOfActivity);
                if (this.mFeedbackListener == null) {
                    this.mFeedbackListener = new FeedbackListener();
                }
                feedbackListener = this.mFeedbackListener.setActivity(valueOfActivity);
            }
        }

        ObservableField<HashMap<SquareImageView, String>> imgs;
        Set<SquareImageView> imgViews;
        HashMap<SquareImageView, String> imgHashmap;

        int sizeOfImgHashmap;

        boolean isImgSizeGreatThanEqualTo1;
        boolean isImgSizeGreatThanEqualTo2;
        boolean isImgSizeGreatThanEqualTo3;
        boolean isImgSizeGreatThanEqualTo4;
        boolean isImgSizeGreatThanEqualTo5;

        // Mask 19 is 1|2|16: the image map changed, the view model changed, or everything was
        // invalidated.
        if ((dirtyFlags & 19L) != 0) {

            if (valueOfViewModel != null) {
                imgs = valueOfViewModel.imgs;
            } else {
                imgs = null;
            }
            // Re-registering slot 0 on the current imgs field means a new view model moves
            // observation to its field, and a null field drops it.
            this.updateRegistration(0, imgs);

            imgHashmap = null;
            sizeOfImgHashmap = 0;

            if (imgs != null) {
                imgHashmap = imgs.get();
            }
            if (imgHashmap != null) {
                imgViews = imgHashmap.keySet();
            } else {
                imgViews = null;
            }
            if (imgViews != null) {
                // The count is the number of map keys. A null view model, field or map all leave
                // it at 0, which hides every slot after the first.
                sizeOfImgHashmap = imgViews.size();
            }

            isImgSizeGreatThanEqualTo1 = sizeOfImgHashmap >= 1;
            isImgSizeGreatThanEqualTo2 = sizeOfImgHashmap >= 2;
            isImgSizeGreatThanEqualTo3 = sizeOfImgHashmap >= 3;
            isImgSizeGreatThanEqualTo4 = sizeOfImgHashmap >= 4;
            isImgSizeGreatThanEqualTo5 = sizeOfImgHashmap >= 5;

            // These extra bits go only into the local dirtyFlags and are not tested again later in
            // this method.
            if ((dirtyFlags & 19L) != 0) {
                if (isImgSizeGreatThanEqualTo3) {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                }
            }

            if ((dirtyFlags & 19L) != 0) {
                if (isImgSizeGreatThanEqualTo2) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }

            if ((dirtyFlags & 19L) != 0) {
                if (isImgSizeGreatThanEqualTo5) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            if ((dirtyFlags & 19L) != 0) {
                if (isImgSizeGreatThanEqualTo1) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }

            if ((dirtyFlags & 19L) != 0) {
                if (isImgSizeGreatThanEqualTo4) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }

            // The visibility values below reveal one more slot than there are images. imageView1
            // is never changed. With 2 images, slots 1 to 3 show and the container holding slots 4
            // to 6 is GONE. With 3 images the container and slot 4 show, while slots 5 and 6 stay
            // INVISIBLE so they keep their space.
            viewVisibilityOfImageContainer = isImgSizeGreatThanEqualTo3 ? View.VISIBLE : View.GONE;
            viewVisibilityOfImageView3 = isImgSizeGreatThanEqualTo2 ? View.VISIBLE : View.INVISIBLE;
            viewVisibilityOfImageView4 = isImgSizeGreatThanEqualTo3 ? View.VISIBLE : View.INVISIBLE;
            viewVisibilityOfImageView5 = isImgSizeGreatThanEqualTo4 ? View.VISIBLE : View.INVISIBLE;
            viewVisibilityOfImageView2 = isImgSizeGreatThanEqualTo1 ? View.VISIBLE : View.INVISIBLE;
            viewVisibilityOfImageView6 = isImgSizeGreatThanEqualTo5 ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 20L) != 0) {
            // Mask 20 is 4|16: only a title change or full invalidation updates the toolbar text.
            this.mToolbar.setText(valueOfTitle);
        }

        if ((dirtyFlags & 24L) != 0) {
            // All six image views share one listener; the activity receives the clicked view and
            // can tell them apart by it.
            this.imageView1.setOnClickListener(chooseImgListener);
            this.imageView2.setOnClickListener(chooseImgListener);
            this.imageView3.setOnClickListener(chooseImgListener);
            this.imageView4.setOnClickListener(chooseImgListener);
            this.imageView5.setOnClickListener(chooseImgListener);
            this.imageView6.setOnClickListener(chooseImgListener);
            this.submitButton.setOnClickListener(feedbackListener);
        }

        if ((dirtyFlags & 19L) != 0) {
            this.imageView2.setVisibility(viewVisibilityOfImageView2);
            this.imageView3.setVisibility(viewVisibilityOfImageView3);
            this.imageContainer.setVisibility(viewVisibilityOfImageContainer);
            this.imageView4.setVisibility(viewVisibilityOfImageView4);
            this.imageView5.setVisibility(viewVisibilityOfImageView5);
            this.imageView6.setVisibility(viewVisibilityOfImageView6);
        }

        // This runs the toolbar binding's pending work, including the text just set, within this
        // pass.
        executeBindingsOn(this.mToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits. Bit 16 alone passes every mask in
            // executeBindings (24, 19 and 20), so all views are refreshed.
            this.mDirtyFlags = 0x10L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the contained toolbar counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This listener forwards image-slot clicks to the activity. onClick dereferences the stored
     * activity; executeBindings installs the listener only after setActivity was given a non-null
     * one.
     */
    public static class ChooseImageListener implements View.OnClickListener {
        private ComplainProductActivity value;

        public ChooseImageListener setActivity(ComplainProductActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.chooseFeedbackImage(view);
        }
    }

    /**
     * This listener forwards submit clicks to the activity's feedback method. It is built and
     * installed under the same conditions as ChooseImageListener.
     */
    public static class FeedbackListener implements View.OnClickListener {
        private ComplainProductActivity value;

        public FeedbackListener setActivity(ComplainProductActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.feedback(view);
        }
    }
}
