package com.pritera.android.microbusiness.ui.me.poster;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.Screens;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the poster tests look for on a screen and the templates they give the server.
 */
final class Posters {

    private Posters() {
    }

    /**
     * A poster template (the server's "cms/posterTpl"): 750 x 1334 with one editable picture (the template picture t_1)
     * and two editable texts ("张三" at the top left, "13800000000" under it).
     */
    static String template(String title, int categoryId) {
        // The title and category go into the JSON as given, so a title must hold no quote or
        // backslash. The preview and the one editable picture are the same asset, a 300 x 300 box
        // at (225, 500), centred across the 750 width.
        return "{\"title\":\"" + title + "\",\"categoryId\":" + categoryId + ",\"publishFlag\":1,\"recommend\":1,"
                + "\"previewImgUrl\":\"file:///android_asset/template_image/1/t_1.png\",\"width\":750,\"height\":1334,"
                + "\"bgImgUrl\":\"\",\"posterTplImgList\":[{\"imgUrl\":{\"canEdit\":1,"
                + "\"value\":\"file:///android_asset/template_image/1/t_1.png\"},"
                + "\"borderColor\":\"#FFFFFF\",\"width\":300,\"height\":300,\"borderWidth\":0,"
                + "\"topLeftPoint\":{\"x\":225,\"y\":500},\"zindex\":1,\"circularBead\":0,\"isUploadQRCodeImg\":0}],"
                + "\"posterTplText\":[" + text("张三", 40, 60) + "," + text("13800000000", 40, 160) + "]}";
    }

    /**
     * Each text layer is a 500 x 80 box at (x, y). The two calls put their tops 100 apart (60 and
     * 160), so the 80-high boxes do not overlap. The value goes in as given and must hold no quote
     * or backslash.
     */
    private static String text(String value, int x, int y) {
        return "{\"textAlign\":0,\"verticalAlign\":0,\"textContent\":{\"canEdit\":1,\"value\":\"" + value + "\"},"
                + "\"width\":500,\"height\":80,\"fontColour\":{\"canEdit\":1,\"value\":\"333333\"},"
                + "\"fontSize\":{\"canEdit\":1,\"value\":\"32\"},\"lineHeight\":1,\"font\":{\"canEdit\":1,\"value\":\"DejaVuSans\"},"
                + "\"topLeftPoint\":{\"x\":" + x + ",\"y\":" + y + "},\"zindex\":1}";
    }

    /** The shown view under view whose text (or hint) is text, or null. */
    static TextView withText(View view, String text) {
        return com.pritera.android.microbusiness.ui.mall.Catalogue.withText(view, text);
    }

    static TextView withText(Activity screen, String text) {
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text and answers its view. */
    static TextView shown(Activity screen, String text) {
        Screens.waitFor(() -> withText(screen, text) != null);
        return withText(screen, text);
    }

    /** Taps the nearest clickable view holding this one (a tab or a row), as a finger on it would. */
    static void tapRow(View view) {
        // Climbs the parents until one has a click listener. The view must sit under a clickable
        // view, since climbing past the root fails the cast.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /** The rows a list of RefreshListBuilder holds (its adapter's items less the footer). */
    static int rows(RecyclerView list) {
        // A result of -1 means no adapter is set yet, which is not the same as an empty list. The
        // footer is taken off, so 4 adapter items are 3 rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    /**
     * Waits until the screen last started is of this type (a picker started before stays in the list while the
     * screen is made on another thread) and opens it as the system would.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Checks the type before taking the intent, so the intent taken below is always one for
        // this type.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() runs the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
