/*
 * Tests poster making under Robolectric. templates() signs a member in and seeds two poster
 * categories and three templates, two in category 1 and one in category 2. The first test goes
 * from the menu to the template list, a template's popup, the poster editor and the share screen.
 * Along the way it checks the server's use count, the drawn frame, live text editing and the saved
 * image file. The second test covers the feedback form.
 */
package com.pritera.android.microbusiness.ui.me.poster;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;
import com.pritera.android.microbusiness.ui.me.PosterDetailsActivity;
import com.pritera.android.microbusiness.ui.me.PosterFeedbackActivity;
import com.pritera.android.microbusiness.ui.me.PosterListActivity;
import com.pritera.android.microbusiness.ui.me.PosterShareActivity;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Making a poster from a template: the poster tools' menu, the templates by category, a template's preview, the
 * poster made from it, edited and shared; and the feedback on the templates.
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
        // Posters.template takes a name and a category id. Category 1 (早安) gets two templates, so
        // its grid has two rows.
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
        // Waits for two adapter rows and for more than two child views in the grid before tapping
        // the first child.
        waitFor(() -> Posters.rows(grid) == 2 && grid.getChildCount() > 2);
        tap(grid.getChildAt(0));

        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's 编辑海报 opens PosterDetailsActivity for the chosen template.
        tap(Posters.withText(popup, "编辑海报"));
        PosterDetailsActivity poster = Posters.next(list, PosterDetailsActivity.class);
        TextView name = Posters.shown(poster, "张三");
        Posters.shown(poster, "13800000000");
        // Opening the template raises its useCount on the server to 1.
        waitFor(() -> server.records("cms/posterTpl", null).contains("\"useCount\":1"));
        waitFor(() -> ((ImageView) poster.findViewById(R.id.image)).getDrawable() != null);
        // the picture's frame, a rectangle here, leaves the canvas it draws on as it found it
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        poster.findViewById(R.id.imgLayout).draw(canvas);
        // A save count of 1 after draw means every save the frame made was restored.
        assertEquals(1, canvas.getSaveCount());

        // Tapping the name opens an editor popup whose field starts as 张三. Typing there changes
        // the poster's text at once.
        tap(name);
        View editor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type((EditText) Posters.withText(editor, "张三"), "李四");
        assertEquals("李四", name.getText().toString());
        // Storage permissions are granted and external storage is mounted, so the share step can
        // write the poster image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(Posters.shown(poster, "分享"));
        PosterShareActivity share = Posters.next(poster, PosterShareActivity.class);
        Posters.shown(share, "分享到朋友圈");
        // The share screen gets the image's file path in EXTRA_KEY_OBJECT, and that file must be
        // non-empty.
        assertTrue(new File(share.getIntent().getStringExtra("EXTRA_KEY_OBJECT")).length() > 0);
    }

    @Test
    public void feedbackOnTheTemplatesNeedsWords() {
        PosterDayDayActivity menu = Robolectric.buildActivity(PosterDayDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PosterDayDayActivity.class)).setup().get();
        tap(Posters.shown(menu, "模板反馈"));
        PosterFeedbackActivity feedback = Posters.next(menu, PosterFeedbackActivity.class);
        // Submitting with no text is refused with a toast.
        tap(Posters.shown(feedback, "提交"));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // With text entered, the form finishes and thanks the user with a toast, and the server
        // stores the feedback under the member's phone.
        type((EditText) Posters.shown(feedback, "请写下您对海报模板的意见或建议"), "多些节日模板");
        tap(Posters.shown(feedback, "提交"));
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("cms/tplFeedback", "13800000001").contains("多些节日模板"));
    }
}
