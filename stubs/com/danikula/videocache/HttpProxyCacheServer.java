/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache), which no registry
 * serves. It runs no local proxy: a URL whose media is already in the cache directory
 * (<external or internal cache>/video-cache/<MD5 of the URL>) plays from that file, any other URL
 * plays from its source.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {

    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        cacheRoot = new File(base, "video-cache");
    }

    /**
     * A playable URL for url: the cached file's URL when it is cached, else url itself.
     */
    public String getProxyUrl(String url) {
        File cached = new File(cacheRoot, md5(url));
        // Nothing gets cached here; the library's local proxy URL caches while playing.
        return cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
