/*
 * Robolectric tests of the home tab in MainActivity. Before each test the module list in PAGE and
 * the public account links are seeded. Each test signs in as a distributor (activateStatus 4) or
 * not (1) and opens MainActivity. It then checks the drawn modules, the channel and cart taps, and
 * the copy of the page kept in preferences under home_page_string_2. The last test seeds changed
 * text and expects the kept copy to be drawn instead.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: the modules the server configures (banner, channels, notices, recommended products), their actions,
 * the cart buttons, and the copy of the page kept for the next start.
 */
@RunWith(BackendTestRunner.class)
public class HomeFeedTest {

    /**
     * Four modules: type 0 holds two pictures with web links, type 1 five channels (three open
     * categories 3 to 6 by action 6, one is the feedback action 8), type 3 two notices with action
     * 5, and type 9 two products under the typeDesc heading.
     */
    static final String PAGE = "[{\"id\":\"1\",\"type\":0,\"show\":true,\"list\":["
            + "{\"name\":\"春季新品\",\"imgUrl\":\"http://img/1.png\",\"actionType\":0,\"actionParams\":\"http://h5/spring\"},"
            + "{\"name\":\"会员日\",\"imgUrl\":\"http://img/2.png\",\"actionType\":0,\"actionParams\":\"http://h5/day\"}]},"
            + "{\"id\":\"2\",\"type\":1,\"show\":true,\"list\":["
            + "{\"name\":\"面部护理\",\"actionType\":6,\"actionParams\":\"3\"},"
            + "{\"name\":\"意见反馈\",\"actionType\":8},{\"name\":\"身体护理\",\"actionType\":6,\"actionParams\":\"4\"},"
            + "{\"name\":\"彩妆\",\"actionType\":6,\"actionParams\":\"5\"},{\"name\":\"香氛\",\"actionType\":6,\"actionParams\":\"6\"}]},"
            + "{\"id\":\"3\",\"type\":3,\"show\":true,\"list\":[{\"name\":\"五一发货通知\",\"actionType\":5,\"actionParams\":\"41\"},"
            + "{\"name\":\"新品上市\",\"actionType\":5,\"actionParams\":\"42\"}]},"
            + "{\"id\":\"4\",\"type\":9,\"show\":true,\"typeDesc\":\"推荐商品\",\"list\":["
            + "{\"product\":{\"productId\":\"7\",\"name\":\"玫瑰精油\",\"price\":99,\"stockNum\":5,\"categoryId\":3}},"
            + "{\"product\":{\"productId\":\"8\",\"name\":\"薰衣草精油\",\"price\":88,\"stockNum\":5,\"categoryId\":3}}]}]";

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        // Seeded again before each test; anUnchangedVersionIsDrawnFromTheKeptCopy replaces this
        // seed partway through.
        server.seed("napi/homepage/module", null, PAGE);
        // Public account links read by the app; url4 and url5 are left empty.
        server.seed("napi/wechatPublicAccountUrl", null, "[{\"url1\":\"http://h5\",\"url2\":\"http://p\",\"url4\":\"\",\"url5\":\"\"}]");
    }

    /**
     * Every test opens the home through this helper, so Catalogue.playService is always called
     * before MainActivity is built.
     */
    private MainActivity openMain() {
        Catalogue.playService();
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    @Test
    public void homeShowsTheConfiguredModulesAndActsOnThem() {
        Catalogue.signIn(server, ",\"activateStatus\":4");
        MainActivity main = openMain();
        shown(main, "推荐商品");
        shown(main, "薰衣草精油");
        shown(main, "五一发货通知");
        // the fifth channel, on the grid's second row, lies within the channel pager
        ViewGroup pager = main.findViewById(R.id.viewPager_channel);
        View fifth = (View) shown(main, "香氛").getParent();
        Rect cell = new Rect(0, 0, fifth.getWidth(), fifth.getHeight());
        pager.offsetDescendantRectToMyCoords(fifth, cell);
        assertTrue(cell.bottom <= pager.getHeight());

        // The increase button sits in the product's row; one tap stores an amount of 1 for product
        // 7 in the local cart, and the screen then shows "1".
        tap(((View) shown(main, "玫瑰精油").getParent()).findViewById(R.id.btnIncrease));
        assertEquals(1, (int) DataManager.getInstance().getLocalData().getCartProduct("7").realmGet$amount());
        shown(main, "1");

        tap((View) shown(main, "面部护理").getParent());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductCategoryActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped channel's whole HomeBean travels as EXTRA_KEY_OBJECT; its actionParams "3" is
        // the category.
        assertEquals("3", ((HomeBean) opened.getSerializableExtra("EXTRA_KEY_OBJECT")).actionParams);
        // After drawing, the page's modules are kept in preferences under home_page_string_2.
        assertTrue(PreferenceUtils.getString(main, "home_page_string_2").contains("五一发货通知"));
    }

    @Test
    public void distributorsOnlyActionsAreRefusedToOthers() {
        // With activateStatus 1 the notice module is not drawn, and the feedback channel answers
        // with a toast.
        Catalogue.signIn(server, ",\"activateStatus\":1");
        MainActivity main = openMain();
        shown(main, "面部护理");
        assertEquals(null, Catalogue.withText(main.getWindow().getDecorView(), "五一发货通知"));
        tap((View) shown(main, "意见反馈").getParent());
        assertEquals("此功能只对经销商开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnchangedVersionIsDrawnFromTheKeptCopy() {
        Catalogue.signIn(server, ",\"activateStatus\":4");
        openMain();
        // Waits until the copy has been written before the second open; String.valueOf turns a
        // missing value into "null", so contains does not throw.
        waitFor(() -> String.valueOf(PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "home_page_string_2")).contains("面部护理"));
        // same modules (same version), another text: the server answers "unchanged" and the kept copy is drawn
        server.seed("napi/homepage/module", null, PAGE.replace("面部护理", "眼部护理"));
        MainActivity again = openMain();
        shown(again, "面部护理");
        // Settling first means that a late redraw with 眼部护理 would have appeared before the absence
        // check.
        Screens.settle(200);
        assertEquals(null, Catalogue.withText(again.getWindow().getDecorView(), "眼部护理"));
    }
}
