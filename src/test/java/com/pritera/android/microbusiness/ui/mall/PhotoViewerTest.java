/*
 * Checks the picture viewer built from the intent a web page's picture tap sends, which carries
 * the urls, a start index and whether saving is offered. The counter text follows the current
 * page. A null url must produce the error toast.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;

/**
 * The photo viewer a web page opens on a tapped picture: its pictures page by page with the counter.
 */
@RunWith(BackendTestRunner.class)
public class PhotoViewerTest {

    /**
     * Builds the viewer from a hand-made intent with the three extras; download decides whether
     * the save view is shown.
     */
    private ImageViewPagerActivity open(ArrayList<String> urls, int index, boolean download) {
        // the intent KTWebViewActivity's zoomImg handler builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", urls);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        intent.putExtra("EXTRA_KEY_NEED_DOWNLOAD", download);
        return Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
    }

    @Test
    public void picturesArePagedWithTheirCounter() {
        // The urls point at the test server's files path, so the pictures load from it.
        String base = BackendTestRunner.server().url() + "files/";
        // Index 1 opens the second of three pictures, so the counter reads 2/3.
        ImageViewPagerActivity viewer = open(new ArrayList<>(Arrays.asList(base + "1", base + "2", base + "3")), 1, true);
        shown(viewer, "2/3");
        shown(viewer, "保存图片");
        ((ViewPager) viewer.findViewById(R.id.indicatorOne)).setCurrentItem(2);
        // settle gives the page change time to update the counter before it is checked.
        Screens.settle(50);
        shown(viewer, "3/3");

        // Index -1 opens on the first picture, with the counter at 1/2, and download false hides
        // the save view.
        ImageViewPagerActivity withoutSave = open(new ArrayList<>(Arrays.asList(base + "1", base + "2")), -1, false);
        shown(withoutSave, "1/2");
        assertEquals(View.GONE, withoutSave.findViewById(R.id.downImage).getVisibility());
    }

    @Test
    public void aMissingPictureIsReported() {
        // A single null url is the case the viewer must report with a toast instead of showing a
        // picture.
        open(new ArrayList<>(Arrays.asList((String) null)), 0, false);
        Screens.settle(50);
        assertEquals("图片资源错误!", ShadowToast.getTextOfLatestToast());
    }
}
