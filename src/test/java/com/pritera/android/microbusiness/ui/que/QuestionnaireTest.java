/*
 * Runs the questionnaire screens against the local server while signed in as one member. That
 * member owns two seeded questionnaires with one question each, and the first has two stored
 * answers. The list fragment is hosted in a bare FragmentActivity, and each screen the app starts
 * is rebuilt from the intent Robolectric recorded. Results are passed back with receiveResult.
 * Plain HTTP is routed to the local server as a proxy for the whole class. Each test ends by
 * checking what the server stored or what a screen shows.
 */
package com.pritera.android.microbusiness.ui.que;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.crm.Crm;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: my questionnaires: creating one, adding a question, saving, previewing its answer page, ending the collection
 * and the answers. No screen of the app opens the questionnaire list (its host screen is not in the first commit), so
 * the list is shown in a plain activity.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class QuestionnaireTest {

    /**
     * Phone the member is created and signed in with, also passed to seed and records for the crm
     * collections.
     */
    private static final String PHONE = "13800006666";
    private final BackendServer server = BackendTestRunner.server();
    /**
     * The seeded questionnaires as the server answered them, with their ids, used by the preview
     * test and for the answers' questionnaireId.
     */
    private JsonArray forms;

    /** The create screen loads a default cover from a fixed host: pictures go to the local server instead. */
    @BeforeClass
    public static void noFixedHosts() {
        // Takes the port from the server URL as everything after the last colon, minus slashes: a
        // URL ending in ":8080/" gives "8080".
        String base = BackendTestRunner.server().url();
        // The http.proxyHost and http.proxyPort properties make the JDK's HTTP connections in this
        // JVM go to the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", base.substring(base.lastIndexOf(':') + 1).replace("/", ""));
    }

    @AfterClass
    public static void proxyOff() {
        // Cleared after the class so later test classes in the same JVM connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Before
    public void seed() {
        // user answers the created member as JSON, and its id becomes the questionnaires' userId;
        // the password is sent as the md5 of the plain text.
        String memberId = JsonParser.parseString(server.user(PHONE, "{\"password\":\""
                + CommonUtils.md5("secret") + "\",\"nickName\":\"Que\"}")).getAsJsonObject().get("id").getAsString();
        Screens.signIn(PHONE);
        // Two questionnaires with status 2 and 3; seed answers them with their ids, kept in forms.
        forms = JsonParser.parseString(server.seed("crm/question", PHONE, "["
                + form("901", "满意度调查", 2, "2026-03-01 10:00:00", memberId) + ","
                + form("902", "新品试用反馈", 3, "2026-02-01 10:00:00", memberId)
                + "]")).getAsJsonArray();
        String id = forms.get(0).getAsJsonObject().get("id").getAsString();
        // Two answers are stored for the first questionnaire; the results test expects a total of
        // 2.
        server.seed("crm/answer", PHONE, "[{\"questionnaireId\":\"" + id + "\",\"createDt\":\"2026-03-02 10:00:00\","
                + "\"answers\":{\"71\":\"很满意\"}},{\"questionnaireId\":\"" + id + "\",\"createDt\":"
                + "\"2026-03-03 10:00:00\",\"answers\":{\"71\":\"一般\"}}]");
    }

    /**
     * Builds one questionnaire as JSON text with one required question, id 71, of quType 2 and one
     * option; ancestorId is written unquoted, so id must be numeric, and values are joined without
     * escaping, so they must not contain quotes or backslashes.
     */
    private static String form(String id, String title, int status, String createDt, String memberId) {
        return "{\"id\":\"" + id + "\",\"ancestorId\":" + id + ",\"quTitle\":\"" + title + "\",\"status\":" + status
                + ",\"version\":1,\"userId\":\"" + memberId + "\",\"createDt\":\"" + createDt + "\",\"endDescrip\":\"谢谢参与\","
                + "\"questionItems\":[{\"questionId\":71,\"quType\":2,"
                + "\"quTitle\":\"您对服务满意吗？\",\"isRequired\":1,\"orderNum\":1,\"options\":[{\"id\":1,"
                + "\"optionType\":0,\"optionValue\":\"很满意\",\"orderNum\":0}]}]}";
    }

    private FragmentActivity openList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, and waiting for both titles makes sure the list has
        // loaded before any row is tapped.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyQuestionnaireFragment())
                .commitNow();
        waitFor(() -> shows(host, "满意度调查") && shows(host, "新品试用反馈"));
        return host;
    }

    @Test
    public void createsAQuestionnaireAddsAQuestionAndSavesIt() {
        FragmentActivity list = openList();
        tap(list.findViewById(R.id.create));
        // Starts are only recorded, so each next screen is built by hand from the intent the
        // current one started.
        CreateQuestionnaireActivity create = Robolectric.buildActivity(CreateQuestionnaireActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        tap(create.findViewById(R.id.determine));
        // An empty title must be refused with a toast before a valid one is typed.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(create.findViewById(R.id.quTitle), "门店体验调查");
        tap(create.findViewById(R.id.determine));
        waitFor(create::isFinishing);
        // The create screen finishes and starts the edit screen, whose intent is read from create.
        EditQuestionnaireActivity edit = Robolectric.buildActivity(EditQuestionnaireActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();

        tap(edit.findViewById(R.id.newQue));
        // The new-question dialog's R.id.radio entry starts the question edit screen built next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radio));
        QuestionEditActivity question = Robolectric.buildActivity(QuestionEditActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        type(question.findViewById(R.id.et_queTitle), "您多久来一次门店？");
        ViewGroup choices = question.findViewById(R.id.choiceList);
        // The choice list already holds at least two rows when the screen opens; the first two get
        // texts.
        type(choices.getChildAt(0).findViewById(R.id.et_choice_content), "每周");
        type(choices.getChildAt(1).findViewById(R.id.et_choice_content), "每月");
        tap(question.findViewById(R.id.tv_ok));
        waitFor(question::isFinishing);

        // The edit screen numbers its questions, so the added one appears as item 1.
        waitFor(() -> shows(edit, "1、您多久来一次门店？"));
        tap(text(edit.getWindow().getDecorView(), "保存"));
        waitFor(edit::isFinishing);
        JsonArray stored = JsonParser.parseString(server.records("crm/question", PHONE)).getAsJsonArray();
        // Saving adds a third record after the two seeded ones, read at index 2.
        assertEquals(3, stored.size());
        JsonObject made = stored.get(2).getAsJsonObject();
        assertEquals("门店体验调查", made.get("quTitle").getAsString());
        JsonObject item = made.getAsJsonArray("questionItems").get(0).getAsJsonObject();
        assertEquals("您多久来一次门店？", item.get("quTitle").getAsString());
        assertEquals("每月", item.getAsJsonArray("options").get(1).getAsJsonObject().get("optionValue")
                .getAsString());
    }

    @Test
    public void thePreviewShowsTheAnswerPageAndTheResultsTheAnswers() throws Exception {
        // Gson turns the first stored questionnaire into the model that the preview and results
        // screens take as an extra.
        Questionnaire questionnaire = new com.google.gson.Gson().fromJson(forms.get(0), Questionnaire.class);
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), PreviewWebActivity.class);
        preview.putExtra("EXTRA_KEY_OBJECT", questionnaire);
        PreviewWebActivity web = Robolectric.buildActivity(PreviewWebActivity.class, preview).setup().get();
        // The preview's WebView must load a page from the local server, and the page is fetched
        // again over HTTP to check it carries the title and the question.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url()));
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("满意度调查") && page.contains("您对服务满意吗？"));
        }

        Intent results = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireResultActivity.class);
        results.putExtra("EXTRA_KEY_OBJECT", questionnaire);
        QuestionnaireResultActivity result = Robolectric.buildActivity(QuestionnaireResultActivity.class, results)
                .setup().get();
        // tv_totalSubmit must show 2, the number of seeded answers; contentEquals compares with
        // the CharSequence directly.
        waitFor(() -> "2".contentEquals(result.<TextView>findViewById(R.id.tv_totalSubmit).getText()));
    }

    @Test
    public void theListEndsTheCollectionAndDeletesAQuestionnaire() {
        FragmentActivity list = openList();
        // Tapping a row opens a popup of actions, taken from the application's latest popup
        // window.
        tap(Crm.clickable(text(list.getWindow().getDecorView(), "满意度调查")));
        View actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(actions.findViewById(R.id.queRecycling));
        // Ending the collection must change the stored status from 2 to 3.
        waitFor(() -> status("满意度调查") == 3);

        tap(Crm.clickable(text(list.getWindow().getDecorView(), "新品试用反馈")));
        actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(actions.findViewById(R.id.queDelete));
        waitFor(() -> !shows(list, "新品试用反馈"));
        // Deleting removes the record, leaving one of the two seeded questionnaires.
        assertEquals(1, JsonParser.parseString(server.records("crm/question", PHONE)).getAsJsonArray().size());
    }

    @Test
    public void theClosingWordsAreEditedAndSavedWithTheQuestionnaire() {
        FragmentActivity list = openList();
        tap(Crm.clickable(text(list.getWindow().getDecorView(), "满意度调查")));
        View actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(actions.findViewById(R.id.queEdit));
        // Here the edit screen is started from the list, not from the create screen.
        EditQuestionnaireActivity edit = Robolectric.buildActivity(EditQuestionnaireActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(edit, "1、您对服务满意吗？") && shows(edit, "谢谢参与"));

        tap(edit.findViewById(R.id.rlt_queEnd));
        // The edit screen started this for a result, so the request's intent is kept to answer it.
        org.robolectric.shadows.ShadowActivity.IntentForResult forEnd =
                shadowOf(edit).getNextStartedActivityForResult();
        QuestionnaireEndActivity end = Robolectric.buildActivity(QuestionnaireEndActivity.class, forEnd.intent)
                .setup().get();
        type(end.findViewById(R.id.et_editConclusion), "感谢您的反馈！");
        tap(end.findViewById(R.id.tv_enter));
        // The end screen's result intent is passed back to the edit screen's request by hand.
        shadowOf(edit).receiveResult(forEnd.intent, android.app.Activity.RESULT_OK, shadowOf(end).getResultIntent());
        assertTrue(shows(edit, "感谢您的反馈！"));

        tap(text(edit.getWindow().getDecorView(), "保存"));
        waitFor(edit::isFinishing);
        // The saved questionnaire text must contain the new closing words.
        assertTrue(server.records("crm/question", PHONE).contains("感谢您的反馈！"));
    }

    /**
     * Status of the stored questionnaire whose title matches exactly; -1 when none matches, so the
     * waitFor caller keeps polling.
     */
    private int status(String title) {
        for (com.google.gson.JsonElement e : JsonParser.parseString(server.records("crm/question", PHONE))
                .getAsJsonArray()) {
            if (title.equals(e.getAsJsonObject().get("quTitle").getAsString())) {
                return e.getAsJsonObject().get("status").getAsInt();
            }
        }
        return -1;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text, unlike
     * SellerOrdersTest.find, which matches a prefix; null when none matches.
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A match counts only while isShown is true, which also requires every ancestor to be visible.
     */
    private static boolean shows(android.app.Activity screen, String text) {
        TextView found = text(screen.getWindow().getDecorView(), text);
        return found != null && found.isShown();
    }
}
