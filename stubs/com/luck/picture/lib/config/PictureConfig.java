/*
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config, JitPack
 * LuckSiege/PictureSelector), whose 2.x line no registry serves: selection modes, the usual request
 * code and the result extra.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Result extra: the chosen LocalMedia as a serializable ArrayList. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
