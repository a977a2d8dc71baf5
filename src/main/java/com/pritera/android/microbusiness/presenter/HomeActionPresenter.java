/*
 * Turns a tapped home-screen entry into navigation, choosing the target from its numeric
 * actionType and reading actionParams as that target's URL or item id. Most cases first record a
 * named custom event through Tencent's StatService, then open an activity or call
 * MessageNavigator. Three cases (5, 8 and 15) check the stored user's activateStatus and show a
 * toast instead of navigating when it is not 4. An actionType outside 0 to 19, or a null bean,
 * does nothing.
 */
package com.pritera.android.microbusiness.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.UrlUtils;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.home.ProductCategoryActivity;
import com.pritera.android.microbusiness.ui.home.SiBuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity;
import com.pritera.android.microbusiness.ui.me.MessageNotiyActivity;
import com.pritera.android.microbusiness.ui.message.MessageType;
import com.pritera.android.microbusiness.ui.message.NewPeopleMustSeeActivity;
import com.pritera.android.microbusiness.ui.message.SearchMessageActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.ui.webview.VBWebActivity;
import com.tencent.stat.StatService;

public class HomeActionPresenter {
    BaseLoadingActivity activity;

    public HomeActionPresenter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * Every case takes its context and starter from the activity passed to the constructor.
     */
    public void handleHomeAction(HomeBean homeBean) {
        if (null == homeBean) {
            return;
        }
        // No default branch exists, so unknown types fall through silently.
        switch (homeBean.actionType) {
            case 0:
                // Case 0 sends no analytics event; actionParams is treated as a URL whose
                // placeholders are filled in before it goes to the in-app web view, with the
                // entry's name as title.
                Intent webIntent = KTWebViewActivity.createIntent(activity, homeBean.name, UrlUtils.resolvePlaceholders(homeBean.actionParams));
                activity.startActivity(webIntent);
                break;
            case 1:
                StatService.trackCustomEvent(activity, "homeclickcircle", "ok");
                MessageNavigator.openFriendCircleDetail(activity, MessageType.FriendCircle, homeBean.actionParams, null, null);
                break;
            case 2:
                StatService.trackCustomEvent(activity, "homeclicktrain", "ok");
                // Cases 2 and 18 open the same course screen and differ only in the event name
                // they record.
                MessageNavigator.openCourse(activity, homeBean.actionParams, null, null);
                break;
            case 3:
                StatService.trackCustomEvent(activity, "homeclickposter", "ok");
                MessageNavigator.openPosterDetail(activity, homeBean.actionParams, null, null);
                break;
            case 4:
                StatService.trackCustomEvent(activity, "homeclickvideo", "ok");
                MessageNavigator.openVideoDetail(activity, homeBean.actionParams, null, null);
                break;
            case 5:
                StatService.trackCustomEvent(activity, "homeclicknotice", "ok");
                // activateStatus 4: the user is an activated distributor
                if (DataManager.getInstance().getLocalData().getUser().activateStatus == 4) {
                    MessageNavigator.openNoticeDetail(activity, homeBean.actionParams);
                } else {
                    ToastUtils.showToast(activity, "此功能只对经销商开放");
                }
                break;
            case 6:
                StatService.trackCustomEvent(activity, "homeclickpc", "ok");
                // This intent variable is declared in case 6 and reassigned in cases 7, 11, 12 and
                // 14; all cases share the switch block's scope, and each of those cases assigns it
                // before use.
                Intent intent = ProductCategoryActivity.newIntent(activity, homeBean);
                activity.startActivity(intent);
                break;
            case 7:
                StatService.trackCustomEvent(activity, "homeclicksysNotice", "ok");
                intent = new Intent();
                intent.setClass(activity, SearchMessageActivity.class);
                intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", MessageType.SystemNotice);
                activity.startActivity(intent);
                break;
            case 8:
                StatService.trackCustomEvent(activity, "homeclickfeedback", "ok");
                // Same distributor check as case 5, here guarding the feedback screen.
                if (DataManager.getInstance().getLocalData().getUser().activateStatus == 4) {
                    activity.startActivity(FeedbackComplainActivity.class);
                } else {
                    ToastUtils.showToast(activity, "此功能只对经销商开放");
                }
                break;
            case 9:
                StatService.trackCustomEvent(activity, "homeclickproduct", "ok");
                // actionParams is used as a product id to look up a locally cached cart entry.
                ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(homeBean.actionParams);
                Product product = new Product();
                // With a cached entry the Product is filled from its fields; without one only the
                // id is set, so product.name stays null when passed to ProductActivity.start.
                if (shopCartProduct != null) {
                    product.id = shopCartProduct.realmGet$id();
                    product.name = shopCartProduct.realmGet$name();
                    product.price = shopCartProduct.realmGet$price();
                    product.preShip = shopCartProduct.realmGet$preShip();
                    product.amount = shopCartProduct.realmGet$amount();
                    product.stock = shopCartProduct.realmGet$stock();
                    product.detail = shopCartProduct.realmGet$detail();
                    product.brand = shopCartProduct.realmGet$brand();
                    product.marketPrice = shopCartProduct.realmGet$marketPrice();
                    product.size = shopCartProduct.realmGet$size();
                } else {
                    product.id = homeBean.actionParams;
                }
                ProductActivity.start(activity, product.name, product.id);
                break;
            case 10:
                // Returns before the event is logged, so with no shop URL configured the tap
                // records nothing and opens nothing.
                if (TextUtils.isEmpty(ApiUrls.shopUrl)) {
                    return;
                }
                StatService.trackCustomEvent(activity, "homeclickvb", "ok");
                activity.startActivity(VBWebActivity.newIntent(activity));
                break;
            case 11:
                StatService.trackCustomEvent(activity, "homeclickcirclecate", "ok");
                intent = new Intent(activity, LaoWuChannelActivity.class);
                // Cases 11 and 12 open the same activity and differ only in the index extra, 0 or
                // 1; case 16 opens it with no index extra.
                intent.putExtra("EXTRA_KEY_INDEX", 0);
                activity.startActivity(intent);
                break;
            case 12:
                StatService.trackCustomEvent(activity, "homeclicktraincate", "ok");
                intent = new Intent(activity, LaoWuChannelActivity.class);
                intent.putExtra("EXTRA_KEY_INDEX", 1);
                activity.startActivity(intent);
                break;
            case 13:
                StatService.trackCustomEvent(activity, "homeclickpostercate", "ok");
                // Case 13 opens this activity with no index extra while case 14 passes index 1;
                // case 17 repeats case 13's navigation under another event name.
                activity.startActivity(SiBuChannelActivity.class);
                break;
            case 14:
                StatService.trackCustomEvent(activity, "homeclickvideocate", "ok");
                intent = new Intent(activity, SiBuChannelActivity.class);
                intent.putExtra("EXTRA_KEY_INDEX", 1);
                activity.startActivity(intent);
                break;
            case 15:
                StatService.trackCustomEvent(activity, "homeclicknoticecate", "ok");
                // Same distributor check again, guarding the notice list screen.
                if (DataManager.getInstance().getLocalData().getUser().activateStatus == 4) {
                    activity.startActivity(MessageNotiyActivity.class);
                } else {
                    ToastUtils.showToast(activity, "此功能只对经销商开放");
                }
                break;
            case 16:
                StatService.trackCustomEvent(activity, "homeclicklwchannel", "ok");
                activity.startActivity(LaoWuChannelActivity.class);
                break;
            case 17:
                StatService.trackCustomEvent(activity, "homeclicksbchanne", "ok");
                activity.startActivity(SiBuChannelActivity.class);
                break;
            case 18:
                StatService.trackCustomEvent(activity, "homeclicktrainImage", "ok");
                MessageNavigator.openCourse(activity, homeBean.actionParams, null, null);
                break;
            case 19:
                StatService.trackCustomEvent(activity, "msgclicknewuser", "ok");
                activity.startActivity(NewPeopleMustSeeActivity.class);
                break;
        }
    }
}
