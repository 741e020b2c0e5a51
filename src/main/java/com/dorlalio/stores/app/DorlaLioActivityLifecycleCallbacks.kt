/*
 * Global activity callbacks that apply the saved app language to each activity before its onCreate
 * runs, then, once it is created, ask BaseActivity subclasses for their status bar config and
 * build a default StatusBarConfig for any other activity.
 */
package com.dorlalio.stores.app

import android.app.Activity
import android.os.Bundle

import com.dorlalio.library.base.base.BaseActivity
import com.dorlalio.library.base.base.BaseActivityLifecycleCallbacks
import com.dorlalio.library.base.base.StatusBarConfig
import com.dorlalio.library.base.utils.LanguageUtils
import com.dorlalio.stores.utils.DorlaLioLanguageUtils

class DorlaLioActivityLifecycleCallbacks : BaseActivityLifecycleCallbacks() {
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        // 设置语言
        LanguageUtils.updateLanguage(activity, DorlaLioLanguageUtils.getLanguageLocale(activity))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Star projections match any BaseActivity regardless of its presenter and binding types.
        if (activity is BaseActivity<*, *>) {
            activity.getStatusConfig()
        } else {
            StatusBarConfig()
        }
    }
}
