/*
 * Runs the product questions-and-answers screens and the product comment screens against the test
 * backend. The setup signs the member in with productQuestionFlag set to 1, seeds questions and
 * answers, and builds a bare activity that each test launches its first screen from. Each later
 * screen is taken with Catalogue.next from the screen that started it. Sent questions, answers and
 * comments are checked by polling the server's stored JSON with waitFor and then searching its
 * text.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.app.Activity;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A product's questions and answers and its buyers' comments: listed, asked, answered and written.
 */
@RunWith(BackendTestRunner.class)
public class ProductQuestionsTest {

    private final BackendServer server = BackendTestRunner.server();
    /**
     * The id "7" ties this product to the seeded records whose productId or tid is "7".
     */
    private final Product product = Catalogue.product("7", "玫瑰精油");
    private Activity productScreen;

    @Before
    public void signIn() {
        // The extra text starts with a comma because it is appended as more fields of the
        // signed-in user's JSON record.
        Catalogue.signIn(server, ",\"productQuestionFlag\":1");
        // Questions 31 and 32 belong to product 7, and question 33 belongs to product 8.
        server.seed("cms/productQuestion", null, "[{\"id\":\"31\",\"productId\":\"7\",\"content\":\"适合敏感肌吗\",\"memberName\":\"Bob\"},"
                + "{\"id\":\"32\",\"productId\":\"7\",\"content\":\"保质期多久\",\"memberName\":\"Cat\"},"
                + "{\"id\":\"33\",\"productId\":\"8\",\"content\":\"别的商品\"}]");
        // All three answers are on question 31, so the list screen below expects the first two
        // answer texts and a link that counts 3 answers.
        server.seed("cms/productAnswer", null, "[{\"questionId\":\"31\",\"productId\":\"7\",\"content\":\"可以用\"},"
                + "{\"questionId\":\"31\",\"productId\":\"7\",\"content\":\"我用着很好\"},"
                + "{\"questionId\":\"31\",\"productId\":\"7\",\"content\":\"第三个回答\"}]");
        // A plain Activity is enough to start each screen, and next() then picks up the activity
        // it launched.
        productScreen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void questionsAreListedAskedAndAnswered() {
        ProductQuestionsActivity.Companion.start(productScreen, product);
        ProductQuestionsActivity list = next(productScreen, ProductQuestionsActivity.class);
        shown(list, "玫瑰精油");
        shown(list, "保质期多久");
        shown(list, "可以用");
        shown(list, "我用着很好");
        shown(list, "查看全部3个回答");

        tap(shown(list, "我来提问"));
        MyQuestionsActivity ask = next(list, MyQuestionsActivity.class);
        // Tapping 提问 with the field still empty has to give the prompt toast before any text is
        // typed.
        tap(shown(ask, "提问"));
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        type((EditText) ask.findViewById(R.id.edtQuestions), "孕妇能用吗");
        tap(shown(ask, "提问"));
        // Sending is asynchronous, so the test polls the stored questions until the new text
        // appears.
        waitFor(() -> server.records("cms/productQuestion", null).contains("孕妇能用吗"));
        String stored = server.records("cms/productQuestion", null);
        // The member name Ann and the product name were never typed, so the ask screen must fill
        // both in from the signed-in member and the product.
        assertTrue(stored, stored.contains("\"memberName\":\"Ann\"") && stored.contains("\"productName\":\"玫瑰精油\""));
        // The ask screen closes itself once the question has been stored.
        waitFor(ask::isFinishing);

        // The click goes to the text's grandparent, the row, which opens the answers for question
        // 31.
        tap((android.view.View) shown(list, "适合敏感肌吗").getParent().getParent());
        ProductAnswersByBuyerActivity answers = next(list, ProductAnswersByBuyerActivity.class);
        // The header counts the same three answers that were seeded for question 31.
        shown(answers, "共3条买家回答");
        shown(answers, "可以用");
        tap(shown(answers, "我来回答"));
        MyAnswerActivity answer = next(answers, MyAnswerActivity.class);
        type((EditText) answer.findViewById(R.id.edtAnswer), "敏感肌也可以");
        tap(shown(answer, "发送"));
        waitFor(() -> server.records("cms/productAnswer", null).contains("敏感肌也可以"));
        // The new answer must be linked to question 31, the question whose row was tapped.
        assertTrue(server.records("cms/productAnswer", null).contains("\"questionId\":\"31\""));
    }

    @Test
    public void commentsAreListedAndWritten() {
        // All three comments are on product 7. Dan's comment has visibilitySelf set to 1, and the
        // list below must not show it.
        server.seed("cms/comment", null, "[{\"tid\":\"7\",\"uid\":\"900\",\"userName\":\"Bob\",\"content\":\"味道很好闻\",\"cid\":1},"
                + "{\"tid\":\"7\",\"uid\":\"901\",\"userName\":\"Cat\",\"content\":\"包装精美\",\"cid\":2},"
                + "{\"tid\":\"7\",\"uid\":\"902\",\"userName\":\"Dan\",\"content\":\"只给自己看\",\"visibilitySelf\":1}]");
        ProductCommentActivity.Companion.start(productScreen, product);
        ProductCommentActivity comments = next(productScreen, ProductCommentActivity.class);
        shown(comments, "味道很好闻");
        shown(comments, "包装精美");
        // withText returns null when no view in the window carries the text.
        assertEquals(null, Catalogue.withText(comments.getWindow().getDecorView(), "只给自己看"));

        tap(shown(comments, "我来评价"));
        CommentProductActivity write = next(comments, CommentProductActivity.class);
        // The tap goes to the label's parent, and with the comment field still empty it must only
        // give the prompt toast.
        tap((android.view.View) shown(write, "发布").getParent());
        assertEquals("说说您对商品的评价", ShadowToast.getTextOfLatestToast());
        type((EditText) write.findViewById(R.id.edtComment), "用了一个月，皮肤变好了");
        tap((android.view.View) shown(write, "发布").getParent());
        waitFor(() -> server.records("cms/comment", null).contains("用了一个月"));
        String stored = server.records("cms/comment", null);
        // The stored comment must carry product id "7" and the signed-in member's name, neither of
        // which was typed.
        assertTrue(stored, stored.contains("\"productId\":\"7\"") && stored.contains("\"userName\":\"Ann\""));
    }
}
