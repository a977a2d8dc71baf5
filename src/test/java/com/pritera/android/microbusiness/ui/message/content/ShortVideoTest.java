/*
 * Drives the short-video list and detail screens against seeded categories, videos and one
 * existing comment on video 301. The test opens ShortVideoActivity, taps the comment text in a
 * row's binding to reach ShortVideoDetailActivity, then comments through the input dialog and
 * praises. Each action is checked both on screen and in the server's records.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractShortVideoBinding2;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.message.ShortVideoActivity;
import com.pritera.android.microbusiness.ui.message.ShortVideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Short videos: a category's videos, one opened with its comments, praised and commented.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ShortVideoTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        Catalogue.signIn(server, "");
        // Category ids are strings here, and the videos refer to them by the same string values.
        server.seed("cms/shortVideoCategory", null, "[{\"categoryId\":\"31\",\"categoryName\":\"热门\",\"categorySortIndex\":1},"
                + "{\"categoryId\":\"32\",\"categoryName\":\"教程\",\"categorySortIndex\":2}]");
        server.seed("cms/article", null, "["
                + "{\"id\":301,\"type\":6,\"categoryId\":\"31\",\"title\":\"早安打卡\",\"subtitle\":\"每天一分钟\",\"resourceUrl\":\"http://127.0.0.1:1/v301.mp4\",\"downloadUrl\":\"http://127.0.0.1:1/v301.mp4\",\"publishDt\":\"2024-05-03 08:00:00\"},"
                + "{\"id\":302,\"type\":6,\"categoryId\":\"31\",\"title\":\"晚安总结\",\"resourceUrl\":\"http://127.0.0.1:1/v302.mp4\",\"downloadUrl\":\"http://127.0.0.1:1/v302.mp4\",\"publishDt\":\"2024-05-02 22:00:00\"},"
                + "{\"id\":303,\"type\":6,\"categoryId\":\"32\",\"title\":\"化妆步骤\",\"publishDt\":\"2024-05-01 10:00:00\"}]");
        // The existing comment on 301 is why the count later reads 2 after one comment is added.
        server.seed("cms/comment", null, "[{\"tid\":\"301\",\"uid\":\"900\",\"userName\":\"Bob\",\"content\":\"坚持就是胜利\",\"cid\":1}]");
    }

    @Test
    public void aVideoIsOpenedPraisedAndCommented() {
        // Started without an intent; no extra is needed for the list.
        ShortVideoActivity videos = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        shown(videos, "晚安总结");
        // The row's data binding exposes mCommentText, the view that opens the detail.
        AbstractShortVideoBinding2 row = Screens.bindingOf(Content.row(shown(videos, "早安打卡")));
        tap(row.mCommentText);

        ShortVideoDetailActivity detail = next(videos, ShortVideoDetailActivity.class);
        shown(detail, "每天一分钟");
        shown(detail, "坚持就是胜利");
        tap(detail.findViewById(R.id.commentsEdt));
        // The comment input lives in a dialog opened by tapping commentsEdt; sending while empty
        // must give the hint toast.
        tap(Content.inDialog("发送"));
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        // The dialog's input is found by the same text as the hint toast and cast to EditText.
        type((EditText) Content.inDialog("说点什么吧"), "学到了");
        tap(Content.inDialog("发送"));
        shown(detail, "学到了");
        // Two comments: the seeded one plus the new one.
        shown(detail, "小主点评(2)");

        // The praise counter starts at 0; tapping it records a praise for 301 and the counter
        // becomes 1.
        tap(shown(detail, "0"));
        waitFor(() -> server.records("cms/articlePraise", null).contains("\"articleId\":\"301\""));
        shown(detail, "1");
        tap(shown(detail, "1"));
        // After the second tap on the counter the latest toast must read 评论成功.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment's content reaches the server's comment records.
        assertTrue(server.records("cms/comment", null).contains("学到了"));
    }
}
