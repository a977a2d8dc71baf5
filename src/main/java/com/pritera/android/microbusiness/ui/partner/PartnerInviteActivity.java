/*
 * Lets the user pick a partner level from a server list and share an invitation link for it.
 * onCreate hides the content, builds the presenter and loads the levels; the first reply reverses
 * them, preselects the first one and reveals the content. selectedLevel is the shared state:
 * bindViewHolder marks the matching item as checked, a row tap replaces it and rebinds every row,
 * and shareInvite builds the link from it.
 */
package com.pritera.android.microbusiness.ui.partner;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.BaseClickHandler;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.callback.RequestCallback;
import com.pritera.android.microbusiness.databinding.PartnerInviteBinding;
import com.pritera.android.microbusiness.databinding.PartnerInviteItemBinding;
import com.pritera.android.microbusiness.model.BaseModel;
import com.pritera.android.microbusiness.model.UserLevel;
import com.pritera.android.microbusiness.model.daohelper.PagingHelper;
import com.pritera.android.microbusiness.presenter.ProductListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.webview.WebActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.GridAdapterCallback;
import com.pritera.android.microbusiness.wxapi.ShareHelper;

import java.util.Collections;

import rx.Subscription;

public class PartnerInviteActivity extends BaseActivity implements GridAdapterCallback<UserLevel> {

  private PartnerInviteBinding binding;
  private PartnerInviteItemBinding itemBinding;
  private ProductListPresenter<UserLevel> presenter;

  /**
   * Null until the first non-empty level list arrives, and shareInvite refuses to share while it
   * is null.
   */
  private UserLevel selectedLevel;
  private String shareTitle = "成为我的微商经销商，一起赚钱。";
  private String shareContent = "我在招募经销商，示例品牌正品货源，微商新模式。";

  /**
   * Bound into the layout as its click handler; both actions forward to the activity.
   */
  public class PartnerInviteClickHandler extends BaseClickHandler {

    public PartnerInviteClickHandler(BaseActivity baseActivity) {
      super(baseActivity);
    }

    public void onShareClick(View v) {
      shareInvite();
    }

    public void onRulesClick(View v) {
      showRules();
    }
  }

  /**
   * 邀请经销商 微信邀请
   */
  private void shareInvite() {
    if (selectedLevel == null) {
      ToastUtils.show(this, getString(R.string.please_set_dealers_grade));
    } else {
      String shareUrl = "http://invite.example/share/shareApp.php?a=app"
          + "&rid=" + PagingHelper.getInstance().getCurrentUser().id //邀请人id
          + "&lid=" + selectedLevel.id //选择的邀请等级id
          + "&levelName=" + selectedLevel.getName() //要邀请的等级名称
          + "&levelMoney=" + selectedLevel.getNeedIntegrate();//邀请经销商金额
      new ShareHelper(this, shareTitle, shareContent, shareUrl, 0);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
    return DataBindingUtil.inflate(
        getLayoutInflater(), R.layout.view_item_invite_partner, parent, false
    );
  }

  @Override
  public void bindViewHolder(final UserLevel userleve, ViewDataBinding binding, int position) {
    int levelImageId = userleve.getIndex();
    // itemBinding is overwritten on each bind, so it refers only to the row bound most recently.
    itemBinding = ((PartnerInviteItemBinding) binding);
    itemBinding.setLevel(userleve);
    //设置选择状态
    if (userleve.getId().equals(selectedLevel.getId())) {
      userleve.ischeck = true;
    } else {
      userleve.ischeck = false;
    }
    //设置等级图标
    int iconId = R.drawable.ic_corepartner;
    // getIndex values 2 to 7 each pick their own icon; any other index, such as 1 or 8, keeps the
    // ic_corepartner default.
    switch (levelImageId) {
      case 2:
        iconId = R.drawable.ic_partner;
        break;
      case 3:
        iconId = R.drawable.ic_operation;
        break;
      case 4:
        iconId = R.drawable.ic_alldealer;
        break;
      case 5:
        iconId = R.drawable.ic_coredealers;
        break;
      case 6:
        iconId = R.drawable.ic_dealer;
        break;
      case 7:
        iconId = R.drawable.ic_authorized;
        break;
      default:
        break;
    }
    itemBinding.levelImage.setImageResource(iconId);

    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //点击利用index设置选择的等级
        if (!userleve.ischeck) {
          for (UserLevel item : presenter.getData()) {
            if (userleve.getIndex() == item.getIndex()) {
              selectedLevel = item;
            }
          }
          presenter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public void loadData() {
    Subscription subscription = ApiClient.subscribe(this,
        ApiClient.getService().listLevel_listInviteLevels( 1, 20),
        new ApiSubscriber<RequestListResult<UserLevel>>() {
          @Override
          public void onComplete() {
          }

          @Override
          public void onNext(RequestListResult<UserLevel> result) {
            // An empty or missing list leaves selectedLevel null and the content hidden.
            if (result.data != null && result.data.size() > 0) {
              // After reversing, the item the server listed last comes first and becomes the
              // default selection.
              Collections.reverse(result.data);
              selectedLevel = result.data.get(0);
              presenter.setData(result.data);
              binding.contentView.setVisibility(View.VISIBLE);
            }
          }
        }
    );
    subscriptions.add(subscription);
  }

  public void showRules() {
    subscriptions.add(ApiClient.subscribe(this, ApiClient.getService().help1(),
        new RequestCallback<RequestResult<BaseModel>>() {
          @Override
          public void onSuccess(RequestResult<BaseModel> result) {
            // Opens WebActivity with the rules title and passes result.message along as the page
            // data.
            WebActivity.start(PartnerInviteActivity.this, getString(R.string.dealers_rules),
                result.message);
          }
        }));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_invite_partner);
    presenter = ProductListPresenter.create(this, this)
        .setRecyclerView(binding.recyclerView)
        .build();
    binding.setClickHandler(new PartnerInviteClickHandler(this));
    // Stays hidden until loadData receives a non-empty list.
    binding.contentView.setVisibility(View.GONE);
    loadData();
  }
}
