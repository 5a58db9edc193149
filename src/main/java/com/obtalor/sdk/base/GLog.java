/*
 * Thin static wrappers over android.util.Log. The one-argument forms use the tag "GLog", ex logs a
 * throwable with its stack trace, and formatI formats its arguments with String.format before
 * logging.
 */
package com.obtalor.sdk.base;

import android.util.Log;

/**
 * SDK logging over android.util.Log, under one default tag.
 */
public class GLog {
    private static final String TAG = "GLog";

    public static void i(String msg) {
        // Prefixing "" turns a null message into the text "null", so a null is still logged.
        Log.i(TAG, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void ex(Throwable t) {
        Log.e(TAG, "" + t, t);
    }

    public static void formatI(String format, Object... args) {
        i(String.format(format, args));
    }
}
