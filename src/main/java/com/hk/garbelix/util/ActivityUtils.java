package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.login.LoginActivity;

public class ActivityUtils {

    /**
     * Opens a page in the app's web screen under the given title.
     */
    public static void startIntent(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("page_title", title)
                .putExtra("web_url", url));
    }

    /**
     * Leaves a screen of the sign-up flow for the login screen, closing what lies above it.
     */
    public static void startActivityToSmartCall(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
