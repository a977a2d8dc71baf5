/*
 * Lets the user pick a distributor level and share a WeChat invite link for it. A list header
 * shows invited-user counts for a month that can be moved backward and forward. The activity is
 * both the item binder and the load listener for its RecyclerHelper. loadData always fetches the
 * month's count, but fetches the level list only while the list is empty. The chosen level is
 * stored as the ischeck flag on the UserLevel items. Item clicks keep at most one flag set, and
 * shareByWeChat uses the first set one it finds. The header's bound InviteChildUserNumber holds
 * the current, previous and next month values that the month buttons use.
 */
package com.pritera.android.microbusiness.ui.member;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityInviteUserBinding;
import com.pritera.android.microbusiness.databinding.ItemInvitePartnerBinding;
import com.pritera.android.microbusiness.databinding.ListHeaderInvitePartnerBinding;
import com.pritera.android.microbusiness.data.AddressDataCache;
import com.pritera.android.microbusiness.data.model.InviteChildUserNumber;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.UserLevel;
import com.pritera.android.microbusiness.data.model.message.Help;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.ApiConfig;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.LevelUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.wxapi.WeChatShare;
import com.garvario.sr.RecyclerAdapter;
import com.garvario.sr.RecyclerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class InviteUserActivity extends BaseActivity implements RecyclerAdapter.ItemBinder<UserLevel>, RecyclerAdapter.OnLoadListener {

    private ActivityInviteUserBinding activityBinding;

    private ListHeaderInvitePartnerBinding headerBinding;

    private RecyclerHelper<UserLevel> levelHelper;

    /**
     * Title and description handed to WeChatShare along with the invite link.
     */
    private String shareTitle = "成为示例高级VIP会员";

    private String shareContent = "我在招募合伙人，中国社交电商龙头企业";

    private void shareByWeChat() {
        // Reads the logged-in user from AddressDataCache. It is used for the phone and for the
        // referrer id in the link.
        User user = AddressDataCache.getInstance().getAccount().getUser();
        UserLevel userLevel = null;
        for (UserLevel level : levelHelper.getData()) {
            if (level.ischeck) {
                userLevel = level;
                break;
            }
        }
        if (userLevel == null) {
            ToastUtils.show(this, "请选择经销商");
        } else {
            // The link is built by plain string concatenation of the user's phone, the level's
            // levelId and levelName, the user's id as referrerId, and the level's needIntegrate as
            // levelMoney.
            String url = ApiConfig.WEB_BASE_URL + "wechat/againRegister?phone=" + user.phone + "&levelId=" + userLevel.levelId
                    + "&levelName=" + userLevel.levelName + "&referrerId=" + user.id + "&levelMoney=" + userLevel.needIntegrate;
            WeChatShare share = new WeChatShare(this, shareTitle, shareContent, url, null, 0);
        }
    }

    // Current month as yyyyMM
    public int currentYearMonth() {
        try {
            // Calendar.MONTH counts from 0, so 1 is added. Months below 10 get a leading zero: the
            // fourth month, index 3, becomes "04". That is appended to the year and parsed, giving
            // a six-digit year-then-month number.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = (calendar.get(Calendar.MONTH)) + 1;
            return Integer.valueOf(year + (month < 10 ? "0" + String.valueOf(month) : String.valueOf(month)));
        } catch (Exception ex) {
            // If anything here throws, a fixed fallback value is returned instead.
            return 201603;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use the single item_invite_partner layout, so there is only one view type.
        return 0;
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached. Attaching is
        // left to the RecyclerView.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_invite_partner, parent, false);
    }

    @Override
    public void bindItem(final UserLevel level, ViewDataBinding binding, int position) {
        ItemInvitePartnerBinding mBinding = (ItemInvitePartnerBinding) binding;
        mBinding.setLevel(level);
        // The level icon is looked up by levelId with the same LevelUtils helper the detail screen
        // uses.
        int resource = LevelUtils.getLevelIcon(level.levelId);
        mBinding.levelImage.setImageResource(resource);
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // inviteLayout starts hidden (set in onCreate) and appears on the first tap of any
                // level.
                if (!activityBinding.inviteLayout.isShown()) {
                    activityBinding.inviteLayout.setVisibility(View.VISIBLE);
                }
                // Tapping the level that is already selected only reveals the invite layout; the
                // selection does not change.
                if (level.ischeck) {
                    return;
                }
                List<UserLevel> userLevelList = levelHelper.getData();
                // Clears every checked item and checks the one equal to the tapped level,
                // notifying each changed position so its row redraws. For example, with A checked
                // and B tapped: at index 0, A is unchecked and notified; at index 1, B matches, is
                // checked and notified.
                for (int i = 0; i < userLevelList.size(); i++) {
                    if (userLevelList.get(i).ischeck) {
                        userLevelList.get(i).ischeck = false;
                        levelHelper.notifyItemChanged(i);
                    }
                    if (userLevelList.get(i).equals(level)) {
                        userLevelList.get(i).ischeck = true;
                        levelHelper.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        InviteChildUserNumber childUserNumber = headerBinding.getUserNumber();
        // Reloads the month the header already shows. Before any count has arrived, it uses the
        // current month.
        int yearAndMonth = childUserNumber == null ? currentYearMonth() : childUserNumber.month;
        loadLevelUserCount(yearAndMonth);
        //级别
        if (levelHelper.getData().size() <= 0) {
            mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getService()
                            .listInviteLevel(1, 20),
                    new CloudWarehouseSubscriber<Response<ArrayList<UserLevel>>>() {
                        @Override
                        public void onErrorResponse(Response<ArrayList<UserLevel>> response) {
                            levelHelper.finishLoading();
                            ToastUtils.show(InviteUserActivity.this, response.errorMsg);
                            // A server error response shows its message and closes the screen,
                            // because the invite cannot work without levels.
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            levelHelper.finishLoading();
                        }

                        @Override
                        public void onNext(Response<ArrayList<UserLevel>> response) {
                            List<UserLevel> levelList = response.result;
                            if (levelList != null && levelList.size() > 0) {
                                // Reverses the server's order in place before adding the levels to
                                // the list.
                                Collections.reverse(levelList);
                                levelHelper.addData(levelList);
                            }
                        }
                    }));
        }
    }

    public void loadLevelUserCount(int month) {
        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getService()
                        .getLevelUserCount(month),
                new ErrorResponseSubscriber<Response<InviteChildUserNumber>>() {
                    @Override
                    public void onNext(Response<InviteChildUserNumber> response) {
                        // Both this request and the level request end loading, so whichever
                        // finishes first stops the refresh indicator.
                        levelHelper.finishLoading();
                        headerBinding.setUserNumber(response.result);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        levelHelper.finishLoading();
                    }
                }));
    }

    public void inviteByWeChat(View view) {
        User user = AddressDataCache.getInstance().getAccount().getUser();
        // Sharing is allowed only when updateReal is 0. Any other value shows a dialog that cannot
        // be cancelled and whose button does nothing but close it.
        if (user.updateReal == 0) {
            shareByWeChat();
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("邀请经销商前请先实名认证").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }
    }

    public void onClickLastMonth(View v) {
        InviteChildUserNumber childUserNumber = headerBinding.getUserNumber();
        // Uses prevMonth from the loaded header data. Before any data arrives, it falls back to
        // the current month.
        loadLevelUserCount(childUserNumber == null ? currentYearMonth() : childUserNumber.prevMonth);
    }

    public void onClickNextMonth(View v) {
        InviteChildUserNumber childUserNumber = headerBinding.getUserNumber();
        // Mirrors onClickLastMonth, but uses nextMonth.
        loadLevelUserCount(childUserNumber == null ? currentYearMonth() : childUserNumber.nextMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_user);
        // Header inflated with no parent; its root is given to the helper as the list header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_invite_partner, null, false);
        headerBinding.setActivity(this);
        // The activity itself is passed as the item binder for UserLevel rows.
        levelHelper = RecyclerHelper.with(this, this)
                .setViews(activityBinding.refreshLayout, activityBinding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .setLoadEnabled(true, false)
                .build();
        activityBinding.setActivity(this);
        // Kept hidden until a level is tapped in bindItem's click listener.
        activityBinding.inviteLayout.setVisibility(View.GONE);
        // loadData reads both headerBinding and levelHelper, so both are set up before this call.
        levelHelper.refresh();
    }

    public void partnerRule(View view) {
        // Fetches the partner rules from the help service and opens them in KTWebViewActivity,
        // using the dealers_rules string as the title and the response content as the page body.
        mCompositeDisposable.add(RxUtils.subscribe(this,
                ApiClient.getHelpService().partnerRule(),
                new ResponseSubscriber<Response<Help>>() {
                    @Override
                    public void onNext(Response<Help> response) {
                        KTWebViewActivity.startWithContent(InviteUserActivity.this, getString(R.string.dealers_rules), response.result.content);
                    }
                }));
    }
}
