/*
 * Checks the FAQ screens against seeded backend data: two categories and three questions spread
 * across them. The category screen lists each category together with its questions. Tapping a
 * question starts the web view with the question's title and its HTML content. Tapping a
 * category's header opens a list of that category's questions only.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.next;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static com.pritera.android.microbusiness.ui.me.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The FAQ: the categories with their questions, a category's own list, and a question's answer.
 */
@RunWith(BackendTestRunner.class)
public class QuestionTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void data() {
        // The empty extra adds no user fields beyond the password and nickname.
        Views.signIn(server, "13800000001", "");
        server.seed("cms/questionCategory", null, "[{\"categoryId\":\"1\",\"categoryName\":\"订单问题\"},"
                + "{\"categoryId\":\"2\",\"categoryName\":\"账户问题\"}]");
        // Questions belong to categories through categoryId: two are in the first category and one
        // is in the second.
        server.seed("cms/question", null, "[{\"articleId\":11,\"categoryId\":\"1\",\"title\":\"如何下单\",\"content\":\"<p>先加入购物车</p>\"},"
                + "{\"articleId\":12,\"categoryId\":\"1\",\"title\":\"如何取消订单\",\"content\":\"<p>在订单详情里取消</p>\"},"
                + "{\"articleId\":21,\"categoryId\":\"2\",\"title\":\"忘记密码怎么办\",\"content\":\"<p>用短信验证码重置</p>\"}]");
    }

    @Test
    public void questionOfACategoryOpensItsAnswer() {
        QuestionCategoryActivity categories = Robolectric.buildActivity(QuestionCategoryActivity.class).setup().get();
        shown(categories, "订单问题");
        shown(categories, "如何取消订单");
        tap(shown(categories, "忘记密码怎么办"));
        // The tap starts the answer screen asynchronously, so the test waits for the intent before
        // reading it.
        waitFor(() -> shadowOf(categories).peekNextStartedActivity() != null);
        Intent answer = shadowOf(categories).getNextStartedActivity();
        assertEquals(KTWebViewActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("忘记密码怎么办", answer.getStringExtra("EXTRA_KEY_TITLE"));
        // The answer is passed under the link extra as HTML content, not as a URL.
        assertEquals("<p>用短信验证码重置</p>", answer.getStringExtra("EXTRA_KEY_LINK"));

        // The category name's grandparent is the header view that takes the tap.
        tap((View) shown(categories, "账户问题").getParent().getParent());
        QuestionActivity questions = next(categories, QuestionActivity.class);
        shown(questions, "忘记密码怎么办");
        // A question from the other category must be absent from this list.
        assertNull(withText(questions, "如何下单"));
    }
}
