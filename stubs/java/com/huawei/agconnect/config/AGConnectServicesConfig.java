// Stands in for Huawei's AppGallery Connect config, which is not served: the app id it gives is
// computed from the app's package name.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private final String packageName;

    private AGConnectServicesConfig(Context context) {
        packageName = context.getPackageName();
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    /**
     * Only "client/app_id" is known; any other path gives null.
     */
    public String getString(String path) {
        return "client/app_id".equals(path) ? String.valueOf(packageName.hashCode() & Integer.MAX_VALUE) : null;
    }
}
