/*
 * Stand-in for PictureSelector 2.x's PictureSelector (com.luck.picture.lib, JitPack
 * LuckSiege/PictureSelector), whose 2.x line no registry serves: opens the picker for an activity
 * and reads its result (the chosen LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Starts choosing media of mimeType (a PictureMimeType value).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The media chosen in the picker's result data (empty when there is none).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    /**
     * Result data carrying media.
     */
    public static Intent putIntentResult(List<LocalMedia> media) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(media));
    }
}
