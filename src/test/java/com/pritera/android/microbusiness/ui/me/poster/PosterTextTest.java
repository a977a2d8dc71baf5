/*
 * Drives a poster details screen, built from the template JSON in Posters.template, through the
 * text editor popup. Tapping the shown "张三" opens the editor. Typing replaces the words, and the
 * colour (颜色), size (字号) and font (字体) rows each switch the editor to a panel whose control is
 * then tapped. Each step is checked on the poster's TextView, except the font, which is checked on
 * the PosterDetails object. Setup signs a member in before any screen is built.
 */
package com.pritera.android.microbusiness.ui.me.poster;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.model.PosterDetails;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.me.PosterDetailsActivity;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a poster's text with the text editor's panels (the words, colour, size, font).
 */
@RunWith(BackendTestRunner.class)
public class PosterTextTest {

    private final BackendServer server = BackendTestRunner.server();
    private PosterDetails details;

    @Before
    public void poster() throws Exception {
        Members.add(server, "13800000001", "Me", null);
        Members.signIn("13800000001");
        // The template JSON has no "id" key, so an id is set by hand before the object goes into
        // the intent.
        details = ApiServices.gson.fromJson(Posters.template("早安海报", 1), PosterDetails.class);
        details.id = "7";
    }

    private PosterDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailsActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", details);
        return Robolectric.buildActivity(PosterDetailsActivity.class, intent).setup().get();
    }

    private static View editor() {
        // The editor is whatever popup window Robolectric saw open last, so each step calls this
        // again rather than keeping a view that an earlier panel may have replaced.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // When no view carries the description, get(0) throws IndexOutOfBoundsException and the
        // test fails at that point.
        return found.get(0);
    }

    /** The list of the panel the editor shows. */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Depth-first search in child order. The condition checks instanceof ViewGroup on every
        // pass, so a leaf view ends the loop at once. The first RecyclerView found wins, and null
        // comes back when none exists.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theEditorsPanelsChangeTheText() {
        PosterDetailsActivity poster = open();
        TextView name = Posters.shown(poster, "张三");
        tap(name);
        // If the view holding "张三" is not an EditText, field is null and type fails on it.
        EditText field = Posters.withText(editor(), "张三") instanceof EditText
                ? (EditText) Posters.withText(editor(), "张三") : null;
        type(field, "李四");
        // The change is read from the TextView found before the tap, so the same poster view must
        // show the typed words.
        assertEquals("李四", name.getText().toString());

        Posters.tapRow(Posters.withText(editor(), "颜色"));
        // Swatches are found by a content description holding the hex string, and the check
        // compares against the ARGB int that Color.parseColor gives.
        tap(described(editor(), "#E53935"));
        assertEquals(Color.parseColor("#E53935"), name.getCurrentTextColor());

        Posters.tapRow(Posters.withText(editor(), "字号"));
        RecyclerView sizes = list(editor());
        // The list is measured and laid out by hand on a 1080 x 2000 frame so that it has child
        // rows; getChildAt only sees rows that a layout pass has made.
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1080, 2000);
        // The fifth row is tapped, and the expected size is 20sp converted to pixels with this
        // screen's display metrics, allowing a 0.01 difference.
        tap(sizes.getChildAt(4));
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                poster.getResources().getDisplayMetrics()), name.getTextSize(), 0.01);

        Posters.tapRow(Posters.withText(editor(), "字体"));
        RecyclerView fonts = list(editor());
        fonts.measure(0, 0);
        fonts.layout(0, 0, 1080, 2000);
        tap(fonts.getChildAt(1));
        // The first text's font starts as "DejaVuSans" (from Posters.text); waitFor polls until
        // that value becomes "DejaVuSerif".
        waitFor(() -> "DejaVuSerif".equals(details.posterTplText.get(0).font.value));
    }
}
