/*
 * Turns SoLoader into no-ops: init does nothing, and loadLibrary returns true for any name without
 * loading anything, so callers carry on as if it had loaded.
 */
package com.stone.kuangbaobao.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host configuration: Robolectric gives the app no native library folder, so SoLoader loads
 * native code the JVM way instead of scanning one.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }

    @Implementation
    public static boolean loadLibrary(String name) {
        return true;
    }
}
