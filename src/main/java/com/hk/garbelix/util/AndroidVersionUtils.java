/*
 * Three checks of the running Android API level, each true on the named version and on every later
 * one.
 */
package com.hk.garbelix.util;

import android.os.Build;

public class AndroidVersionUtils {

    public static boolean isOverAndroid9() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isOverAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isOverAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
