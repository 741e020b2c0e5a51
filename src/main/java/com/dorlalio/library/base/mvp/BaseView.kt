package com.dorlalio.library.base.mvp

import android.app.Activity

/**
 * @description  [BaseView]
 */
interface BaseView {
    /**
     * [getActivityOrContext]
     * @return Activity
     */
    fun getActivityOrContext(): Activity

    /**
     * [getActivityOrNull]
     * @return Activity?
     */
    fun getActivityOrNull(): Activity?

    /**
     * [showToast] shows the toast.
     * @param message String
     */
    fun showToast(message: String?)

    /**
     * [killMySelf] Destroy the current view.
     */
    fun killMySelf()
}
