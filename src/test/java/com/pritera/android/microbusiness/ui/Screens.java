package com.pritera.android.microbusiness.ui;

import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting for what the screens do in the background (network calls answer on the main looper).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s), letting the clock move on as it does on a device
     * (delayed work, also on the libraries' own looper threads, comes due).
     */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock. Each round advances the main looper 20 ms and sleeps 20 ms,
        // so background threads can deliver their answers.
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        try {
            while (true) {
                looper.idleFor(java.time.Duration.ofMillis(20));
                // what the condition reads may not be there yet (a null before the answer comes): keep waiting
                RuntimeException notYet = null;
                AssertionError notThere = null;
                try {
                    if (Boolean.TRUE.equals(condition.call())) {
                        return;
                    }
                } catch (RuntimeException e) {
                    notYet = e;
                } catch (AssertionError e) {
                    notThere = e;
                }
                if (System.currentTimeMillis() > end) {
                    if (notYet != null) {
                        throw notYet;
                    }
                    if (notThere != null) {
                        throw notThere;
                    }
                    // Reached only when the condition stayed false without throwing.
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for a while, letting pending answers arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early. The interrupt flag is not restored.
                return;
            }
        }
        // A last idle runs whatever is due at the current looper time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the member in the way LoginActivity does (password login, the session kept by LocalDataStore) and answers
     * the kept user. The member must exist on the server with the password "secret".
     */
    public static com.pritera.android.microbusiness.data.model.User signIn(String phone) {
        try {
            retrofit2.Response<com.pritera.android.microbusiness.data.net.Response<com.pritera.android.microbusiness.data.model.User>> response =
                    com.pritera.android.microbusiness.data.net.ApiServices.getMainService()
                            .login(phone, com.pritera.android.microbusiness.util.CommonUtils.md5("secret"), "1", "1", "86").execute();
            com.pritera.android.microbusiness.data.model.User user = response.body().result;
            // The kept token is read from the saved user, so it is set from the response header
            // before saving.
            user.token = response.headers().get("Wesale-Token");
            com.pritera.android.microbusiness.data.DataManager.getInstance().getLocalData().saveUser(user);
            // Answers the user as LocalDataStore keeps it, not the response object.
            return com.pritera.android.microbusiness.data.DataManager.getInstance().getLocalData().getUser();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the session LocalDataStore keeps in memory (it outlives a test; its database does not). */
    public static void signOut() {
        // Only the in-memory fields are blanked. The saved user stays in the database, and the
        // splash tests rely on that to find a kept session.
        com.pritera.android.microbusiness.data.DataManager.getInstance().getLocalData().token = "";
        com.pritera.android.microbusiness.data.DataManager.getInstance().getLocalData().memberId = "";
    }

    /** The binding of the layout a view belongs to (the nearest bound ancestor). */
    @SuppressWarnings("unchecked")
    public static <T extends android.databinding.ViewDataBinding> T bindingOf(View view) {
        while (view != null) {
            T binding = android.databinding.DataBindingUtil.getBinding(view);
            if (binding != null) {
                return binding;
            }
            // Climbs parents until one is bound. The root's parent is not a View, so an unbound
            // tree answers null.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }

    /** The binding of an activity's layout. */
    public static <T extends android.databinding.ViewDataBinding> T bindingOf(android.app.Activity activity) {
        // The first child of the content frame is the root of the inflated layout.
        return bindingOf(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Lets MainActivity bind the app's PlayService as on a device (Robolectric hands bound services a null binder
     * unless it is given the service's own).
     */
    public static void runPlayService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.pritera.android.microbusiness.music.PlayService service =
                org.robolectric.Robolectric.buildService(com.pritera.android.microbusiness.music.PlayService.class).create().get();
        android.content.Intent intent = new android.content.Intent(app, com.pritera.android.microbusiness.music.PlayService.class);
        // Binds to the PlayService component now get this service's own binder. One service
        // instance serves every bind in the test.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    /** Types text into a field (replacing what it holds) and lets the bindings follow. */
    public static void type(android.widget.TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view the way a finger does. */
    public static void tap(View view) {
        // The idle runs what the click posted to the main looper before the caller checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
