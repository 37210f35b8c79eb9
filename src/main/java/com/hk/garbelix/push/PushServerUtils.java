package com.hk.garbelix.push;

import android.content.Context;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

/**
 * Hands the token a phone maker's push service gave the app to the SDK, one per platform.
 */
public class PushServerUtils {
    private static final String TAG = "PushServerUtils";

    public static void setupToken(Context context, PushPlatformEnum platform, String token, String sdkVersionName, int sdkVersionCode) {
        Log.i(TAG, "push token of " + platform + " from SDK " + sdkVersionName + " (" + sdkVersionCode + ")");
        ZJViewerSdk.getInstance().getUserInstance().setPushToken(platform, token);
    }
}
