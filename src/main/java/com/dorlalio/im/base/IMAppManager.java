/*
 * Holds a static list of live activities, fed by the lifecycle callbacks, so other code can ask
 * whether an activity class is open or finish every instance of it. Every method synchronizes on
 * the class, so callers on any thread share one list.
 */
package com.dorlalio.im.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat library's open activities, kept by IMActivityLifecycleCallbacks.
 */
public class IMAppManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        sActivities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        sActivities.remove(activity);
    }

    public static synchronized boolean isOpen(Class<?> cls) {
        for (Activity activity : sActivities) {
            // Matches the exact class, not subclasses, and skips activities that are already
            // finishing.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void finish(Class<?> cls) {
        // Loops over a copy so the list can change, for instance through remove(), without
        // breaking the iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
