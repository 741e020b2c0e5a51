/*
 * Defines how a caller asks whether a URL was handled outside the page, given an activity.
 */
package com.dorlalio.stores.module.webview.common

import android.app.Activity

interface BaseInterceptUrlInterface {
    fun interceptUrl(activity: Activity, url: String?): Boolean
}
