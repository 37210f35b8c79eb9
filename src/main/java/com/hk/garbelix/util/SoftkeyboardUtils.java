/*
 * Hides the soft keyboard by asking the input method service, naming the window through its decor
 * view's window token.
 */
package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class SoftkeyboardUtils {

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void closeInoutDecorView(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
