/*
 * Converts between dp and pixels and reads the screen's size and shape from display metrics. Each
 * method stands alone and shares no state. The Context methods read the resources' metrics, while
 * the N variants fill fresh metrics from the activity's display with getRealMetrics. Pixel results
 * from the Context methods are whole numbers, but dp2xp returns an unrounded float.
 */
package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp in pixels by the screen's own density, for code without a Context.
     */
    public static float dp2xp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width of the whole display, system bars included.
     */
    public static int getScreenWidthN(Activity activity) {
        return realMetrics(activity).widthPixels;
    }

    public static int getScreenHeightN(Activity activity) {
        return realMetrics(activity).heightPixels;
    }

    private static DisplayMetrics realMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics writes into the metrics object it is given rather than returning a new
        // one.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * A tall screen, 2:1 or longer on its long side.
     */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // The shortSide check avoids dividing by zero. A 1080x2160 screen gives 2.0 and counts. A
        // 1080x1920 screen gives 1.78 and does not. Because the bound is 1.97 rather than 2, a
        // 1080x2131 screen (1.973) also counts.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }
}
