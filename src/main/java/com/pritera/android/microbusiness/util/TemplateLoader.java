/*
 * Loads text files from the app's assets and parses JSON from them with Gson, either as a list of
 * TemplatePath or as a single SuperTemplate. The two read methods copy the whole asset into memory
 * in 1024-byte chunks and return null on an IOException; the parse methods then hand that null to
 * Gson.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritera.android.microbusiness.data.model.SuperTemplate;
import com.pritera.android.microbusiness.data.model.TemplatePath;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public final class TemplateLoader {
    public static String readAssetText(Context context, String filePath) {
        String result = null;
        try {
            InputStream is = context.getAssets().open(filePath);
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream bis = new ByteArrayOutputStream();
            while ((len = is.read(buffer)) != -1) {
                bis.write(buffer, 0, len);
            }
            bis.close();
            is.close();
            // Decodes with the platform default charset, which is UTF-8 on Android.
            result = new String(bis.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<TemplatePath> readTemplatePathList(Context context, String filePath) {
        String json = readAssetText(context, filePath);
        // The anonymous TypeToken subclass keeps the List<TemplatePath> element type that erasure
        // would otherwise drop, so Gson builds TemplatePath objects rather than maps.
        Type type = new TypeToken<List<TemplatePath>>() {
        }.getType();
        // Gson returns null for null JSON, so a failed read yields null rather than an exception.
        return new Gson().fromJson(json, type);
    }

    /**
     * Read the content of an Asset txt file
     */
    public static String readAssetContent(Context context, String fileName) {
        String result = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream bis = new ByteArrayOutputStream();
            while ((len = is.read(buffer)) != -1) {
                bis.write(buffer, 0, len);
            }
            bis.close();
            is.close();
            result = new String(bis.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static SuperTemplate readSuperTemplate(Context context, String filePath) {
        String json = readAssetContent(context, filePath);
        return new Gson().fromJson(json, SuperTemplate.class);
    }
}
