/*
 * Drives the video tab of SiBuChannelActivity, opened at index 1 after seeding two video
 * categories and three videos. The channel shows each category with its videos, a video opens
 * WebCommentShareActivity, and a category's moreCvsList view opens VideoListActivity, whose search
 * icon opens SearchVideoActivity. Checks cover both what must appear and what must be filtered
 * out, plus the view count the server records.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.content.Intent;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.home.SiBuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.message.SearchVideoActivity;
import com.pritera.android.microbusiness.ui.message.VideoListActivity;
import com.pritera.android.microbusiness.ui.webview.WebCommentShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.withText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The videos of the 私部 channel: categories with their first videos, a category's whole list, a search, a video
 * opened.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class VideoTest {

    private final BackendServer server = BackendTestRunner.server();
    private SiBuChannelActivity channel;

    @Before
    public void open() {
        Catalogue.signIn(server, "");
        server.seed("cms/videoCategory", null, "[{\"categoryId\":21,\"categoryName\":\"产品视频\",\"categorySortIndex\":1},"
                + "{\"categoryId\":22,\"categoryName\":\"培训视频\",\"categorySortIndex\":2}]");
        // Only 精华教程 carries content; the other videos have only title and category.
        server.seed("cms/article", null, "["
                + "{\"id\":201,\"type\":3,\"categoryId\":21,\"title\":\"面膜使用\",\"publishDt\":\"2024-05-03 10:00:00\"},"
                + "{\"id\":202,\"type\":3,\"categoryId\":21,\"title\":\"精华教程\",\"content\":\"<p>三步</p>\",\"publishDt\":\"2024-05-02 10:00:00\"},"
                + "{\"id\":203,\"type\":3,\"categoryId\":22,\"title\":\"销售技巧\",\"publishDt\":\"2024-05-01 10:00:00\"}]");
        // EXTRA_KEY_INDEX 1 selects the video tab; the poster tests use 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiBuChannelActivity.class).putExtra("EXTRA_KEY_INDEX", 1);
        channel = Robolectric.buildActivity(SiBuChannelActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesShowTheirVideosAndAVideoOpens() {
        shown(channel, "培训视频");
        shown(channel, "销售技巧");
        // The title's grandparent is the view that opens the video; tapping the text alone is not
        // used.
        tap((View) shown(channel, "精华教程").getParent().getParent());
        WebCommentShareActivity video = next(channel, WebCommentShareActivity.class);
        shown(video, "精华教程");
        // Opening the video makes the server record a viewCount of 1, while the seeded videos
        // carry no viewCount.
        assertTrue(server.records("cms/article", null).contains("\"viewCount\":1"));
    }

    @Test
    public void aCategorysListAndTheSearchFindTheirVideos() {
        // The row of the 产品视频 category; its moreCvsList view opens the whole list.
        View category = Content.row(shown(channel, "产品视频"));
        tap(category.findViewById(R.id.moreCvsList));
        VideoListActivity list = next(channel, VideoListActivity.class);
        shown(list, "面膜使用");
        shown(list, "精华教程");
        // A video of the other category must not appear in this category's list.
        assertNull(withText(list.getWindow().getDecorView(), "销售技巧"));

        tap(list.findViewById(R.id.searchImg));
        SearchVideoActivity search = next(list, SearchVideoActivity.class);
        // A keyword matching no title must show the empty message.
        type(search.searchBinding.searchEditInclude.keywordInput, "没有的");
        tap(search.searchBinding.searchEditInclude.searchButton);
        shown(search, "小主，没有搜索到相应微商视频");
        type(search.searchBinding.searchEditInclude.keywordInput, "技巧");
        tap(search.searchBinding.searchEditInclude.searchButton);
        shown(search, "销售技巧");
        // The empty message from the first search must go away once the second search returns
        // hits.
        waitFor(() -> withText(search.getWindow().getDecorView(), "小主，没有搜索到相应微商视频") == null);
        // Only titles containing the keyword are listed.
        assertNull(withText(search.getWindow().getDecorView(), "面膜使用"));
    }
}
