/*
 * Shows a fixed tip and a button whose text comes from the user's activation status.
 * refreshUserInfo is first fed the locally stored user and can be called again with a fresh one;
 * only a status of 0 gives the button a click action.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ActivateBindingBase;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.ui.RefreshUserFragment;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

/**
 * The "me" page of a user who is not yet a member (activateStatus 0) or whose membership is being
 * reviewed (1): a tip and a button; only status 0 opens the member apply page.
 */
public class ActivateStatus0 extends RefreshUserFragment {

    private ActivateBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_status_0, container, false);
        mViewModel = new RefreshUserViewModel();
        binding.tipText.setText("小白用户无法购买商品");
        refreshUserInfo(DataManager.getInstance().getLocalData().getUser());
        return binding.getRoot();
    }

    @Override
    public void refreshUserInfo(User user) {
        mViewModel.user.set(user);
        binding.activateButton.setText(user.getActivateStatusString());
        // The old listener is cleared first, so a user whose status is no longer 0 ends up with an
        // inactive button.
        binding.activateButton.setOnClickListener(null);
        if (user.activateStatus == 0) {
            binding.activateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is read from local data at click time and appended to the apply
                    // URL, so the current session is used rather than the user passed to
                    // refreshUserInfo.
                    startActivity(KTWebViewActivity.createIntent(getActivity(), "激活会员",
                            ApiUrls.getMemberApplyLevel1Url() + DataManager.getInstance().getLocalData().getUser().token));
                }
            });
        }
    }
}
