/*
 * Callback for a permission result: success, or failure with the permissions involved.
 */
package com.dorlalio.library.base.listener

/**
 * @description  [PermissionListener]
 */
interface PermissionListener {

    fun onGranted()

    fun onDenied(permissions: MutableList<String>)
}
