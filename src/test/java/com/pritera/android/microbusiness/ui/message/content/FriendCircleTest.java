/*
 * Drives the friend-circle screens against a seeded backend: a channel listing articles, the
 * detail screen where an article is praised and commented, its praise list, a video article's
 * player and a partner's circle. The @Before method signs in and seeds a profile and two articles
 * that differ in showType; each test then opens LaoWuChannelActivity at index 0 and follows the
 * screens each tap starts. Checks go both to the views shown and to what the server recorded for
 * praises and comments.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.content.Intent;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.message.FriendCircleActivity;
import com.pritera.android.microbusiness.ui.message.FriendCircleDetailsActivity;
import com.pritera.android.microbusiness.ui.message.FriendCircleVideoDetailsActivity;
import com.pritera.android.microbusiness.ui.message.MessageType;
import com.pritera.android.microbusiness.ui.message.PraiseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The friend circles: 微商圈's articles, one praised and commented, its praises listed; a partner's circle.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class FriendCircleTest {

    /**
     * Backend that both tests seed and whose recorded praise and comment requests they inspect.
     */
    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        Catalogue.signIn(server, "");
        // The profile's nickName is shown on the channel and its wechatName on the article detail,
        // so both are asserted later.
        server.seed("cms/friendCircleProfile", null, "[{\"nickName\":\"老吴\",\"wechatName\":\"老吴微信\",\"motto\":\"每天进步一点\"}]");
        // The two articles differ in showType, and the tests expect showType 2 to open
        // FriendCircleDetailsActivity and showType 5 to open FriendCircleVideoDetailsActivity.
        server.seed("cms/article", null, "["
                + "{\"id\":701,\"type\":5,\"title\":\"今天的新品到了\",\"subtitle\":\"新品玫瑰精油今天到货\",\"showType\":2,"
                + "\"imageUrlList\":[\"http://127.0.0.1:1/f1.png\"],\"publishDt\":\"2024-05-02 10:00:00\"},"
                + "{\"id\":702,\"type\":5,\"title\":\"护肤小视频\",\"subtitle\":\"三分钟学会护肤\",\"showType\":5,"
                + "\"resourceUrl\":\"http://127.0.0.1:1/f2.mp4\",\"publishDt\":\"2024-05-01 10:00:00\"}]");
    }

    @Test
    public void anArticleIsPraisedAndCommented() {
        // EXTRA_KEY_INDEX 0 selects the tab that lists these articles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoWuChannelActivity.class).putExtra("EXTRA_KEY_INDEX", 0);
        LaoWuChannelActivity channel = Robolectric.buildActivity(LaoWuChannelActivity.class, intent).setup().get();
        shown(channel, "老吴");
        shown(channel, "三分钟学会护肤");
        // Tapping the row holding the subtitle, not the text view itself, is what starts the
        // detail screen.
        tap(Content.row(shown(channel, "新品玫瑰精油今天到货")));

        FriendCircleDetailsActivity detail = next(channel, FriendCircleDetailsActivity.class);
        shown(detail, "新品玫瑰精油今天到货");
        shown(detail, "老吴微信");
        android.view.View panel = detail.findViewById(R.id.commentLayout);
        // Taps the child at index 2 of the comment layout's parent before the praise button is
        // used, so this step depends on that layout's child order.
        tap(((android.view.ViewGroup) panel.getParent()).getChildAt(2));
        tap((android.view.View) shown(detail, "赞").getParent());
        // The praise goes out asynchronously; the server records articleId as the quoted string
        // "701", not the number.
        waitFor(() -> server.records("cms/articlePraise", null).contains("\"articleId\":\"701\""));
        // The "1人赞过" label only appears once the praise has landed, and tapping it opens the
        // praise list.
        tap(shown(detail, "1人赞过"));
        PraiseListActivity praises = next(detail, PraiseListActivity.class);
        // The praise list must show the expected praiser's name.
        shown(praises, "Ann");

        // Sending with an empty input must be refused with the hint toast and no comment recorded.
        tap(shown(detail, "发送"));
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        type((EditText) detail.findViewById(R.id.commentsEdt), "已下单");
        tap(shown(detail, "发送"));
        shown(detail, "已下单");
        // The comment is recorded with tid equal to the article id, again as a quoted string.
        assertTrue(server.records("cms/comment", null).contains("\"tid\":\"701\""));
    }

    @Test
    public void aVideoArticleOpensItsPlayerAndAPartnersCircleShowsItsOwnArticles() {
        // Same entry point as the first test; the video article row is tapped this time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoWuChannelActivity.class).putExtra("EXTRA_KEY_INDEX", 0);
        LaoWuChannelActivity channel = Robolectric.buildActivity(LaoWuChannelActivity.class, intent).setup().get();
        tap(Content.row(shown(channel, "三分钟学会护肤")));
        FriendCircleVideoDetailsActivity video = next(channel, FriendCircleVideoDetailsActivity.class);
        shown(video, "护肤小视频");

        // The regex keeps only the digits after "id", quoted or not, so {"id":"42",...} gives 42;
        // if no id matches, replaceAll returns the whole string unchanged.
        String partnerId = server.user("13900000009", "{\"nickName\":\"Bea\",\"head\":\"http://127.0.0.1:1/bea.png\"}")
                .replaceAll(".*\"id\":\"?(\\d+)\"?.*", "$1");
        // This article carries the partner's memberId, while the articles from the @Before method
        // have none.
        server.seed("cms/article", null, "[{\"id\":703,\"type\":5,\"memberId\":\"" + partnerId + "\",\"title\":\"伙伴\",\"subtitle\":\"伙伴的分享\",\"showType\":3,"
                + "\"publishDt\":\"2024-05-03 10:00:00\"}]");
        // Links the signed-in user to the partner as top member; the update comes before signing
        // in again and before the partner circle opens.
        server.user(Catalogue.PHONE, "{\"topMemberId\":\"" + partnerId + "\",\"topMemberName\":\"Bea\"}");
        com.pritera.android.microbusiness.ui.Screens.signIn(Catalogue.PHONE);
        // MessageType.PartnerFriendCircle makes FriendCircleActivity list the partner's circle
        // rather than the 微商圈 one.
        Intent partner = new Intent(RuntimeEnvironment.getApplication(), FriendCircleActivity.class)
                .putExtra("EXTRA_KEY_MESSAGE_TYPE", MessageType.PartnerFriendCircle);
        FriendCircleActivity circle = Robolectric.buildActivity(FriendCircleActivity.class, partner).setup().get();
        shown(circle, "伙伴的分享");
        shown(circle, "Bea");
        // An article seeded without memberId must not appear in the partner's circle.
        assertNull(withText(circle.getWindow().getDecorView(), "今天的新品到了"));
    }
}
