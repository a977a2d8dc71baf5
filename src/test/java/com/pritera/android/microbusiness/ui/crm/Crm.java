package com.pritera.android.microbusiness.ui.crm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.util.CommonUtils;

import server.BackendServer;

/**
 * Part P5's test helpers: a signed-in member with customers on the backend replacement, and finding texts on screen.
 */
public final class Crm {

    /**
     * All CRM records are seeded and read under this member.
     */
    static final String PHONE = "13800005555";

    private Crm() {
    }

    /** Adds the member (password "secret") and signs it in. */
    static void signIn(BackendServer server) {
        // The user record holds the MD5 of "secret", not the password itself.
        server.user(PHONE, "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"nickName\":\"Crm\"}");
        Screens.signIn(PHONE);
    }

    /** A customer record as the CRM server keeps it. */
    static String customer(String name, String phone, String gender, String createDt) {
        // Values go in unescaped, so they must hold no quote or backslash. Every customer gets the
        // same statuses, address and birthday; only name, phone, gender and createDt differ.
        return "{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"gender\":\"" + gender
                + "\",\"traceStatus\":\"2\",\"traceStatusText\":\"跟进中\",\"customerStatus\":\"2\","
                + "\"customerStatusText\":\"意向客户\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\","
                + "\"address\":\"科技园1号\",\"birthday\":\"1990-05-06\",\"createDt\":\"" + createDt + "\"}";
    }

    /** The first TextView under the view whose text is the given one (null if none). */
    public static TextView text(View view, String text) {
        // Exact match, unlike the prefix match in WalletTest. Visibility is not checked here.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The field of the screen showing the hint (null if none). */
    public static TextView byHint(View view, String hint) {
        // A view without a hint is skipped. contentEquals compares the characters of the hint,
        // whatever kind of CharSequence it is.
        if (view instanceof TextView && ((TextView) view).getHint() != null
                && hint.contentEquals(((TextView) view).getHint())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = byHint(group.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView byHint(Activity screen, String hint) {
        return byHint(screen.getWindow().getDecorView(), hint);
    }

    /** The first shown TextView whose text contains the part (null if none). */
    public static TextView containing(View view, String part) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden texts
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = containing(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest ancestor that reacts to a tap: what a finger on the view taps. */
    public static View clickable(View view) {
        // Stops at the first view with a click listener. If none has one, it returns the topmost
        // View, since the decor view's parent is not a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Every TextView under the view with the text. */
    static java.util.List<TextView> all(View view, String text, java.util.List<TextView> found) {
        // Appends every match to found and returns that same list.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
        return found;
    }

    /** The row of the customer list showing the name (the part a tap opens the customer with). */
    static View customerRow(Activity screen, String name) {
        // Climbs from each matching text to the ancestor with id itemProductsLayout. Texts outside
        // such a row climb to the root and are passed over.
        for (TextView text : all(screen.getWindow().getDecorView(), name, new java.util.ArrayList<>())) {
            View v = text;
            while (v.getParent() instanceof View) {
                v = (View) v.getParent();
                if (v.getId() == com.pritera.android.microbusiness.R.id.itemProductsLayout) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view of the screen carrying the tag (the binding_N tag of a bound view). */
    @SuppressWarnings("unchecked")
    static <T extends View> T tagged(Activity screen, String tag) {
        // The cast is unchecked: a wrong T fails only where the caller uses the result.
        return (T) screen.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** True when a shown TextView of the screen has the text. */
    public static boolean shows(Activity screen, String text) {
        // Only the first TextView with the text is looked at. If it is hidden, a later shown one
        // does not count.
        TextView found = text(screen.getWindow().getDecorView(), text);
        return found != null && found.isShown();
    }
}
