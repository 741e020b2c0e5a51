/*
 * Keeps IMAppManager's list of live activities in step with the activity lifecycle: an activity
 * joins the list when it is created and leaves it when it is destroyed. It only sees events once
 * registered with the Application, and it ignores every other lifecycle event.
 */
package com.dorlalio.im.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class IMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        IMAppManager.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        IMAppManager.remove(activity);
    }
}
