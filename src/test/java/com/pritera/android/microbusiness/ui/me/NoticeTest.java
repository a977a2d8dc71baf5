/*
 * Tests MessageNotiyActivity, whose first tab lists public notices and whose second tab lists the
 * member's system notices. The setup signs in an activated member and seeds three articles, of
 * which only the type 1 articles belong to the public list. The tests open a public notice's
 * article page, confirm a system notice that waits for the member and then check the stored
 * message, show a system notice that has no msg, and search the public notices by keyword.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.message.SearchNoticeActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static com.pritera.android.microbusiness.ui.me.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notices: the public notices and the member's system notices in two tabs, handling a notice that waits for the
 * member, and searching the public notices.
 */
@RunWith(BackendTestRunner.class)
public class NoticeTest {

    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void data() {
        // activateStatus 4 marks the member as activated for the notice screens.
        Views.signIn(server, PHONE, ",\"activateStatus\":4");
        // Two articles have type 1 (公告) and one has type 2 (课件). The public list is expected to
        // show only the type 1 articles.
        server.seed("cms/article", null, "[{\"articleId\":501,\"type\":1,\"typeDesc\":\"公告\",\"title\":\"五一放假通知\","
                + "\"content\":\"<p>五月一日至五日放假</p>\",\"publishDt\":\"2024-04-30 10:00\"},"
                + "{\"articleId\":502,\"type\":1,\"typeDesc\":\"公告\",\"title\":\"新品上市\",\"publishDt\":\"2024-05-02 10:00\"},"
                + "{\"articleId\":503,\"type\":2,\"typeDesc\":\"课件\",\"title\":\"护肤课程\",\"publishDt\":\"2024-05-03 10:00\"}]");
    }

    /**
     * The screen is built from its own createIntent, which sets up the extras it reads.
     */
    private MessageNotiyActivity open() {
        return Robolectric.buildActivity(MessageNotiyActivity.class,
                MessageNotiyActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** Opens the notice screen on its system-notice tab. */
    private MessageNotiyActivity openSystemTab() {
        MessageNotiyActivity screen = open();
        // Tab index 1 is the system notice tab, and the settle lets its list load after the
        // switch.
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        Screens.settle(100);
        return screen;
    }

    @Test
    public void publicNoticesListAndOpenTheirArticle() {
        MessageNotiyActivity screen = open();
        shown(screen, "新品上市");
        // The type 2 article must not appear among the public notices.
        assertNull(withText(screen, "护肤课程"));
        // The click goes to the title's grandparent, the row, which starts the article page.
        tap((View) shown(screen, "五一放假通知").getParent().getParent());
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(KTWebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article page gets the notice title as its title extra.
        assertEquals("五一放假通知", article.getStringExtra("EXTRA_KEY_TITLE"));
    }

    @Test
    public void systemNoticeWaitingForTheMemberIsHandled() {
        // The first message needs no action. The second has needDo 1 and isDo 0, so it waits for
        // the member, and its row shows msg.msgTitle.
        server.seed("napi/message", PHONE, "[{\"title\":\"系统维护\",\"content\":\"今晚维护\",\"messageType\":0,\"needDo\":0,"
                + "\"isDo\":0,\"createDt\":\"2024-05-01\",\"msg\":{\"msgTitle\":\"系统维护\",\"date\":\"2024-05-01\"}},{\"title\":\"升级申请\",\"messageType\":0,\"detailType\":1,\"needDo\":1,"
                + "\"isDo\":0,\"createDt\":\"2024-05-02\",\"msg\":{\"msgTitle\":\"张三申请升级\",\"userId\":\"u9\",\"nickName\":\"张三\",\"date\":\"2024-05-02\"}}]");
        MessageNotiyActivity screen = openSystemTab();
        shown(screen, "系统维护");
        tap((View) shown(screen, "张三申请升级").getParent());
        // Tapping a notice that waits for the member raises a confirm dialog, which the next line
        // accepts.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the dialog stores isDo as 1 on the message, and a success toast follows.
        waitFor(() -> server.records("napi/message", PHONE).contains("\"isDo\":1"));
        waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void systemNoticeWithoutItsMessageShowsItsOwnDate() {
        // guards Notice.getCreateDt: a system notice without msg crashed the system tab
        server.seed("napi/message", PHONE, "[{\"title\":\"库存盘点\",\"content\":\"月底盘点\",\"messageType\":0,"
                + "\"needDo\":0,\"isDo\":0,\"createDt\":\"2024-05-03\"}]");
        // This notice has no msg object, so the system tab must show its own createDt.
        MessageNotiyActivity screen = openSystemTab();
        shown(screen, "库存盘点");
        shown(screen, "2024-05-03");
    }

    @Test
    public void publicNoticesAreSearchedByKeyword() {
        MessageNotiyActivity screen = open();
        shown(screen, "新品上市");
        // The search icon opens SearchNoticeActivity.
        tap(screen.findViewById(R.id.searchImg));
        SearchNoticeActivity search = Views.next(screen, SearchNoticeActivity.class);
        // The keyword field is found by the text 搜索通知, which the field itself shows.
        type((EditText) shown(search, "搜索通知"), "放假");
        tap(search.searchBinding.searchEditInclude.searchButton);
        shown(search, "五一放假通知");
        // Only notices that match the keyword remain, so 新品上市 is gone.
        assertNull(withText(search, "新品上市"));
        type((EditText) search.searchBinding.searchEditInclude.keywordInput, "停电");
        tap(search.searchBinding.searchEditInclude.searchButton);
        // No notice matches 停电, so the screen shows its empty-result message.
        shown(search, "小主，没有搜索到相应通知");
    }
}
