/*
 * Every public method shows a short toast through show. showToast and showFailToast centre it on
 * screen; showOrdinaryToast leaves the default placement. show builds and displays the toast on
 * the main thread whichever thread calls it.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        show(context, msg, true);
    }

    /**
     * A toast in the platform's default place at the bottom.
     */
    public static void showOrdinaryToast(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showFailToast(Context context, String msg) {
        show(context, msg, true);
    }

    private static void show(Context context, String msg, boolean center) {
        Runnable show = () -> {
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        };
        // On the main thread the toast runs at once. From any other thread it is posted to a
        // Handler on the main looper, so the toast is built and shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
