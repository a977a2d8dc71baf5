/*
 * Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config, JitPack
 * LuckSiege/PictureSelector), whose 2.x line no registry serves: the kinds of media to pick.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }
}
