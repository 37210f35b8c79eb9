// Stands in for OPPO's push SDK (HeytapPushManager), which is not served: registering hands back
// a registration id computed from the app key and the device.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String registerId = UUID.nameUUIDFromBytes((appKey + context.getPackageName() + Build.FINGERPRINT).getBytes()).toString();
        callback.onRegister(0, registerId);
    }

    public static String getSDKVersionName() {
        return "1.0";
    }

    public static int getSDKVersionCode() {
        return 1;
    }
}
