/*
 * Seeds two course categories and three courses, opens the course channel with EXTRA_KEY_INDEX set
 * to 1, selects the 图文课 tab and opens one course. The comment dialog first refuses an empty
 * comment with a toast and then sends typed text. The test checks the server's cms/comment records
 * for both the text and course id 101.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.webview.WebCommentShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
 * The courses of the 老吴 channel: categories as tabs, a category's picture courses, a course opened with its
 * comments.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CourseTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        Catalogue.signIn(server, "");
        // Only the binding matters here, so the returned service is not kept.
        Content.playService();
        server.seed("cms/courseCategory", null, "[{\"categoryId\":11,\"name\":\"语音课\"},{\"categoryId\":12,\"name\":\"图文课\"}]");
        // Courses 101 and 102 are in category 12, giving the tab label "图文课(2)"; 103 sits in
        // category 11.
        server.seed("cms/article", null, "["
                + "{\"id\":101,\"type\":2,\"categoryId\":12,\"title\":\"如何拍好产品图\",\"showType\":3,\"content\":\"<p>光线要足</p>\",\"publishDt\":\"2024-05-02 10:00:00\"},"
                + "{\"id\":102,\"type\":2,\"categoryId\":12,\"title\":\"朋友圈文案\",\"showType\":3,\"publishDt\":\"2024-05-01 10:00:00\"},"
                + "{\"id\":103,\"type\":2,\"categoryId\":11,\"title\":\"语音第一课\",\"showType\":4,\"resourceTime\":60,\"publishDt\":\"2024-05-01 09:00:00\"}]");
    }

    @Test
    public void aCategorysCoursesAreListedAndOneIsOpenedAndCommented() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoWuChannelActivity.class).putExtra("EXTRA_KEY_INDEX", 1);
        LaoWuChannelActivity channel = Robolectric.buildActivity(LaoWuChannelActivity.class, intent).setup().get();
        tap((View) shown(channel, "图文课(2)").getParent());
        shown(channel, "朋友圈文案");
        // Content.row climbs to the RecyclerView's direct child, so the whole row is tapped rather
        // than its title.
        tap(Content.row(shown(channel, "如何拍好产品图")));

        WebCommentShareActivity course = next(channel, WebCommentShareActivity.class);
        shown(course, "微商课件");
        tap(course.findViewById(R.id.commentsEdt));
        // Sending with nothing typed shows the toast "说点什么吧", the same text the field shows as its
        // hint.
        tap(Content.inDialog("发送"));
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        // withText also matches hints, so the empty comment field is found by its hint "说点什么吧".
        type((EditText) Content.inDialog("说点什么吧"), "讲得很清楚");
        tap(Content.inDialog("发送"));
        // The comment reaches the server asynchronously, so the records are polled until they hold
        // the text; the next line then checks it is tied to course 101 through tid.
        waitFor(() -> server.records("cms/comment", null).contains("讲得很清楚"));
        assertTrue(server.records("cms/comment", null).contains("\"tid\":\"101\""));
    }
}
