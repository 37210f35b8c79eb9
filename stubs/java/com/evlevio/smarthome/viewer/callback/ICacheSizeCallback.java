// Stands in for the camera SDK's ICacheSizeCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface ICacheSizeCallback {
    void onGetDiskCacheSize(int kb);
    void onError(int errorCode);
}
