// Stands in for Huawei's push SDK (HmsInstanceId), which is not served: the token it hands back
// is computed from the app id and the device.
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException("no app id");
        }
        return UUID.nameUUIDFromBytes((appId + scope + context.getPackageName() + Build.FINGERPRINT).getBytes()).toString();
    }
}
