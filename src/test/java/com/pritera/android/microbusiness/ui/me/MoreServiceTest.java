/*
 * Opens MoreServiceActivity for a member signed in with externalTeam "1" and follows three of its
 * entries. The physical store records open their list, then a stored record in read-only form,
 * then an empty form that refuses to save without a phone number. The live rooms open their page
 * through KTWebViewActivity with the chosen room's link. The authorisation picture is saved to a
 * file named by the MD5 of its URL.
 */
package com.pritera.android.microbusiness.ui.me;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.photoview.ImageDownLoadActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.next;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * More services: the entries shown by the member's state, the physical store records, the live rooms and the
 * authorisation picture to download.
 */
@RunWith(BackendTestRunner.class)
public class MoreServiceTest {

    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();
    private MoreServiceActivity services;

    @Before
    public void open() {
        // The externalTeam field on the member decides part of the entries that
        // MoreServiceActivity shows.
        Views.signIn(server, PHONE, ",\"externalTeam\":\"1\"");
        services = Robolectric.buildActivity(MoreServiceActivity.class).setup().get();
    }

    @Test
    public void physicalStoreRecordsAreListedShownAndCheckedBeforeSending() {
        shown(services, "库存");
        // The first record is complete and has reviewResult 1. The second has only a name and an
        // address, with reviewResult 0.
        server.seed("napi/physicalStoreRecord", PHONE, "[{\"storeName\":\"朝阳店\",\"storeAddress\":\"朝阳路1号\",\"phone\":\"13800000001\","
                + "\"levelId\":\"43e54225-9c94-4086-8120-f01b6d684ee4\",\"reviewResult\":1,\"openDate\":\"2020-01-02\"},"
                + "{\"storeName\":\"海淀店\",\"storeAddress\":\"海淀路2号\",\"reviewResult\":0}]");
        tap((View) shown(services, "门店备案").getParent());
        SiBuPhysicalStoreListActivity list = next(services, SiBuPhysicalStoreListActivity.class);
        shown(list, "海淀店");
        // The click goes four levels above the store name, to the row that opens the record.
        tap((View) shown(list, "朝阳店").getParent().getParent().getParent().getParent());
        SiBuPhysicalStoreRecordActivity record = next(list, SiBuPhysicalStoreRecordActivity.class);
        // The record screen shows the seeded record's details, with the open date rewritten using
        // 年 and 月.
        shown(record, "运营部");
        shown(record, "2020年01月02");
        // The phone field of a stored record cannot be edited.
        assertFalse(record.findViewById(R.id.edtPhone).isEnabled());

        // The add entry opens the same record activity with an empty form, and saving that empty
        // form gives the phone prompt.
        tap(list.findViewById(R.id.llAddStoreRecord));
        SiBuPhysicalStoreRecordActivity add = next(list, SiBuPhysicalStoreRecordActivity.class);
        tap(add.findViewById(R.id.btnSave));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveRoomsOpenTheirPage() {
        // The profile answer carries two live rooms under map.liveBroadcast, each with a text and
        // an actionUrl.
        server.answer("cms/article/profile", "{\"bgImgUrl\":\"\",\"map\":{\"liveBroadcast\":[{\"text\":\"早间直播\","
                + "\"actionUrl\":\"http://live.example/1\"},{\"text\":\"晚间直播\",\"actionUrl\":\"http://live.example/2\"}]}}");
        tap((View) shown(services, "直播").getParent());
        LiveActivity live = next(services, LiveActivity.class);
        shown(live, "早间直播");
        // The row three levels above the room's text takes the tap.
        tap((View) shown(live, "晚间直播").getParent().getParent().getParent());
        waitFor(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent page = shadowOf(live).getNextStartedActivity();
        assertEquals(KTWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page is opened with the second room's actionUrl as its link extra.
        assertEquals("http://live.example/2", page.getStringExtra("EXTRA_KEY_LINK"));
    }

    @Test
    public void authorisationPictureIsShownAndSaved() {
        String licence = server.url() + "files/licence.png";
        // Stores licenceUrl on the member's record, and the authorisation picture screen reads it
        // from there.
        server.user(PHONE, "{\"licenceUrl\":\"" + licence + "\"}");
        tap(services.findViewById(R.id.rlAuthorize));
        ImageDownLoadActivity picture = next(services, ImageDownLoadActivity.class);
        // Storage permissions and a mounted external storage are needed before the save can write
        // the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(shown(picture, "保存图片"));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        // The saved file is named by the MD5 of the licence URL plus ".png", and it has to hold
        // bytes.
        assertTrue(new File(CommonUtils.getPicturesDir(picture), CommonUtils.md5(licence) + ".png").length() > 0);
    }
}
