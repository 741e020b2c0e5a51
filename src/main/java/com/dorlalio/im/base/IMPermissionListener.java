/*
 * Result of a permission request: onGranted, or onDenied with the refused permissions.
 */
package com.dorlalio.im.base;

public interface IMPermissionListener {
    void onGranted();

    void onDenied(String[] permissions);
}
