/*
 * Connects four views of a poster-splice screen to a PosterSpliceActivity.ActionHandler. Each
 * click listener is a small static class that forwards onClick to one handler method: save,
 * showBackgroundPanel, showBorderPanel or showLayoutPanel. setActivity stores the handler, sets
 * dirty bit 0x1 and requests a rebind; executeBindings then reuses or creates the four listeners,
 * points them at the handler and attaches them. The listeners are created once and kept in fields,
 * so later rebinds only swap their handler. A null handler leaves every listener argument null,
 * which detaches the clicks.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

public class PosterSpliceBinding3 extends PosterSpliceButtonsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * contentLayout is the only view found by id, at slot 5; slots 1 to 4 are found by binding tag,
   * and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 5);
  }
  // variables
  private SaveClickListener mSaveClickListener;
  /**
   * Cached between rebinds; it stays null until a non-null handler is first bound.
   */
  private FirstClickListener mFirstClickListener;
  private SecondClickListener mSecondClickListener;
  private ThirdClickListener mThirdClickListener;
  /**
   * Pending dirty bits, guarded by synchronizing on this: 0x1 after setActivity and 0x2 after
   * invalidateAll.
   */
  private long mDirtyFlagsLayoutSelection=-1;

  public PosterSpliceBinding3(DataBindingComponent bindingComponent, View root) {
    // 6 slots, matching the highest index, 5, used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PosterSpliceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields; the order of these casts has to follow the parameter list of the base
    // constructor.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[4]
        , (Button) bindings[3]
        , (Button) bindings[1]
        , (ImageView) bindings[5]
        );
    // Clears the binding tags on the tag-located views; the id-mapped image at slot 5 keeps its
    // tag.
    this.firstButton.setTag(null);
    this.buttonContainer.setTag(null);
    this.titleView.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setActivity(PosterSpliceActivity.ActionHandler Activity) {
    // Stored before the flag is set, so the scheduled rebind reads the new handler.
    this.activity = Activity;
    synchronized(this) {
      mDirtyFlagsLayoutSelection |= 0x1L;
    }
    // Notifies property observers, then schedules executeBindings.
    notifyPropertyChanged(29);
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
      // Reads and resets the flags in one locked step, so a concurrent setActivity sets a new bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlagsLayoutSelection;
      mDirtyFlagsLayoutSelection = 0;
    }
    PosterSpliceActivity.ActionHandler activity = this.activity;

    SecondClickListener mHandlerShowBorderPanelAndroidViewViewAnd21 = null;
    PosterSpliceBinding3.ThirdClickListener mHandlerShowLayoutPanelAndroidViewViewAnd31 = null;
    PosterSpliceBinding3.FirstClickListener mHandlerShowBackgroundPanelAndroidViewViewAnd11 = null;
    PosterSpliceBinding3.SaveClickListener mHandlerSaveAndroidViewViewAnd1 = null;

    // Listeners are built only when a handler is present; if activity is null, all four locals
    // stay null and the last block removes every click listener.
    if ((dirtyFlags & 0x3L) != 0 && activity != null) {

        if(mSaveClickListener == null)
		{
			mSaveClickListener = new SaveClickListener();
		}
        // setHandler returns the listener itself here because activity is non-null, and the same
        // instance is reused on every later rebind.
        mHandlerSaveAndroidViewViewAnd1 = mSaveClickListener.setHandler(activity)
		;

        if(mFirstClickListener == null)
		{
			mFirstClickListener = new FirstClickListener();
		}
        mHandlerShowBackgroundPanelAndroidViewViewAnd11 = mFirstClickListener.setHandler(activity)
		;

        if(mSecondClickListener == null)
		{
			mSecondClickListener = new SecondClickListener();
		}
        mHandlerShowBorderPanelAndroidViewViewAnd21 = mSecondClickListener.setHandler(activity)
		;

        if(mThirdClickListener == null)
		{
			mThirdClickListener = new ThirdClickListener();
		}
        mHandlerShowLayoutPanelAndroidViewViewAnd31 = mThirdClickListener.setHandler(activity)
		;


    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.firstButton.setOnClickListener(mHandlerShowBackgroundPanelAndroidViewViewAnd11);
        // The save action is attached to titleView, while the three panel actions go to the three
        // buttons.
        this.titleView.setOnClickListener(mHandlerSaveAndroidViewViewAnd1);
        this.secondButton.setOnClickListener(mHandlerShowBorderPanelAndroidViewViewAnd21);
        this.thirdButton.setOnClickListener(mHandlerShowLayoutPanelAndroidViewViewAnd31);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlagsLayoutSelection = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlagsLayoutSelection != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Forwards clicks to the handler's save method and holds the most recent handler passed to
   * setHandler.
   */
  public static class SaveClickListener implements View.OnClickListener{
        private PosterSpliceActivity.ActionHandler value;
        public PosterSpliceBinding3.SaveClickListener setHandler(PosterSpliceActivity.ActionHandler value) {
            this.value = value;
            // Returning null for a null handler makes setOnClickListener clear the click rather
            // than attach a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being set, which holds because executeBindings attaches this
            // listener only after setHandler with a non-null handler.
            this.value.save(arg0);
        }
    }
    /**
     * Same pattern as SaveClickListener, forwarding the clicked view to showBackgroundPanel.
     */
    public static class FirstClickListener implements View.OnClickListener{
        private PosterSpliceActivity.ActionHandler value;
        public PosterSpliceBinding3.FirstClickListener setHandler(PosterSpliceActivity.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showBackgroundPanel(arg0);
        }
    }
    /**
     * Same pattern, forwarding to showBorderPanel.
     */
    public static class SecondClickListener implements View.OnClickListener{
        private PosterSpliceActivity.ActionHandler value;
        public PosterSpliceBinding3.SecondClickListener setHandler(PosterSpliceActivity.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showBorderPanel(arg0);
        }
    }
    /**
     * Same pattern, forwarding to showLayoutPanel.
     */
    public static class ThirdClickListener implements View.OnClickListener{
        private PosterSpliceActivity.ActionHandler value;
        public PosterSpliceBinding3.ThirdClickListener setHandler(PosterSpliceActivity.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLayoutPanel(arg0);
        }
    }
}
