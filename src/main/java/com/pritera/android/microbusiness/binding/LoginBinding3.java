/*
 * Binds the "more login" layout to a LoginMoreDialog.LoginMoreListener. The presenter set through
 * setPresenter becomes the click target of the message-login row, the WeChat-login row and the
 * cancel text. setPresenter marks bit 0 and invalidateAll marks bit 1, and both request a rebind.
 * executeBindings takes and clears the flags under the lock and, when either bit is set,
 * reinstalls all three click listeners. The three listener objects are created once and reused,
 * each pointing at the presenter from the latest pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.LoginMoreDialog;

public class LoginBinding3 extends LoginBindingBase  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * These listeners are created lazily in executeBindings and rebound to the current presenter
     * on each pass, so no new objects are allocated.
     */
    private LoginByMsgListener loginByMsgListener;
    private LoginByWeChatListener loginByWeChatListener;
    private CancelListener cancelListener;
    // bit 0: presenter, bit 1: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView cancelText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is matched by id. Slots 1 to 3 are found by mapBindings without an id
        // entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.view_login_more_divider, 4);
    }
    
    public LoginBinding3(DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots: the root, the two login rows, the cancel text and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free.
        this.loginMsgLayout .setTag(null);
        this.loginWeChatLayout .setTag(null);
        this.rootLayout  = (ConstraintLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.cancelText  = (TextView) bindings[3];
        this.cancelText .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setPresenter(LoginMoreDialog.LoginMoreListener presenter) {
        // ORs bit 0 rather than assigning it, so a pending full rebind (bit 1) is not lost.
        // Several calls before the next pass merge into one executeBindings.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    public static class LoginByMsgListener implements View.OnClickListener{
        private LoginMoreDialog.LoginMoreListener presenter;
        public LoginByMsgListener setPresenter(LoginMoreDialog.LoginMoreListener presenter) {
            this.presenter = presenter;
            // Returns null for a null presenter. executeBindings then clears the view's listener
            // instead of installing one whose onClick would call through a null presenter.
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            presenter.loginByMsg(arg0);
        }
    }
    public static class LoginByWeChatListener implements View.OnClickListener{
        private LoginMoreDialog.LoginMoreListener presenter;
        /**
         * Uses the same null rule as LoginByMsgListener, so a null presenter results in no
         * listener on the WeChat row.
         */
        public LoginByWeChatListener setPresenter(LoginMoreDialog.LoginMoreListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            presenter.loginByWeChat(arg0);
        }
    }
    public static class CancelListener implements View.OnClickListener{
        private LoginMoreDialog.LoginMoreListener presenter;
        /**
         * Uses the same null rule again, so the cancel text loses its listener when the presenter
         * is null.
         */
        public CancelListener setPresenter(LoginMoreDialog.LoginMoreListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            presenter.cancel(arg0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pritera.android.microbusiness.view.LoginMoreDialog.LoginMoreListener presenter = this.presenter;
        LoginByMsgListener presenterLoginByMsgAndroidViewViewOnClickListener = null;
        LoginByWeChatListener presenterLoginByWeChatAndroidViewViewOnClickListener = null;
        CancelListener presenterCancelAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the presenter bit and the full-rebind bit, so either one recomputes the
        // listeners. Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the first pass runs this block even if setPresenter was never called.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter all three locals stay null, and the next block removes the
                // click listeners from the views.
                if (presenter != null) {
                    // read presenter::cancel
                    presenterCancelAndroidViewViewOnClickListener = (((cancelListener == null) ? (cancelListener = new CancelListener()) : cancelListener).setPresenter(presenter));
                    // read presenter::loginByWeChat
                    presenterLoginByWeChatAndroidViewViewOnClickListener = (((loginByWeChatListener == null) ? (loginByWeChatListener = new LoginByWeChatListener()) : loginByWeChatListener).setPresenter(presenter));
                    // read presenter::loginByMsg
                    presenterLoginByMsgAndroidViewViewOnClickListener = (((loginByMsgListener == null) ? (loginByMsgListener = new LoginByMsgListener()) : loginByMsgListener).setPresenter(presenter));
                }
        }
        // Uses the same mask as above, so listeners are applied exactly on the passes where they
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginMsgLayout.setOnClickListener(presenterLoginByMsgAndroidViewViewOnClickListener);
            this.loginWeChatLayout.setOnClickListener(presenterLoginByWeChatAndroidViewViewOnClickListener);
            this.cancelText.setOnClickListener(presenterCancelAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 1 alone already forces every binding in
                // executeBindings, so a pending presenter bit adds nothing.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit still awaits executeBindings; this layout has no included
        // bindings to check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
