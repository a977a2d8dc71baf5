/*
 * Walks the app from its launcher screen to each main-screen tab, building each screen with
 * Robolectric from the intent the previous screen started, and saves a numbered PNG at every stop.
 * The backend replacement gets its data before the first screen, and Screens.signOut clears any
 * signed-in member before the launcher runs. After the test, unload destroys the main screen and
 * replaces the server's loaded data with an empty set, so later tests in the same JVM don't see
 * the tour's data.
 */
package com.pritera.android.microbusiness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pritera.android.microbusiness.binding.LoginBinding;
import com.pritera.android.microbusiness.binding.TabBaseBinding;
import com.pritera.android.microbusiness.ui.GuideActivity;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.SplashActivity;
import com.pritera.android.microbusiness.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=StartTour): boots the app from its manifest with the backend
 * replacement holding the shipped data files (src/main/backend-data.json, stubs/server/data/regions.json), goes
 * launcher -> guide -> sign-in -> main screen -> each tab, and writes a PNG of every screen it passes to tour/ in the
 * build directory (target/tour/, or the -Dbuild.dir given).
 */
@RunWith(BackendTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {

    /** The member of the data file the tour signs in as. */
    private static final String PHONE = "13800000000";
    /**
     * This is the plain password the tour types; the member in the data file has to match it for
     * sign-in to go through.
     */
    private static final String PASSWORD = "secret";

    private final BackendServer server = BackendTestRunner.server();
    /**
     * The tour directory beside the resource package, set at the start of the test before any shot
     * is taken.
     */
    private File out;
    /**
     * Kept so that unload can destroy the main screen; it stays null if the tour fails before
     * reaching it.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;
    /**
     * The count of shots taken so far, which gives each file its two-digit order prefix.
     */
    private int shot;

    @Test
    public void tour() throws IOException {
        // The build writes the resource package Robolectric reads into the build directory and names it here.
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = StartTour.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        out = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "tour");
        out.mkdirs();
        server.load(new File("src/main/backend-data.json"));
        // The region tree the address screens pick from.
        server.add(new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/regions.json").toPath()),
                java.nio.charset.StandardCharsets.UTF_8));
        Screens.signOut();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        snap(splash, "launcher");
        // Each next screen is built from the intent the previous one started, so the tour follows
        // the app's own navigation.
        Intent next = shadowOf(splash).getNextStartedActivity();

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.indicatorOne);
        // The wait lasts until the first guide page has its image, so the first guide shot isn't
        // blank.
        Screens.waitFor(() -> ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() != null);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // Passing false skips the page animation, so each shot shows its page fully in place.
            pages.setCurrentItem(i, false);
            snap(guide, "guide-" + (i + 1));
        }
        // Tapping the last page leaves the guide, and the intent it starts builds the sign-in
        // screen.
        Screens.tap(pages.getChildAt(pages.getAdapter().getCount() - 1));
        next = shadowOf(guide).getNextStartedActivity();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        snap(login, "sign-in");
        LoginBinding form = Screens.bindingOf(login);
        Screens.type(form.phoneInput, PHONE);
        Screens.type(form.passwordInput, PASSWORD);
        snap(login, "sign-in-filled");
        Screens.tap(form.loginButton);
        // The wait lasts until the login screen finishes, which happens once sign-in has gone
        // through, before the intent it started is read.
        Screens.waitFor(login::isFinishing);
        next = shadowOf(login).getNextStartedActivity();

        Screens.runPlayService();
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainScreen.get();
        TabBaseBinding tabs = Screens.bindingOf(main);
        snap(main, "main");
        for (int i = 0; i < tabs.viewPager.getAdapter().getCount(); i++) {
            // One tab is tapped per pager page, so every page is shown and shot.
            Screens.tap(tabs.tabLayout.getChildAt(i));
            snap(main, "tab-" + (i + 1));
        }
    }

    @After
    public void unload() {
        if (mainScreen != null) {
            // Destroying the main screen keeps it from outliving the test.
            mainScreen.pause().stop().destroy();
        }
        // The runner's resets keep loaded data, so the tour's member and regions are replaced here
        // with an empty set.
        server.load("{}");
    }

    private void snap(Activity activity, String name) throws IOException {
        // Settling first lets the screen's pending work run before it is drawn.
        Screens.settle(1000);
        View root = activity.getWindow().getDecorView();
        // Drawing the decor view into a bitmap of its own size captures the whole window, not only
        // the content area.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shot++;
        // For example, a third shot named sign-in is written as 03-sign-in.png.
        File file = new File(out, String.format("%02d-%s.png", shot, name));
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
