/*
 * Hosts one child fragment in the userContentPage container and picks it from the activateStatus
 * of the locally stored user. onCreateView always starts with ActivateStatus0. Each later
 * reLoadData call either forwards the reload to the current child, when it is already the right
 * type, or swaps in a new one.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.LinearLayoutBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.BaseFragment;

public class MeContainerFragment extends BaseFragment {

    LinearLayoutBinding binding;
    BaseFragment currentFragment;

    /**
     * The fragment is recorded before the commit so that reLoadData's instanceof checks see the
     * new child; replace removes whatever was shown there before.
     */
    private void showFragment(BaseFragment fragment) {
        currentFragment = fragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.userContentPage, currentFragment);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        showFragment(new ActivateStatus0());
        return binding.getRoot();
    }

    @Override
    public void reLoadData() {
        User user = DataManager.getInstance().getLocalData().getUser();
        // Status 4 maps to MeFragment, 2 or 3 to ActivateStatusFragment, and 0 or 1 to
        // ActivateStatus0; any other value leaves the current child untouched.
        if (user.activateStatus == 4) {
            if (currentFragment instanceof MeFragment)
                currentFragment.reLoadData();
            else
                showFragment(new MeFragment());
        } else if (user.activateStatus == 2 || user.activateStatus == 3) {
            if (currentFragment instanceof ActivateStatusFragment)
                currentFragment.reLoadData();
            else
                showFragment(new ActivateStatusFragment());
        } else if (user.activateStatus == 0 || user.activateStatus == 1) {
            if (currentFragment instanceof ActivateStatus0)
                currentFragment.reLoadData();
            else
                showFragment(new ActivateStatus0());
        }
    }
}
