/*
 * Drives the poster screens of SiBuChannelActivity opened at index 0, seeded with a two-level
 * category tree and four posters. Tapping a first category's row opens PosterHotActivity, while
 * tapping the moreCvsList view inside a row opens the next level (PosterFirstActivity from the
 * channel, PosterSecondActivity from a first category). A poster opens
 * PosterCourserSudokuImageActivity or PosterCourserImagesActivity, and the tests check the
 * posters' picture counts against the seeded imageUrlList sizes. The channel is built in the
 * @Before method after seeding, so every test starts on the same screen, and the search screen is
 * checked for both a miss and a hit.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.home.SiBuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.message.PosterCourserImagesActivity;
import com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity;
import com.pritera.android.microbusiness.ui.message.PosterFirstActivity;
import com.pritera.android.microbusiness.ui.message.PosterHotActivity;
import com.pritera.android.microbusiness.ui.message.PosterSecondActivity;
import com.pritera.android.microbusiness.ui.message.SearchPosterActivity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The posters of the 私部 channel: first categories, a category's second ones, their posters (grid and picture
 * list), the hot posters and the search.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class PosterTest {

    /**
     * Backend seeded once per test; the grid-poster test adds another poster to it.
     */
    private final BackendServer server = BackendTestRunner.server();
    private SiBuChannelActivity channel;

    @Before
    public void open() {
        Catalogue.signIn(server, "");
        // Categories 51 and 52 have no parentId and act as first categories; 61 and 62 hang under
        // 51 and 63 under 52.
        server.seed("cms/posterCategory", null, "[{\"categoryId\":51,\"name\":\"节日\"},{\"categoryId\":52,\"name\":\"产品\"},"
                + "{\"categoryId\":61,\"name\":\"春节\",\"parentId\":51},{\"categoryId\":62,\"name\":\"中秋\",\"parentId\":51},"
                + "{\"categoryId\":63,\"name\":\"新品\",\"parentId\":52}]");
        // The posters differ in category, showType and the size of imageUrlList (three, two, zero,
        // zero), which the picture-count checks below rely on.
        server.seed("cms/article", null, "["
                + "{\"id\":501,\"type\":4,\"categoryId\":61,\"title\":\"春节海报一\",\"subtitle\":\"新年快乐\",\"showType\":1,\"viewCount\":5,"
                + "\"imageUrlList\":[\"http://127.0.0.1:1/p1.png\",\"http://127.0.0.1:1/p2.png\",\"http://127.0.0.1:1/p3.png\"],\"publishDt\":\"2024-01-20 10:00:00\"},"
                + "{\"id\":502,\"type\":4,\"categoryId\":61,\"title\":\"春节海报二\",\"subtitle\":\"阖家团圆\",\"showType\":2,\"viewCount\":9,"
                + "\"imageUrlList\":[\"http://127.0.0.1:1/p4.png\",\"http://127.0.0.1:1/p5.png\"],\"publishDt\":\"2024-01-21 10:00:00\"},"
                + "{\"id\":503,\"type\":4,\"categoryId\":62,\"title\":\"中秋海报\",\"showType\":1,\"viewCount\":1,\"imageUrlList\":[],\"publishDt\":\"2023-09-20 10:00:00\"},"
                + "{\"id\":504,\"type\":4,\"categoryId\":63,\"title\":\"新品海报\",\"showType\":2,\"viewCount\":3,\"imageUrlList\":[],\"publishDt\":\"2024-03-01 10:00:00\"}]");
        // EXTRA_KEY_INDEX 0 selects the poster tab of the channel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiBuChannelActivity.class).putExtra("EXTRA_KEY_INDEX", 0);
        channel = Robolectric.buildActivity(SiBuChannelActivity.class, intent).setup().get();
    }

    @Test
    public void aCategorysPosterIsFoundAndItsTextCopied() {
        shown(channel, "产品");
        // Tapping the row itself, not its moreCvsList view, opens PosterHotActivity.
        tap(Content.row(shown(channel, "节日")));
        PosterHotActivity first = next(channel, PosterHotActivity.class);
        shown(first, "中秋");
        // 新品 sits under the other first category, so it must be absent here.
        assertNull(withText(first.getWindow().getDecorView(), "新品"));
        // The moreCvsList view inside the 春节 row, not the row, opens that category's posters.
        tap(Content.row(shown(first, "春节")).findViewById(R.id.moreCvsList));

        PosterSecondActivity second = next(first, PosterSecondActivity.class);
        shown(second, "春节海报二");
        // 春节海报一 has showType 1, which the test expects to open PosterCourserSudokuImageActivity.
        tap(Content.row(shown(second, "春节海报一")));
        PosterCourserSudokuImageActivity poster = Content.started(second, PosterCourserSudokuImageActivity.class);
        shown(poster, "新年快乐");
        RecyclerView pictures = poster.findViewById(R.id.recyclerView);
        // The adapter must reach one item more than the three seeded image urls of 春节海报一; the
        // pictures load asynchronously, hence the wait.
        waitFor(() -> pictures.getAdapter().getItemCount() == 1 + 3);
        tap(shown(poster, "复制"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title, a newline, then the subtitle.
        assertEquals("春节海报一\n新年快乐", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theHotPostersOpenAndTheSearchFindsPosters() {
        // R.id.linearLayout on the channel holds the hot posters.
        ViewGroup hot = channel.findViewById(R.id.linearLayout);
        waitFor(() -> withText(hot, "春节海报二") != null && withText(hot, "新品海报") != null);
        // The first child must be 春节海报二, the poster with the larger seeded viewCount (9 against
        // 3), because the page opened shows its subtitle.
        tap(hot.getChildAt(0));
        PosterCourserImagesActivity poster = Content.started(channel, PosterCourserImagesActivity.class);
        shown(poster, "阖家团圆");
        // One child per image url seeded for 春节海报二, which has two.
        assertEquals(2, ((ViewGroup) poster.findViewById(R.id.linearLayout)).getChildCount());

        tap(channel.findViewById(R.id.searchImg));
        SearchPosterActivity search = next(channel, SearchPosterActivity.class);
        // A keyword that matches no seeded title must show the empty message.
        type(search.searchBinding.searchEditInclude.keywordInput, "元宵");
        tap(search.searchBinding.searchEditInclude.searchButton);
        shown(search, "小主，没有搜索到相应微商海报");
        type(search.searchBinding.searchEditInclude.keywordInput, "中秋");
        tap(search.searchBinding.searchEditInclude.searchButton);
        shown(search, "中秋海报");
        // The hit list holds only the matching poster.
        assertNull(withText(search.getWindow().getDecorView(), "春节海报一"));
    }

    @Test
    public void aFirstCategorysRowOpensItsSecondCategoriesAndTheirPosters() {
        // The category list fills asynchronously; waiting for a moreCvsList view is what allows
        // its row and parent list to be looked up.
        waitFor(() -> channel.findViewById(R.id.moreCvsList) != null);
        RecyclerView list = (RecyclerView) Content.row(channel.findViewById(R.id.moreCvsList)).getParent();
        // 节日 is expected at index 1 of the list, not 0, and the next tap depends on that position.
        waitFor(() -> list.getChildCount() > 1 && withText(list.getChildAt(1), "节日") != null);
        // Inside the channel's list this view opens PosterFirstActivity, not the hot screen.
        tap(list.getChildAt(1).findViewById(R.id.moreCvsList));

        PosterFirstActivity first = next(channel, PosterFirstActivity.class);
        shown(first, "春节");
        tap(Content.row(shown(first, "中秋")).findViewById(R.id.moreCvsList));
        PosterSecondActivity second = next(first, PosterSecondActivity.class);
        shown(second, "中秋海报");
        // Only posters of the chosen second category appear.
        assertNull(withText(second.getWindow().getDecorView(), "春节海报一"));
    }

    @Test
    public void aGridPosterWithoutItsPictureListOpens() {
        // guards PosterCourserSudokuImageActivity: a showType 1 poster without imageUrlList crashed the grid page
        server.seed("cms/article", null, "[{\"id\":505,\"type\":4,\"categoryId\":62,\"title\":\"月饼海报\",\"subtitle\":\"花好月圆\","
                + "\"showType\":1,\"bigImageUrl\":\"http://127.0.0.1:1/b1.png\",\"publishDt\":\"2023-09-21 10:00:00\"}]");
        // The extra poster is seeded after the channel was opened, and it is first looked for on
        // the second-category screen opened afterwards.
        tap(Content.row(shown(channel, "节日")));
        PosterHotActivity first = next(channel, PosterHotActivity.class);
        tap(Content.row(shown(first, "中秋")).findViewById(R.id.moreCvsList));
        PosterSecondActivity second = next(first, PosterSecondActivity.class);
        tap(Content.row(shown(second, "月饼海报")));
        PosterCourserSudokuImageActivity poster = Content.started(second, PosterCourserSudokuImageActivity.class);
        // Reaching the title shows the grid page opened for a poster that has only bigImageUrl.
        shown(poster, "月饼海报");
    }
}
