package com.pritera.android.microbusiness.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the catalogue tests: a signed-in member, a product, and finding what a screen shows.
 */
public final class Catalogue {

    public static final String PHONE = "13800000002";

    private Catalogue() {
    }

    /** Adds the member (extra: more User fields as JSON, or "") and signs it in. */
    public static com.pritera.android.microbusiness.data.model.User signIn(BackendServer server, String extra) {
        // The stored password is the MD5 of "secret".
        server.user(PHONE, "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"nickName\":\"Ann\",\"head\":\"http://img/ann.png\""
                + extra + "}");
        return Screens.signIn(PHONE);
    }

    /**
     * Lets screens bind the course player service as the system would (Robolectric hands a binding the service it
     * was told about).
     */
    public static void playService() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.pritera.android.microbusiness.music.PlayService.class);
        com.pritera.android.microbusiness.music.PlayService service =
                Robolectric.buildService(com.pritera.android.microbusiness.music.PlayService.class, intent).create().get();
        // Any binding made with this intent receives the service's binder. This must run before a
        // screen binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), service.onBind(intent));
    }

    public static Product product(String id, String name) {
        Product product = new Product();
        product.id = id;
        product.name = name;
        product.size = "500ml";
        product.price = 99;
        product.stock = 10;
        return product;
    }

    /** The view showing this text (or with this hint), or null. */
    public static TextView withText(View view, String text) {
        // Only visible views match, on either the text or the hint. String.valueOf turns a missing
        // hint into "null".
        if (view instanceof TextView && view.isShown()
                && (text.equals(((TextView) view).getText().toString()) || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text and answers its view. */
    public static TextView shown(Activity screen, String text) {
        // The lookup repeats after the wait and returns the first match, depth first.
        Screens.waitFor(() -> withText(screen.getWindow().getDecorView(), text) != null);
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Opens the screen the last one started, as the system would, after checking it is of this type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent in place. getNextStartedActivity then consumes it, so a later
        // call sees the one after.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
