/*
 * Stand-in for PictureSelector 2.x's PictureSelectionConfig (com.luck.picture.lib.config, JitPack
 * LuckSiege/PictureSelector), whose 2.x line no registry serves: the options of the picker being
 * opened, set by PictureSelectionModel and read by PictureSelectorActivity.
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int mimeType;
    public int themeStyleId;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int cropWidth;
    public int cropHeight;
    public int cropCompressQuality = 90;
    public boolean compress;
    /** Size below which a picture is kept as it is, KB. */
    public int minimumCompressSize = 100;
    public String compressSavePath = "";
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /**
     * A fresh set of options for a new picker.
     */
    public static PictureSelectionConfig getCleanInstance() {
        // A new object: older references keep the old options, unlike PictureSelector, which
        // resets one shared instance.
        instance = new PictureSelectionConfig();
        return instance;
    }
}
