/*
 * Debug logging under one tag: each message starts with the caller's class, method and line, read
 * from a fresh stack trace, followed by every value after a space.
 */
package com.dorlalio.stores.utils;

import android.util.Log;

/**
 * Debug log that names the calling class, method and line before the values given.
 */
public class Yr {
    private static final String TAG = "Yr";

    public static void d(Object... values) {
        Log.d(TAG, where() + join(values));
    }

    public static void e(Object... values) {
        Log.e(TAG, where() + join(values));
    }

    /**
     * Values ("a", 1) give " a 1"; null prints as "null" and no values give "".
     */
    private static String join(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append(' ').append(value);
        }
        return sb.toString();
    }

    private static String where() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        // Index 0 is where(), 1 is d or e, 2 is their caller; calling where() through any other
        // helper would shift this.
        StackTraceElement caller = trace[2];
        return caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getLineNumber() + ")";
    }
}
