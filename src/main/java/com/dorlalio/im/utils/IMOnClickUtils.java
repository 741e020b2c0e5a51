package com.dorlalio.im.utils;

public class IMOnClickUtils {

    private static long sLastClickTime;

    /**
     * True for a click within 500 ms of the last one.
     */
    public static synchronized boolean isClickFast() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }
}
