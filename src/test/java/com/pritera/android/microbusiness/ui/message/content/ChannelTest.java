/*
 * Seeds course, video and poster categories and articles. It then passes HomeBean actions through
 * HomeActionPresenter on a bare BaseLoadingActivity and checks which screen each action starts and
 * what that screen shows. A PlayService is started and its binder registered before any screen is
 * built, so screens that bind it get this instance. The tests cover the course and video channels,
 * courses whose showType picks the screen, an unknown article that only shows a toast, the
 * newcomers' articles, and a brand's poster categories with the rest of a long category on its own
 * screen. The qualifiers give a 360 x 1280 dp screen.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.home.BrandInfoActivity;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.home.SiBuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.music.PlayService;
import com.pritera.android.microbusiness.ui.message.NewPeopleMustSeeActivity;
import com.pritera.android.microbusiness.ui.message.PosterCourserImagesActivity;
import com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;
import com.pritera.android.microbusiness.ui.message.PosterSecondActivity;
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
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The channels the home page's actions open: the courses and videos channels, a course itself, the newcomers' articles
 * and the posters of a brand.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ChannelTest {

    private final BackendServer server = BackendTestRunner.server();
    private BaseLoadingActivity home;
    /**
     * Kept so a test can read which course the service was handed.
     */
    private PlayService playService;

    @Before
    public void seed() {
        Catalogue.signIn(server, "");
        playService = Content.playService();
        server.seed("cms/courseCategory", null, "[{\"categoryId\":11,\"name\":\"语音课\"},{\"categoryId\":12,\"name\":\"图文课\"}]");
        server.seed("cms/videoCategory", null, "[{\"categoryId\":21,\"categoryName\":\"产品视频\"}]");
        server.seed("cms/posterCategory", null, "[{\"categoryId\":51,\"name\":\"节日\"},{\"categoryId\":61,\"name\":\"春节\",\"parentId\":51},"
                + "{\"categoryId\":62,\"name\":\"中秋\",\"parentId\":51}]");
        StringBuilder posters = new StringBuilder();
        // Builds seven poster articles with ids 501 to 507, type 4, in category 61 (春节, a child of
        // 51). Their titles run 春节海报1 to 春节海报7, and their publish times are one day apart, so 7 is
        // the newest.
        for (int i = 1; i <= 7; i++) {
            posters.append(i == 1 ? "[" : ",").append("{\"id\":50").append(i).append(",\"type\":4,\"categoryId\":61,\"title\":\"春节海报")
                    .append(i).append("\",\"showType\":1,\"imageUrlList\":[],\"publishDt\":\"2024-01-0").append(i).append(" 10:00:00\"}");
        }
        server.seed("cms/article", null, posters.append("]").toString());
        server.seed("cms/article", null, "[{\"id\":601,\"type\":2,\"categoryId\":12,\"title\":\"九宫格课件\",\"subtitle\":\"九张图讲清楚\",\"showType\":1,"
                + "\"imageUrlList\":[\"http://127.0.0.1:1/k1.png\"],\"publishDt\":\"2024-05-02 10:00:00\"},"
                + "{\"id\":602,\"type\":3,\"categoryId\":21,\"title\":\"新品视频\",\"publishDt\":\"2024-05-02 10:00:00\"}]");
        // The bare activity is both the presenter's host and the screen whose started activities
        // the tests read.
        home = Robolectric.buildActivity(BaseLoadingActivity.class).setup().get();
    }

    /**
     * actionType picks the action; actionParams carries the article id as a string for type 2 and
     * is null for the channel actions used here.
     */
    private void act(int type, String params) {
        HomeBean action = new HomeBean();
        action.actionType = type;
        action.actionParams = params;
        new HomeActionPresenter(home).handleHomeAction(action);
    }

    @Test
    public void theHomeActionsOpenTheChannelsAndACourse() {
        // Type 12 opens the course channel, 14 the video channel, 2 an article and 19 the
        // newcomers' screen, as the tests below expect.
        act(12, null);
        LaoWuChannelActivity courses = next(home, LaoWuChannelActivity.class);
        // The tab label counts the courses in category 12: only 601 is seeded there, giving
        // "图文课(1)". The label's parent is tapped as the tab.
        tap((View) shown(courses, "图文课(1)").getParent());
        shown(courses, "九宫格课件");

        act(14, null);
        SiBuChannelActivity videos = next(home, SiBuChannelActivity.class);
        shown(videos, "新品视频");

        act(2, "601");
        // Content.started first waits for any started screen, because this one opens only after
        // the server answers for article 601. Its showType 1 with an image list leads to the
        // nine-grid screen.
        PosterCourserSudokuImageActivity course = Content.started(home, PosterCourserSudokuImageActivity.class);
        shown(course, "九张图讲清楚");
    }

    @Test
    public void theNewcomersArticlesOpen() {
        server.seed("cms/article", null, "[{\"id\":701,\"type\":7,\"title\":\"新人第一课\",\"publishDt\":\"2024-05-04 10:00:00\"}]");
        // A fixed answer for the category list, whose single entry points at article 701 through
        // articleId.
        server.answer("cms/article/hotGoodArticleCategoryList", "[{\"categoryId\":71,\"categoryName\":\"入门\","
                + "\"goodArticleList\":[{\"id\":1,\"articleId\":701,\"title\":\"新人第一课\"}]}]");
        act(19, null);
        NewPeopleMustSeeActivity newcomers = next(home, NewPeopleMustSeeActivity.class);
        // The title's grandparent is tapped as the clickable row.
        tap((View) shown(newcomers, "新人第一课").getParent().getParent());
        shown(Content.started(newcomers, WebCommentShareActivity.class), "新人第一课");
    }

    @Test
    public void aBrandsPostersShowTheirCategoriesAndTheRestOfALongOne() {
        // "51" matches the poster parent category 节日, whose children are 春节 and 中秋.
        BrandInfoActivity brand = Robolectric.buildActivity(BrandInfoActivity.class,
                BrandInfoActivity.newIntent(RuntimeEnvironment.getApplication(), "1", "51", null, "玫瑰系列", "玫瑰")).setup().get();
        tap((View) shown(brand, "朋友圈素材").getParent());
        shown(brand, "中秋");
        // The category page shows 春节海报7, the newest, while the oldest, 春节海报1, is expected only on
        // the screen opened from the "共7条记录" row.
        shown(brand, "春节海报7");
        tap((View) shown(brand, "共7条记录").getParent().getParent());
        PosterSecondActivity rest = next(brand, PosterSecondActivity.class);
        shown(rest, "春节海报1");
    }

    @Test
    public void aCoursesShowTypePicksItsScreenAndAMissingOneOpensNone() {
        // Course 603 has showType 4 and an audio resourceUrl, and is expected on the voice screen;
        // 604 has showType 2 and two images, and is expected on the picture-list screen.
        server.seed("cms/article", null, "[{\"id\":603,\"type\":2,\"categoryId\":11,\"title\":\"语音课件\",\"subtitle\":\"听一听\",\"showType\":4,\"smallImageUrl\":\"http://127.0.0.1:1/c603.png\","
                + "\"resourceUrl\":\"http://127.0.0.1:1/a603.mp3\",\"resourceTime\":30,\"publishDt\":\"2024-05-03 10:00:00\"},"
                + "{\"id\":604,\"type\":2,\"categoryId\":12,\"title\":\"长图课件\",\"subtitle\":\"一张张看\",\"showType\":2,"
                + "\"imageUrlList\":[\"http://127.0.0.1:1/k2.png\",\"http://127.0.0.1:1/k3.png\"],\"publishDt\":\"2024-05-03 10:00:00\"}]");
        act(2, "603");
        VoiceCoursePlayActivity voice = Content.started(home, VoiceCoursePlayActivity.class);
        shown(voice, "听一听");
        // Opening the voice course hands course 603 to the bound service.
        assertEquals(603, playService.getCurrentCourse().id);

        act(2, "604");
        shown(Content.started(home, PosterCourserImagesActivity.class), "一张张看");

        // No article 999 is seeded, so the action only shows the "文章不存在" toast and starts nothing.
        act(2, "999");
        waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }
}
