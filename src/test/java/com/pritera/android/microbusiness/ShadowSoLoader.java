package com.pritera.android.microbusiness;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM has no native libraries to load: Fresco's start-up (SiBuApplication) loads none under Robolectric, whose
 * platform decoders then do the image work.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Left empty, so start-up goes on without loading any native library.
     */
    @Implementation
    public static void init(Context context, int flags) {
    }
}
