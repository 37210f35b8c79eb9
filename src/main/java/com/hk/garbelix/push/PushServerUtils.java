package com.hk.garbelix.push;

import android.content.Context;
import android.util.Log;

import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.hk.garbelix.util.PreferencesUtils;

/**
 * Keeps the token a phone maker's push service gave the app, one per platform.
 */
public class PushServerUtils {
    private static final String TAG = "PushServerUtils";

    public static void setupToken(Context context, PushPlatformEnum platform, String token, String sdkVersionName, int sdkVersionCode) {
        Log.i(TAG, "push token of " + platform + " from SDK " + sdkVersionName + " (" + sdkVersionCode + ")");
        PreferencesUtils.putString(context, "push_token_" + platform.intValue(), token);
    }
}
