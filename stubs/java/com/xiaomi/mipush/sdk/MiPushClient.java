// Stands in for Xiaomi's push SDK (MiPushClient), which is not served: registering computes a
// registration id from the app id and the device and logs it, as nothing in the app receives it.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.nameUUIDFromBytes((appId + context.getPackageName() + Build.FINGERPRINT).getBytes()).toString();
        Log.i("MiPushClient", "registered " + appId + ": " + regId);
    }
}
