/*
 * Seeds two member levels and a member with three invitees, two joining now and one a month
 * earlier, then opens the invite screen. One test checks the levels and this month's count of 2,
 * then taps the last-month control and checks that month's heading and its count of 1. The other
 * test gives the member updateReal 1 and expects a dialog asking for real-name verification once a
 * level and the WeChat invite row are tapped.
 */
package com.pritera.android.microbusiness.ui.me.team;

import android.support.v7.app.AlertDialog;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.me.team.Team.described;
import static com.pritera.android.microbusiness.ui.me.team.Team.shown;
import static com.pritera.android.microbusiness.ui.me.team.Team.tapRow;
import static org.junit.Assert.assertEquals;

/**
 * Inviting members: the levels one can invite to, the month's count of members who joined through the invitation,
 * and the real-name check before an invitation goes out.
 */
@RunWith(BackendTestRunner.class)
public class InviteTest {

    private static final String ME = "13800000001";

    private final BackendServer server = BackendTestRunner.server();
    /**
     * Taken when the test object is made and moved back one month in setup, so the seeded join
     * date and the expected month heading come from the same value.
     */
    private final Calendar lastMonth = Calendar.getInstance();

    @Before
    public void levels() throws Exception {
        server.seed("napi/userLevel", null, "[{\"levelId\":\"3\",\"levelName\":\"金牌经销商\",\"sortIndex\":2,\"needIntegrate\":500},"
                + "{\"levelId\":\"2\",\"levelName\":\"钻石经销商\",\"sortIndex\":1,\"needIntegrate\":1000}]");
        String me = Members.add(server, ME, "Me", null);
        lastMonth.add(Calendar.MONTH, -1);
        // Join times are written as year-month-day with a 24-hour clock, the createDt layout this
        // server's records use elsewhere.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = day.format(Calendar.getInstance().getTime());
        invited("13800000002", me, now);
        invited("13800000003", me, now);
        invited("13800000004", me, day.format(lastMonth.getTime()));
    }

    private void invited(String phone, String referrerId, String joined) {
        Members.add(server, phone, phone, null);
        // Each invitee's record gets the inviter's id as referrerId and the given time as
        // createDt.
        server.user(phone, "{\"referrerId\":\"" + referrerId + "\",\"createDt\":\"" + joined + "\"}");
    }

    private InviteUserActivity open() {
        return Robolectric.buildActivity(InviteUserActivity.class,
                InviteUserActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void theLevelsAndTheMonthsInvitationsAreShown() throws Exception {
        Members.signIn(ME);
        InviteUserActivity screen = open();
        shown(screen, "钻石经销商");
        shown(screen, "金牌经销商");
        // "2" counts 13800000002 and 13800000003, which joined now; 13800000004 joined last month.
        shown(screen, "2");
        tap(described(screen, "上个月"));
        // The heading is last month formatted as year 年 then month 月.
        shown(screen, new SimpleDateFormat("yyyy年MM月").format(lastMonth.getTime()));
        // After switching months, only 13800000004 falls in the month, so the count is 1.
        shown(screen, "1");
    }

    @Test
    public void aMemberWithoutRealNameIsAskedForItBeforeInviting() throws Exception {
        // The flag is stored before sign-in and before the screen opens, so both see it.
        server.user(ME, "{\"updateReal\":1}");
        Members.signIn(ME);
        InviteUserActivity screen = open();
        tapRow(shown(screen, "金牌经销商"));
        tapRow(shown(screen, "微信邀请"));
        // The latest dialog is cast to AlertDialog, and its message is read through the
        // framework's android.R.id.message view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("邀请经销商前请先实名认证",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
