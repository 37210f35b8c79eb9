package com.hk.garbelix.util;

import android.os.SystemClock;

public class ViewUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    /**
     * True for a click less than 500 ms after the one before, which is then ignored.
     */
    public static synchronized boolean isClickFast() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < MIN_INTERVAL;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }
}
