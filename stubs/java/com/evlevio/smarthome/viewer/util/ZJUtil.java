// Stands in for the camera SDK's ZJUtil, which can't be had.
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class ZJUtil {
    /**
     * The language code the cloud pages take in "language=%d": 1 when the default locale is
     * Chinese, 2 (English) for every other one, as the app itself tells only "zh" from the rest.
     */
    public static int getCurLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? 1 : 2;
    }

    /** The app's versionName; "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
