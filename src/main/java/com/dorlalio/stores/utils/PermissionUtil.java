/*
 * Thin wrappers over the AndroidX permission calls: check the API level, test one permission, then
 * ask for a list of them.
 */
package com.dorlalio.stores.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission checks of the old web pages.
 */
public class PermissionUtil {
    /**
     * Runtime permission prompts exist from API 23 on; below that, permissions are granted at
     * install.
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionValid(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        // The user's answer arrives in the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }
}
