package com.hk.garbelix.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's started activities, oldest first. BaseActivity adds itself in onStart and leaves in
 * onDestroy.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Moves an activity seen again to the top.
     */
    public void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * Drops a destroyed activity from the stack.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Whether the top activity has this name, given as its class name or as its class name
     * relative to the app package.
     */
    public boolean isActivityTop(String name) {
        Activity top = currentActivity();
        return top != null && (top.getClass().getName().equals(name) || top.getLocalClassName().equals(name));
    }

    public void finishAllOtherActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Rebuilds every open screen in the new language.
     */
    public void onLocaleChanged() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }
}
