/*
 * Covers the feedback menu FeedbackComplainActivity and the forms, lists and details it opens. The
 * setup registers a superior user, signs the member in with parentPhone pointing at that user, and
 * builds the menu. One test sends a complaint about the superior, with a type, a star rating set
 * by a touch and a text, and then finds it in the list and opens it. Another test shows that a
 * complaint without a rating is refused. The product complaint test fills two spinners from the
 * server's category tree, is stopped once by an empty description, and then sends the complaint.
 * Stored records are read per member phone.
 */
package com.pritera.android.microbusiness.ui.me;

import android.support.v7.widget.AppCompatSpinner;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.next;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Feedback: a complaint about the superior and a product complaint, each sent from the feedback menu, then found in
 * its list and opened.
 */
@RunWith(BackendTestRunner.class)
public class FeedbackTest {

    /**
     * The member's phone, which also keys the member's feedback and complaint records on the
     * server.
     */
    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();
    private FeedbackComplainActivity menu;

    @Before
    public void openMenu() {
        // The superior's nickname and true name, which the screens show together as "Boss(王五)".
        server.user("13900000009", "{\"nickName\":\"Boss\",\"trueName\":\"王五\"}");
        // parentPhone links the signed-in member to the superior registered on the line above.
        Views.signIn(server, PHONE, ",\"parentPhone\":\"13900000009\"");
        menu = Robolectric.buildActivity(FeedbackComplainActivity.class).setup().get();
    }

    @Test
    public void complaintAboutTheSuperiorIsSentListedAndShown() {
        // Fixes the types endpoint's reply to two types, 服务态度 and 发货速度.
        server.answer("napi/feedBack/supportTypes", "[\"服务态度\",\"发货速度\"]");
        // An earlier feedback record is seeded so the list shows it next to the new one. Its type
        // ends in a comma, the same shape the new record's type is checked for.
        server.seed("napi/feedback", PHONE, "[{\"type\":\"服务态度,\",\"score\":2,\"content\":\"回复太慢\",\"code\":\"F1\","
                + "\"activeStatus\":\"已处理\",\"date\":\"2024-05-01 10:00:00\"}]");
        tap(shown(menu, "投诉上级"));
        FeedbackActivity form = next(menu, FeedbackActivity.class);
        shown(form, "Boss(王五)");

        tap(shown(form, "选择投诉类型"));
        // Only the checkboxes in the row that holds 发货速度 are tapped, so exactly one type is chosen
        // and the form reads "已选择1项".
        ViewGroup row = (ViewGroup) shown(form, "发货速度").getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CheckBox) {
                tap(row.getChildAt(i));
            }
        }
        shown(form, "已选择1项");
        // The touch lands at 70% of the star bar's width. The stored score of 4 checked below is
        // what that touch has to produce.
        Views.touch(form.findViewById(R.id.starBar), form.findViewById(R.id.starBar).getWidth() * 0.7f);
        type((EditText) form.findViewById(R.id.editText), "发货太慢了");
        tap(shown(form, "提交"));

        // Sending is asynchronous, so the test waits for the success toast before it reads the
        // stored records.
        waitFor(() -> "投诉成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        String stored = server.records("napi/feedback", PHONE);
        // The chosen type is stored with a trailing comma, so one type gives "发货速度,".
        assertTrue(stored, stored.contains("\"score\":4") && stored.contains("\"type\":\"发货速度,\""));
        assertTrue(form.isFinishing());

        tap(shown(menu, "投诉记录"));
        FeedbackListActivity list = next(menu, FeedbackListActivity.class);
        shown(list, "回复太慢");
        // The parent of the new record's text is the row that opens its detail.
        tap((android.view.View) shown(list, "发货太慢了").getParent());
        FeedbackDetailActivity detail = next(list, FeedbackDetailActivity.class);
        shown(detail, "发货太慢了");
        // The detail labels the superior with the same combined nickname and true name.
        shown(detail, "上级：Boss(王五)");
    }

    @Test
    public void complaintNeedsARatingFirst() {
        server.answer("napi/feedBack/supportTypes", "[\"服务态度\"]");
        tap(shown(menu, "投诉上级"));
        FeedbackActivity form = next(menu, FeedbackActivity.class);
        type((EditText) form.findViewById(R.id.editText), "发货太慢了");
        tap(shown(form, "提交"));
        // With no rating, submitting only gives the 请评分 toast, and the member's feedback records
        // stay an empty JSON array.
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", server.records("napi/feedback", PHONE));
    }

    @Test
    public void productComplaintIsSentListedAndShown() {
        // Each category holds products, and each product holds its list of questions. 洗护 has the
        // single product 洗发水.
        server.answer("napi/feedBack/supportComplainTypes", "[{\"name\":\"面膜\",\"list\":[{\"name\":\"补水面膜\",\"list\":[\"过敏\",\"破损\"]}]},"
                + "{\"name\":\"洗护\",\"list\":[{\"name\":\"洗发水\",\"list\":[\"漏液\",\"过期\"]}]}]");
        tap(shown(menu, "产品投诉"));
        ComplainProductActivity form = next(menu, ComplainProductActivity.class);
        AppCompatSpinner category = form.findViewById(R.id.productCategory);
        // The category spinner is filled asynchronously, so the test waits until its adapter holds
        // both categories.
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() == 2);
        // Index 1 picks 洗护. The settle gives the spinner's selection handling time to refill the
        // question spinner.
        category.setSelection(1);
        Screens.settle(100);
        AppCompatSpinner question = form.findViewById(R.id.productQuestion);
        // The first question of 洗发水, 漏液, shows that the question spinner was refilled from the
        // chosen category, so index 1 then picks 过期.
        waitFor(() -> question.getAdapter() != null && "漏液".equals(question.getAdapter().getItem(0)));
        question.setSelection(1);
        Screens.settle(100);

        tap(shown(form, "提交"));
        // An empty description stops the submit with this toast.
        assertEquals("请描述您遇到的问题", ShadowToast.getTextOfLatestToast());
        type((EditText) form.findViewById(R.id.editText), "瓶子是空的");
        tap(shown(form, "提交"));

        waitFor(() -> server.records("napi/complain", PHONE).contains("瓶子是空的"));
        String stored = server.records("napi/complain", PHONE);
        // The stored complaint names the chosen category's product and the chosen question, which
        // were picked and not typed.
        assertTrue(stored, stored.contains("\"productName\":\"洗发水\"") && stored.contains("\"productQuestion\":\"过期\""));

        // The list below shows both this seeded complaint and the one just sent.
        server.seed("napi/complain", PHONE, "[{\"productCategory\":\"面膜\",\"productName\":\"补水面膜\",\"productQuestion\":\"过敏\","
                + "\"content\":\"脸红了\",\"code\":\"C1\",\"activeStatus\":\"待处理\",\"date\":\"2024-05-01\"}]");
        tap(shown(menu, "产品投诉记录"));
        ComplainProductListActivity list = next(menu, ComplainProductListActivity.class);
        shown(list, "脸红了");
        tap((android.view.View) shown(list, "瓶子是空的").getParent());
        ComplainProductDetailActivity detail = next(list, ComplainProductDetailActivity.class);
        // The detail of the sent complaint shows its product name and its text.
        shown(detail, "洗发水");
        shown(detail, "瓶子是空的");
    }
}
