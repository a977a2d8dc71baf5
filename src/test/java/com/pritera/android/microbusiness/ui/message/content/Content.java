package com.pritera.android.microbusiness.ui.message.content;

import android.app.Application;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.mall.Catalogue;

import org.robolectric.shadows.ShadowDialog;

import com.pritera.android.microbusiness.music.PlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the content tests: the voice course player service, bound as the system binds it.
 */
final class Content {

    private Content() {
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View view) {
        // The view must sit inside a RecyclerView's row. Without one, the climb passes the root
        // and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the screen has started the next one (after an answer from the server) and opens it. */
    static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
        // The next screen is started only after the server answers, so this waits for a pending
        // intent before handing over.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Catalogue.next(from, type);
    }

    /** Waits until the dialog on top shows the text and answers its view. */
    static TextView inDialog(String text) {
        // Both checks are in one wait because a dialog can be on top before its text is laid out.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Catalogue.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return Catalogue.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Starts PlayService and hands its binder to whoever binds it (Robolectric binds nothing by itself). */
    static PlayService playService() {
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // create() runs onCreate only, not onStartCommand. From here on, every bindService for
        // this component gets the binder onBind gave.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        return service;
    }
}
