/*
 * Robolectric test of the selected topics screen. It seeds three categories and articles for two
 * of them, then opens SelectedTopicsActivity. It switches tabs by tapping each category title's
 * parent view. Tapping an article's picture must start KTWebViewActivity with a link that carries
 * the article id.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Intent;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selected topics: the topic categories as tabs, each with its articles; an article opens its web page.
 */
@RunWith(BackendTestRunner.class)
public class SelectedTopicsTest {

    private final BackendServer server = BackendTestRunner.server();

    @Test
    public void topicsAreListedByCategoryAndOpen() {
        Catalogue.signIn(server, "");
        // Three categories, the third (香氛) with no articles, to reach the empty-list text.
        server.seed("napi/theme/category", null, "[{\"categoryId\":\"1\",\"categoryName\":\"护肤\"},{\"categoryId\":\"2\",\"categoryName\":\"彩妆\"},"
                + "{\"categoryId\":\"3\",\"categoryName\":\"香氛\"}]");
        // Articles belong to a tab by categoryId; presetBrowseTimes 120 is the count expected on
        // screen.
        server.seed("napi/theme/article", null, "[{\"id\":11,\"categoryId\":\"1\",\"title\":\"春季护肤指南\",\"presetBrowseTimes\":120},"
                + "{\"id\":12,\"categoryId\":\"1\",\"title\":\"敏感肌的保养\",\"isTop\":true},"
                + "{\"id\":21,\"categoryId\":\"2\",\"title\":\"日常淡妆\"}]");
        SelectedTopicsActivity topics = Robolectric.buildActivity(SelectedTopicsActivity.class,
                SelectedTopicsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown(topics, "春季护肤指南");
        shown(topics, "120");

        // A tab is tapped through the parent of its title text.
        tap((View) shown(topics, "彩妆").getParent());
        shown(topics, "日常淡妆");
        tap((View) shown(topics, "香氛").getParent());
        // 香氛 has no articles, so the empty-list text shows.
        shown(topics, "什么也没有哦！");

        tap((View) shown(topics, "护肤").getParent());
        // The picture view in the first article's row is the tap target, found within the row that
        // holds the title.
        tap(((View) shown(topics, "春季护肤指南").getParent()).findViewById(R.id.item_stl_Iv));
        Intent page = shadowOf(topics).getNextStartedActivity();
        assertEquals(KTWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link carries the article id as specialId=11; the link itself is the failure message.
        assertTrue(page.getStringExtra("EXTRA_KEY_LINK"), page.getStringExtra("EXTRA_KEY_LINK").contains("specialId=11"));
    }
}
