/*
 * Turns the raw sensor angle into one of four screen orientations and passes only changes to the
 * registered listeners. The single instance holds the application context, and readings arrive
 * only once the inherited enable() is called.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the phone's sensor and tells its callbacks when the way it is held changes.
 */
public class OrientationUtil extends OrientationEventListener {
    private static OrientationUtil instance;
    private final List<OrientationListener> callbacks = new ArrayList<>();
    /**
     * Starts as portrait, so a phone first read upright reports nothing.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private OrientationUtil(Context context) {
        super(context);
    }

    public static synchronized OrientationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void addCallback(OrientationListener listener) {
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public void removeCallback(OrientationListener listener) {
        callbacks.remove(listener);
    }

    /**
     * degrees is the clockwise turn from upright; each quarter counts from 45 degrees either
     * side of it.
     */
    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Adding 45 centers each quarter on its axis: 30 gives 0, portrait; 100 gives 1, reverse
        // landscape; 350 gives 4 % 4 = 0, portrait again.
        int quarter = (degrees + 45) / 90 % 4;
        int now = new int[]{ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE}[quarter];
        if (now != orientation) {
            orientation = now;
            // Iterates a copy so a listener may remove itself while it is being told.
            for (OrientationListener listener : new ArrayList<>(callbacks)) {
                listener.onOrientationChanged(now);
            }
        }
    }
}
