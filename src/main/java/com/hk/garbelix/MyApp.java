package com.hk.garbelix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;


/**
 * Application: keeps the static instance the app reaches its context through, and whether any
 * activity is started (SDKhelper shows alarms as a notification while this is false).
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {
    public static MyApp myApp;
    public static boolean isForeground;
    private int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        isForeground = startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
