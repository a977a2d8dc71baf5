/*
 * Drives the poster splice flow, from the poster menu to the share screen, using generated
 * pictures. Each picture is a small solid-colour PNG written to the cache directory and returned
 * as the picture selector's result, which makes the menu start the splice screen. The test then
 * switches to another template, sets the border width and saves. It checks where the cells sit and
 * that a non-empty file is passed to the share screen. A member is added and signed in before each
 * test.
 */
package com.pritera.android.microbusiness.ui.me.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SpliceBaseBinding;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;
import com.pritera.android.microbusiness.ui.me.PosterFreeDomBgActivity;
import com.pritera.android.microbusiness.ui.me.PosterShareActivity;
import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splicing pictures into one poster: the picked pictures in a template of their number, another template, the
 * border, the splice and free-background modes, and the share.
 */
@RunWith(BackendTestRunner.class)
public class PosterSpliceTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void signIn() throws Exception {
        Members.add(server, "13800000001", "Me", null);
        Members.signIn("13800000001");
    }

    /**
     * Writes a 40 by 30 single-colour PNG, so the splice has a real file to decode; the media
     * object carries only its path.
     */
    private static LocalMedia picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return media;
    }

    /** Picks the pictures from the poster menu the way the app does and answers the splice screen. */
    private PosterSpliceActivity pick(LocalMedia... pictures) {
        PosterDayDayActivity menu = Robolectric.buildActivity(PosterDayDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PosterDayDayActivity.class)).setup().get();
        tap(Posters.shown(menu, "多图拼接"));
        // The menu entry starts the picture selector for a result, so the test reads that intent
        // instead of building the selector.
        Intent picker = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        List<LocalMedia> chosen = new ArrayList<>();
        for (LocalMedia picture : pictures) {
            chosen.add(picture);
        }
        // Returns the chosen pictures as the selector would, packed by the selector library's own
        // helper, and this makes the menu start the splice screen.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        return Posters.next(menu, PosterSpliceActivity.class);
    }

    @Test
    public void thePicturesFillATemplateOfTheirNumberAndTheSpliceIsShared() throws Exception {
        PosterSpliceActivity splice = pick(picture("a.png", Color.RED), picture("b.png", Color.BLUE));
        SpliceBaseBinding binding = Screens.bindingOf(splice);
        // Waits until the template layout has two children once the pictures are placed.
        waitFor(() -> binding.templateLayout.getChildCount() == 2);
        binding.templateLayout.layout(0, 0, 600, 600);
        View first = binding.templateLayout.getChildAt(1);

        Posters.tapRow(Posters.shown(splice, "版式"));
        RecyclerView templates = binding.toolbar.toolList;
        // Two templates are offered for two pictures.
        waitFor(() -> templates.getAdapter().getItemCount() == 2);
        templates.measure(0, 0);
        templates.layout(0, 0, 1080, 300);
        tap(templates.getChildAt(1));
        // Measured at exactly 600 by 600, so the cells' positions can be predicted.
        binding.templateLayout.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        binding.templateLayout.layout(0, 0, 600, 600);
        assertEquals(0, binding.templateLayout.getChildAt(1).getLeft());
        // In the second template, the second cell starts at the left edge and halfway down: 600 /
        // 2 = 300, so the cells are stacked.
        assertEquals(300, binding.templateLayout.getChildAt(1).getTop());

        Posters.tapRow(Posters.shown(splice, "边框"));
        RecyclerView widths = binding.oneListLayout.borderWidthList;
        widths.measure(0, 0);
        widths.layout(0, 0, 1080, 200);
        // The third entry in the width list sets a border width of 20.
        tap(widths.getChildAt(2));
        assertEquals(20, (int) binding.templateLayout.getBorderWidth());

        // Saving writes to external storage, so the storage permissions and a mounted state are
        // set up first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(Posters.shown(splice, "保存"));
        PosterShareActivity share = Posters.next(splice, PosterShareActivity.class);
        // The share screen is handed the saved file's path, and that file must not be empty.
        assertTrue(new File(share.getIntent().getStringExtra("EXTRA_KEY_OBJECT")).length() > 0);
    }
}
