/*
 * Checks MaterialCenterActivity and MaterialDownloadActivity with seeded material categories and
 * posters. The posters' image URLs point at the test server's files path. The first test shows the
 * first category's poster, switches category from the category list, opens a poster, pages through
 * its images and saves the image on screen. It checks for a file named by the MD5 of that image's
 * URL. The second test shows that a poster whose image list is empty is still listed by name.
 */
package com.pritera.android.microbusiness.ui.me;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.CommonUtils;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The material centre (opened from the daily poster screen): a category's product posters, a poster's images page by
 * page, and saving the image on screen.
 */
@RunWith(BackendTestRunner.class)
public class MaterialCenterTest {

    private final BackendServer server = BackendTestRunner.server();

    @Test
    public void postersOfTheChosenCategoryOpenAndTheImageOnScreenIsSaved() {
        Views.signIn(server, "13800000001", "");
        // The images are served by the test server itself, so the download can fetch real bytes.
        String files = server.url() + "files/";
        server.seed("cms/materialCategory", null, "[{\"categoryId\":1,\"name\":\"面膜\",\"sortIndex\":1},"
                + "{\"categoryId\":2,\"name\":\"口红\",\"sortIndex\":2}]");
        // Poster 1 has one image in category 1, and poster 2 has two images in category 2.
        server.seed("cms/materialPoster", null, "[{\"id\":1,\"name\":\"面膜海报\",\"categoryId\":1,\"productImageList\":"
                + "[{\"imgName\":\"正面\",\"imgUrl\":\"" + files + "a.png\"}]},{\"id\":2,\"name\":\"口红海报\",\"categoryId\":2,"
                + "\"productImageList\":[{\"imgName\":\"色号\",\"imgUrl\":\"" + files + "b.png\"},"
                + "{\"imgName\":\"质地\",\"imgUrl\":\"" + files + "c.png\"}]}]");
        MaterialCenterActivity centre = Robolectric.buildActivity(MaterialCenterActivity.class).setup().get();
        // On opening, the screen shows the first category's poster, 面膜海报.
        shown(centre, "面膜海报");
        RecyclerView categories = centre.findViewById(R.id.categoryRecyclerView);
        // The category list binds asynchronously, so the test waits until both items exist before
        // tapping the second one.
        waitFor(() -> categories.getChildCount() == 2);
        tap(categories.getChildAt(1));
        shown(centre, "口红海报");
        // After the switch, the first category's poster must be gone from the screen.
        assertNull(Views.withText(centre, "面膜海报"));

        tap((View) shown(centre, "口红海报").getParent());
        MaterialDownloadActivity download = next(centre, MaterialDownloadActivity.class);
        // The counter reads position over image count, and poster 2 has 2 images.
        shown(download, "1/2");
        shown(download, "色号");
        // The right arrow moves to the second image, 质地, so the counter becomes "2/2".
        tap(download.findViewById(R.id.right));
        shown(download, "2/2");
        shown(download, "质地");

        // Storage permissions are granted and external storage is marked mounted, so the download
        // can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(shown(download, "下载"));
        // The expected file sits in the pictures directory and is named by the MD5 of c.png's URL,
        // the image on screen after paging, plus ".png".
        File saved = new File(CommonUtils.getPicturesDir(download), CommonUtils.md5(files + "c.png") + ".png");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        // A length greater than 0 shows the image bytes were written, not just that a toast
        // appeared.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void posterWithoutProductImagesIsListedByName() {
        // guards MaterialCenterActivity's poster binding: an empty productImageList crashed the list
        Views.signIn(server, "13800000001", "");
        server.seed("cms/materialCategory", null, "[{\"categoryId\":1,\"name\":\"面膜\",\"sortIndex\":1}]");
        // An empty productImageList leaves the poster with no images, and it still has to appear
        // by name.
        server.seed("cms/materialPoster", null, "[{\"id\":1,\"name\":\"新品海报\",\"categoryId\":1,\"productImageList\":[]}]");
        MaterialCenterActivity centre = Robolectric.buildActivity(MaterialCenterActivity.class).setup().get();
        shown(centre, "新品海报");
    }
}
