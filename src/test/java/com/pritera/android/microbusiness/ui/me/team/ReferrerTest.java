/*
 * Seeds a referrer Rex with a WeChat id, the signed-in member referred by Rex, three referrals
 * (Ann, Bob, Cid), a member Dan referred by no one, and orders for Ann and Bob. The first test
 * reads the referral pager: page 0 must hold Ann and Bob but not Cid or Dan, and page 1 must hold
 * Cid. A tapped row, and the member's own referrer, each open a detail screen showing phone and
 * WeChat. The second test searches by part of a name and checks the message shown when nothing
 * matches.
 */
package com.pritera.android.microbusiness.ui.me.team;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SearchEditBaseBinding;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserActivity;
import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserDetailActivity;
import com.pritera.android.microbusiness.ui.me.myyaoqing.SearchReferrerUserActivity;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.me.team.Team.next;
import static com.pritera.android.microbusiness.ui.me.team.Team.order;
import static com.pritera.android.microbusiness.ui.me.team.Team.shown;
import static com.pritera.android.microbusiness.ui.me.team.Team.tapRow;
import static org.junit.Assert.assertNull;

/**
 * The members the member invited (its referrals), by whether they have ordered yet, one's detail, the member's
 * own referrer, and the search among them.
 */
@RunWith(BackendTestRunner.class)
public class ReferrerTest {

    private static final String ME = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void referrals() throws Exception {
        // The value Members.add returns is what later goes into other members' referrerId fields.
        String rex = Members.add(server, "13800000009", "Rex", null);
        server.user("13800000009", "{\"wechat\":\"rex_wx\"}");
        String me = Members.add(server, ME, "Me", null);
        server.user(ME, "{\"referrerId\":\"" + rex + "\"}");
        String ann = Members.add(server, "13800000002", "Ann", null);
        String bob = Members.add(server, "13800000003", "Bob", null);
        Members.add(server, "13800000004", "Cid", null);
        Members.add(server, "13800000005", "Dan", null);
        // Dan gets no referrerId, so he is not a referral and must not show on the ordered page.
        for (String phone : new String[]{"13800000002", "13800000003", "13800000004"}) {
            server.user(phone, "{\"referrerId\":\"" + me + "\"}");
        }
        // Ann's order is paid (1) and Bob's is not (0). Bob is still tapped on page 0 below, so an
        // unpaid order is enough to put a referral there; Cid has no order and shows on page 1.
        server.seed("napi/order", null, "[" + order(ann, "0", "SO1", 120, 1) + "," + order(bob, "0", "SO2", 80, 0) + "]");
        Members.signIn(ME);
    }

    @Test
    public void referralsAreListedByTabWithTheirDetailAndTheMembersOwnReferrer() {
        ReferrerUserActivity screen = Robolectric.buildActivity(ReferrerUserActivity.class,
                ReferrerUserActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Pager pages are read by child index: 0 is treated as the ordered page and 1 as the rest.
        View ordered = pager.getChildAt(0);
        shown(ordered, "Ann");
        assertNull(Team.withText(ordered, "Cid"));
        assertNull(Team.withText(ordered, "Dan"));
        shown(pager.getChildAt(1), "Cid");
        tapRow(shown(ordered, "Bob"));
        // Team.next waits for the started screen, asserts its class, then builds it; the detail
        // shows the phone after the "手机：" label.
        shown(next(screen, ReferrerUserDetailActivity.class), "手机：13800000003");

        // "我的邀请人" opens the detail of the member's own referrer, Rex, whose WeChat was seeded as
        // rex_wx.
        tap(shown(screen, "我的邀请人"));
        ReferrerUserDetailActivity referrer = next(screen, ReferrerUserDetailActivity.class);
        shown(referrer, "手机：13800000009");
        shown(referrer, "微信：rex_wx");
    }

    @Test
    public void aSearchFindsReferralsByNameAndSaysWhenNoneMatches() {
        SearchReferrerUserActivity search = Robolectric.buildActivity(SearchReferrerUserActivity.class,
                SearchReferrerUserActivity.newIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        SearchEditBaseBinding binding = Screens.bindingOf(search);
        // "Bo" is only part of a name, so the search must match partial names: Bob is found and
        // Ann is not.
        type(binding.searchEditInclude.keywordInput, "Bo");
        tap(binding.searchEditInclude.searchButton);
        shown(search, "Bob");
        assertNull(Team.withText(search, "Ann"));

        type(binding.searchEditInclude.keywordInput, "Zed");
        tap(binding.searchEditInclude.searchButton);
        // The empty-result message places the searched keyword inside square brackets.
        shown(search, "暂时没有找到[Zed]相关经销商");
    }
}
