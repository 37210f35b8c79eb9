// Stands in for the camera SDK's IGetUserIdCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IGetUserIdCallback {
    void onSuccess(String userId);
    void onError(int errorCode);
}
