package com.pritera.android.microbusiness;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

/**
 * Retrofit picks its Android platform (answers of Call.enqueue delivered on the main looper) only when java.vm.name is
 * "Dalvik"; under Robolectric the JVM's name would make it answer on OkHttp's threads, which no device does.
 */
@Implements(className = "retrofit2.Platform")
public class ShadowRetrofitPlatform {

    @Implementation
    protected static Object findPlatform() throws Exception {
        // The Android platform's constructor is not public, so it is built by reflection. This
        // shadow always returns it, whatever the VM's name.
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
