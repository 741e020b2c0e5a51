package com.dorlalio.stores.utils;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the usage statistics service of the old app: no such service is rebuilt here, so
 * init only notes that it ran.
 */
public class AnalyticsUtils {
    private static final AnalyticsUtils INSTANCE = new AnalyticsUtils();

    public static AnalyticsUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Log.i("AnalyticsUtils", "statistics not sent: " + application.getPackageName());
    }
}
