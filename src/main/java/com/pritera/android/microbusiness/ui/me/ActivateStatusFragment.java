/*
 * Shows the user-center screen: it inflates a data-bound layout, gives the view model a zero count
 * for each of five order list types, and fills it from the locally stored user. refreshUserInfo
 * runs once during onCreateView with the cached user, and the parent class can call it again with
 * a newer user. Each call resets the activate button, wiring it to open a web page only when
 * activateStatus is 2. Scroll callbacks from the layout's MyScrollView switch the toolbar between
 * transparent and white.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.UserCenterBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.ui.RefreshUserFragment;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.LevelResources;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.viewmodel.MineClickListener;

import java.util.Hashtable;

public class ActivateStatusFragment extends RefreshUserFragment implements MyScrollView.OnScrollListener {

    private UserCenterBaseBinding binding;

    /**
     * This runs because onCreateView registers the fragment with binding.scrollView. An offset of
     * 80 or less keeps the toolbar transparent, so 80 stays transparent and 81 turns it white.
     */
    @Override
    public void onScroll(int scrollY) {
        if (scrollY <= 80) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        } else {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_status_2, container, false);
        // mViewModel is the inherited field that refreshUserInfo checks and updates, so it must
        // exist before the call at the end of this method.
        mViewModel = new RefreshUserViewModel();
        // Every one of the five types starts at zero, so the bound layout has a value for each
        // before real counts are known.
        Hashtable<Order.OrderType, Integer> hashtable = new Hashtable<>();
        hashtable.put(Order.OrderType.OrderListTypeHandle, 0);
        hashtable.put(Order.OrderType.OrderListTypePay, 0);
        hashtable.put(Order.OrderType.OrderListTypeDeliver, 0);
        hashtable.put(Order.OrderType.OrderListTypeDelivered, 0);
        hashtable.put(Order.OrderType.OrderListTypeReceived, 0);
        mViewModel.orderCount = hashtable;
        binding.setViewModel(mViewModel);
        binding.setHandler(new MineClickListener(this));
        binding.scrollView.setOnScrollListener(this);
        // A stored user must exist here, because refreshUserInfo reads its fields at once; binding
        // and mViewModel are already set by this point.
        refreshUserInfo(DataManager.getInstance().getLocalData().getUser());
        return binding.getRoot();
    }

    @Override
    public void refreshUserInfo(User user) {
        binding.activateButton.setText(user.getActivateStatusString());
        binding.activateButton.setText(user.getActivateStatusString());
        // Clearing first means a user whose status has moved away from 2 no longer opens the page
        // from an earlier call's listener.
        binding.activateButton.setOnClickListener(null);
        updateLevelIcon(user);
        if (user.activateStatus == 2) {
            binding.activateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is read from local data at click time, not from the user passed
                    // in, and is appended straight to the apply URL.
                    startActivity(KTWebViewActivity.createIntent(getActivity(), "激活经销商",
                            ApiUrls.getMemberApplyLevel2Url() + DataManager.getInstance().getLocalData().getUser().token));
                }
            });
        }
        // The view model is touched only if one has been created; setting it again on the binding
        // rebinds the layout to the new user.
        if (mViewModel != null) {
            mViewModel.user.set(user);
            User.OrderStat orderStat = user.orderStat;
            binding.setViewModel(mViewModel);
        }
    }

    /**
     * The icon is looked up from levelId and notDealerLevelName and drawn at the start of the
     * level text; the zeros leave the other three sides empty.
     */
    private void updateLevelIcon(User user) {
        int resId = LevelResources.getCardLevelIcon(user.levelId, user.notDealerLevelName);
        binding.dealerLevelText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
