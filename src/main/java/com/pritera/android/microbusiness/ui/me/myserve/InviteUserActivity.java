/*
 * Lets the user invite new dealers. A list of dealer levels sits under a header that shows invite
 * counts for one month. Picking a level and then tapping invite shares a registration link over
 * WeChat. The activity is its own row binder and load listener, so the list helper builds rows
 * through createBinding and bindItem and loads through onLoadMore. Each load refreshes the header
 * count, but levels are fetched only while the list is still empty. Selection lives in each
 * level's ischeck flag; the click handler keeps a single level checked, and shareByWeChat reads
 * the first checked one.
 */
package com.pritera.android.microbusiness.ui.me.myserve;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.InviteUserBinding;
import com.pritera.android.microbusiness.binding.InviteUserBinding2;
import com.pritera.android.microbusiness.binding.UserLevelItemBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.InviteChildUserNumber;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.UserLevel;
import com.pritera.android.microbusiness.data.model.message.Help;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.LevelResources;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class InviteUserActivity extends StatusBarActivity implements ListContract.ItemBinder<UserLevel>, ListContract.LoadMoreListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteUserActivity.class);
    }

    private InviteUserBinding binding;
    private InviteUserBinding2 headerBinding;

    private RefreshListBuilder<UserLevel> listHelper;


    private void shareByWeChat() {
        // The locally stored user supplies the phone and id placed in the link.
        User user = DataManager.getInstance().getLocalData().getUser();
        UserLevel userLevel = null;
        // Takes the first level whose ischeck is set; if none is checked, the user is asked to
        // pick a dealer level instead.
        for (UserLevel level : listHelper.getList()) {
            if (level.ischeck) {
                userLevel = level;
                break;
            }
        }
        if (userLevel == null) {
            ToastUtils.showToast(this, "请选择经销商");
        } else {
            // The link carries the inviter's phone and id plus the chosen level's id, name, and
            // needIntegrate (sent as levelMoney), joined into the query string as they are.
            String url = ApiUrls.partnerBaseUrl + "wechat/againRegister?phone=" + user.phone + "&levelId=" + userLevel.levelId + "&levelName=" + userLevel.levelName + "&referrerId=" + user.id + "&levelMoney=" + userLevel.needIntegrate;
            // The dialog is built for its effect only; no reference to it is kept.
            new WXShareDialog(InviteUserActivity.this, "成为蓝橙高级VIP会员", "我在招募合伙人，中国社交电商龙头企业", url, null, 0);
        }
    }

    // 当前年月，格式 yyyyMM
    public int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so 1 is added and single digits get a leading zero. For
        // example, index 2 becomes "03", which is appended to the four-digit year to give
        // year*100+3. Any exception returns a fixed fallback value.
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int monthTmp = calendar.get(Calendar.MONTH) + 1;
            String month = monthTmp < 10 ? "0" + String.valueOf(monthTmp) : String.valueOf(monthTmp);
            String yearMonth = year + month;
            return Integer.valueOf(yearMonth);
        } catch (Exception e) {
            return 201603;
        }
    }

    @Override
    public int getItemType(int position) {
        // All rows share one view type.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_invite_partner, parent, false);
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindItem(final UserLevel userLevel, ViewDataBinding binding, int position) {
        // The cast relies on item_invite_partner producing a UserLevelItemBinding.
        UserLevelItemBinding itemBinding = (UserLevelItemBinding) binding;
        itemBinding.setUserLevel(userLevel);
        int iconId = LevelResources.getLevelIcon(userLevel.levelId);
        itemBinding.iconView.setImageResource(iconId);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action area is hidden in onCreate and first shown here, on any level tap.
                if (!InviteUserActivity.this.binding.root.isShown()) {
                    InviteUserActivity.this.binding.root.setVisibility(View.VISIBLE);
                }
                // Tapping the level that is already checked changes nothing further.
                if (userLevel.ischeck) {
                    return;
                }
                List<UserLevel> listItem = listHelper.getList();
                // One pass unchecks the previously checked row and checks the tapped one, which is
                // matched with equals, and refreshes only those positions.
                for (int i = 0; i < listItem.size(); i++) {
                    if (listItem.get(i).ischeck) {//选中的更新状态
                        listItem.get(i).ischeck = false;
                        listHelper.refreshItemAt(i);
                    }
                    if (listItem.get(i).equals(userLevel)) {//设置点击项为选中方式
                        listItem.get(i).ischeck = true;
                        listHelper.refreshItemAt(i);
                    }
                }

            }
        });
    }

    public void loadUserCount(int month) {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().getLevelUserCount(month), new ErrorCallback<Response<InviteChildUserNumber>>() {
            @Override
            public void onNext(Response<InviteChildUserNumber> response) {
                // Both outcomes stop the refresh indicator, because this request runs on every
                // load.
                listHelper.stopRefreshing();
                // The response also carries month, prevMonth and nextMonth, which later loads and
                // the month buttons read back from the header binding.
                headerBinding.setChildUserNumber(response.result);
            }

            @Override
            public void onError(Throwable e) {
                listHelper.stopRefreshing();

            }
        }));
    }

    @Override
    public void onLoadMore() {

        InviteChildUserNumber userNumber = headerBinding.getChildUserNumber();
        // Reloads the month already shown in the header, or the current month before any count has
        // arrived.
        loadUserCount(userNumber == null ? getCurrentMonth() : userNumber.month);

        // Levels are fetched only while the list is empty, so later refreshes update just the
        // header count.
        if (listHelper.getList().size() <= 0) {

            // Requests a single page of levels: page 1 with size 20.
            mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getMainService().listInviteLevel(1, 20), new SuccessCallback<Response<ArrayList<UserLevel>>>() {
                @Override
                public void onError(Throwable e) {
                    listHelper.stopRefreshing();
                }

                @Override
                public void onNext(Response<ArrayList<UserLevel>> response) {
                    List<UserLevel> userLevels = response.result;
                    if (userLevels != null && userLevels.size() > 0) {
                        // Reverses the server order before display; a null or empty result leaves
                        // the list untouched.
                        Collections.reverse(userLevels);
                        listHelper.setData(userLevels);
                    }
                }

                @Override
                public void onSuccess(Response<ArrayList<UserLevel>> response) {
                    // This path stops refreshing, shows the response's errorMsg and closes the
                    // screen.
                    listHelper.stopRefreshing();
                    ToastUtils.showToast(InviteUserActivity.this, response.errorMsg);
                    finish();
                }
            }));
        }
    }

    public void inviteByWeChat(View view) {
        // Sharing is allowed only when updateReal is 0; any other value shows a dialog asking for
        // real-name verification, and its OK button only dismisses it.
        int isReal = DataManager.getInstance().getLocalData().getUser().updateReal;
        if (isReal == 0) {
            shareByWeChat();
        } else {
            new AlertDialog.Builder(InviteUserActivity.this).setCancelable(false).setMessage("邀请经销商前请先实名认证").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
        }

    }


    public void onClickLastMonth(View view) {
        InviteChildUserNumber userNumber = headerBinding.getChildUserNumber();
        // prevMonth and nextMonth come from the last count response; before any response arrives,
        // both buttons load the current month.
        loadUserCount(userNumber == null ? getCurrentMonth() : userNumber.prevMonth);
    }

    public void onClickNextMonth(View view) {
        InviteChildUserNumber userNumber = headerBinding.getChildUserNumber();
        loadUserCount(userNumber == null ? getCurrentMonth() : userNumber.nextMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_user);
        binding.setActivity(this);
        // Stays hidden until a level is tapped in bindItem.
        binding.root.setVisibility(View.GONE);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_invite_partner, null, false);
        headerBinding.setActivity(this);
        // The activity is passed as both load listener and item binder, and the month header is
        // set as the list's header view.
        listHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .setRefreshLoadEnabled(true, false)
                .build();
        // Starts the first load, which fetches both the month count and the levels.
        listHelper.refresh();
    }


    public void partnerRule(View view) {
        // Fetches the rule content and opens it in the web view, titled with the dealer rules
        // string.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService().partnerRule(), new NextCallback<Response<Help>>() {
            @Override
            public void onNext(Response<Help> response) {
                KTWebViewActivity.launch(InviteUserActivity.this, getString(R.string.dealers_rules), response.result.content);
            }
        }));
    }


}
