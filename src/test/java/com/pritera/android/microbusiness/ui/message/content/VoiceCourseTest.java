/*
 * Drives the voice-course screens against a seeded backend: the channel lists two voice courses,
 * tapping one opens the player, and the player's control moves on to the next course. The seed
 * signs in and stores the categories and articles that the screens read. Each test checks the
 * shared play service to see which course is current. Comments are seeded per course, so the
 * player's list and a sent comment can be matched to the course being played. The last test counts
 * bound service connections around destroying the player.
 */
package com.pritera.android.microbusiness.ui.message.content;

import android.content.Intent;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.binding.VoiceCoursePlayBinding;
import com.pritera.android.microbusiness.music.PlayService;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.bindingOf;
import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice courses: a category's list, a course played from it in the player screen, the next one played.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class VoiceCourseTest {

    private final BackendServer server = BackendTestRunner.server();
    /**
     * Taken from Content after sign-in; tests read its current course and playing state rather
     * than the screen alone.
     */
    private PlayService playService;

    @Before
    public void seed() {
        Catalogue.signIn(server, "");
        playService = Content.playService();
        // Only category 11 gets articles below; category 12 is present but empty.
        server.seed("cms/courseCategory", null, "[{\"categoryId\":11,\"name\":\"语音课\"},{\"categoryId\":12,\"name\":\"图文课\"}]");
        // Both articles sit in category 11, with resourceTime 60 and 90 and different publish
        // dates; 401's 60 is what the player shows as 01:00.
        server.seed("cms/article", null, "["
                + "{\"id\":401,\"articleId\":401,\"type\":2,\"categoryId\":11,\"title\":\"语音第一课\",\"subtitle\":\"开场白\",\"showType\":4,\"smallImageUrl\":\"http://127.0.0.1:1/c401.png\",\"resourceUrl\":\"http://127.0.0.1:1/a401.mp3\",\"resourceTime\":60,\"publishDt\":\"2024-05-02 10:00:00\"},"
                + "{\"id\":402,\"articleId\":402,\"type\":2,\"categoryId\":11,\"title\":\"语音第二课\",\"subtitle\":\"找客户\",\"showType\":4,\"smallImageUrl\":\"http://127.0.0.1:1/c402.png\",\"resourceUrl\":\"http://127.0.0.1:1/a402.mp3\",\"resourceTime\":90,\"publishDt\":\"2024-05-01 10:00:00\"}]");
    }

    private VoiceCoursePlayActivity playTheFirstCourse() {
        // Index 1 picks which section the channel opens on; the seeded voice courses are expected
        // to appear there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoWuChannelActivity.class).putExtra("EXTRA_KEY_INDEX", 1);
        LaoWuChannelActivity channel = Robolectric.buildActivity(LaoWuChannelActivity.class, intent).setup().get();
        // The second course is checked before the first is tapped, so both rows are known to be
        // listed.
        shown(channel, "语音第二课");
        tap(Content.row(shown(channel, "语音第一课")));
        // The null check comes first because the service has no current course until playback
        // starts, and reading id would throw.
        waitFor(() -> playService.getCurrentCourse() != null && playService.getCurrentCourse().id == 401);
        return next(channel, VoiceCoursePlayActivity.class);
    }

    @Test
    public void aCourseIsPlayedFromTheListAndTheNextOneFromThePlayer() {
        VoiceCoursePlayActivity player = playTheFirstCourse();
        // The subtitle and the 60-second length formatted as mm:ss show that the player loaded
        // course 401.
        shown(player, "开场白");
        shown(player, "01:00");
        waitFor(playService::isPlaying);
        // The third child of palyLayout is the control that the following lines show advancing to
        // course 402.
        tap(((android.view.ViewGroup) player.findViewById(com.pritera.android.microbusiness.R.id.palyLayout)).getChildAt(2));
        shown(player, "找客户");
        assertEquals(402, playService.getCurrentCourse().id);
    }

    @Test
    public void theNextCourseListsAndTakesItsOwnComments() {
        // The tid values are strings that match the article ids, so each comment belongs to one
        // course.
        server.seed("cms/comment", null, "[{\"tid\":\"401\",\"content\":\"第一课的留言\"},{\"tid\":\"402\",\"content\":\"第二课的留言\"}]");
        VoiceCoursePlayActivity player = playTheFirstCourse();
        shown(player, "第一课的留言");
        VoiceCoursePlayBinding binding = bindingOf(player);
        tap(binding.inputComment.commentsEdit);
        // The comment dialog is opened and closed once on the first course, so the later send goes
        // through a dialog opened after switching.
        Content.inDialog("发送");
        ShadowDialog.getLatestDialog().dismiss();

        tap(((android.view.ViewGroup) player.findViewById(com.pritera.android.microbusiness.R.id.palyLayout)).getChildAt(2));
        shown(player, "第二课的留言");
        // The first course's comment must be gone from the whole window, not just hidden under the
        // new list.
        assertNull(Catalogue.withText(player.getWindow().getDecorView(), "第一课的留言"));
        tap(binding.inputComment.commentsEdit);
        type((EditText) Content.inDialog("说点什么吧"), "第二课讲得好");
        tap(Content.inDialog("发送"));
        waitFor(() -> server.records("cms/comment", null).contains("第二课讲得好"));
        // The stored record must pair the typed text with tid 402, proving the comment went to the
        // course now playing.
        assertTrue(server.records("cms/comment", null).contains("\"content\":\"第二课讲得好\",\"tid\":\"402\""));
    }

    @Test
    public void leavingThePlayerLetsGoOfThePlayService() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<VoiceCoursePlayActivity> player = Robolectric.buildActivity(VoiceCoursePlayActivity.class).setup();
        // Counted after setup, which has already bound the player to the service, so destroy must
        // drop exactly one connection.
        int bound = app.getBoundServiceConnections().size();
        player.destroy();
        assertEquals(bound - 1, app.getBoundServiceConnections().size());
    }
}
