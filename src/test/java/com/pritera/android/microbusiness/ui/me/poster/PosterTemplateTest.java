package com.pritera.android.microbusiness.ui.me.poster;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;
import com.pritera.android.microbusiness.ui.me.PosterDetailsActivity;
import com.pritera.android.microbusiness.ui.me.PosterListActivity;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Making a poster from a template: the poster tools' menu, the templates by category, a template's preview and the
 * poster made from it.
 */
@RunWith(BackendTestRunner.class)
public class PosterTemplateTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void templates() throws Exception {
        Members.add(server, "13800000001", "Me", null);
        Members.signIn("13800000001");
        server.seed("cms/posterCategory", null, "[{\"categoryId\":\"1\",\"name\":\"早安\",\"sortIndex\":1},"
                + "{\"categoryId\":\"2\",\"name\":\"节日\",\"sortIndex\":2}]");
        server.seed("cms/posterTpl", null, "[" + Posters.template("早安海报", 1) + "," + Posters.template("晚安海报", 1)
                + "," + Posters.template("春节海报", 2) + "]");
    }

    @Test
    public void aTemplateOfTheChosenCategoryBecomesAPoster() {
        PosterDayDayActivity menu = Robolectric.buildActivity(PosterDayDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PosterDayDayActivity.class)).setup().get();
        tap(Posters.shown(menu, "海报模板"));
        PosterListActivity list = Posters.next(menu, PosterListActivity.class);
        Posters.shown(list, "节日");
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        waitFor(() -> Posters.rows(grid) == 2);
        Screens.settle(200);
        tap(grid.getChildAt(0));

        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(Posters.withText(popup, "编辑海报"));
        PosterDetailsActivity poster = Posters.next(list, PosterDetailsActivity.class);
        Posters.shown(poster, "张三");
        Posters.shown(poster, "13800000000");
        waitFor(() -> server.records("cms/posterTpl", null).contains("\"useCount\":1"));
    }
}
