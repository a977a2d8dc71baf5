/*
 * Stand-in for PictureSelector 2.x's PictureFileUtils (com.luck.picture.lib.tools, JitPack
 * LuckSiege/PictureSelector), whose 2.x line no registry serves: the picker's cache directory, where
 * its cropped and compressed copies go.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /**
     * The picker's cache directory (made when missing).
     */
    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "picture_cache");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the picker's cropped and compressed copies.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
