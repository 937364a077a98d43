/*
 * Passes each message straight to the Log method of the same level, with no file or buffer
 * involved, after replacing a null tag.
 */
package com.welnotix.ezskins2016.util;

import android.util.Log;

/**
 * Static front for android.util.Log. A null tag, as a static TAG may be before it is set, is
 * logged under the app's name.
 */
public final class FileLogger {
    /**
     * The tag used whenever a caller passes null.
     */
    private static final String DEFAULT_TAG = "EzSkins";

    private FileLogger() {
    }

    private static String tag(String tag) {
        return tag != null ? tag : DEFAULT_TAG;
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), msg);
    }
}
