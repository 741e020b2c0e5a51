package com.dorlalio.stores.utils;

import android.os.Build;

/**
 * Which maker's system the phone runs.
 */
public class RomUtils {
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }
}
