/*
 * Stand-in for iMin's system properties helper (com.imin.library, not served by any registry): the
 * device's brand and model as Android reports them.
 */
package com.imin.library;

import android.os.Build;

public class SystemPropManager {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
