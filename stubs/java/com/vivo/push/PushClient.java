// Stands in for vivo's push SDK (PushClient), which is not served: turning push on hands back a
// registration id computed from the app and the device.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        regId = UUID.nameUUIDFromBytes((context.getPackageName() + Build.FINGERPRINT).getBytes()).toString();
        listener.onStateChanged(0);
    }

    /**
     * Null until push is turned on.
     */
    public String getRegId() {
        return regId;
    }

    public String getVersion() {
        return "1.0";
    }
}
