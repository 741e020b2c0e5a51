package com.dorlalio.library.base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps [AppManager] in step with the activities: created or resumed ones go to its top, destroyed
 * ones leave it.
 */
open class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppManager.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        AppManager.addActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.removeActivity(activity)
    }
}
