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
final class Crm {

    static final String PHONE = "13800005555";

    private Crm() {
    }

    /** Adds the member (password "secret") and signs it in. */
    static void signIn(BackendServer server) {
        server.user(PHONE, "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"nickName\":\"Crm\"}");
        Screens.signIn(PHONE);
    }

    /** A customer record as the CRM server keeps it. */
    static String customer(String name, String phone, String gender, String createDt) {
        return "{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"gender\":\"" + gender
                + "\",\"traceStatus\":\"2\",\"traceStatusText\":\"跟进中\",\"customerStatus\":\"2\","
                + "\"customerStatusText\":\"意向客户\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\","
                + "\"address\":\"科技园1号\",\"birthday\":\"1990-05-06\",\"createDt\":\"" + createDt + "\"}";
    }

    /** The first TextView under the view whose text is the given one (null if none). */
    static TextView text(View view, String text) {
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

    /** True when a shown TextView of the screen has the text. */
    static boolean shows(Activity screen, String text) {
        TextView found = text(screen.getWindow().getDecorView(), text);
        return found != null && found.isShown();
    }
}
