// Stands in for the camera SDK's ILoginCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface ILoginCallback {
    void onSuccess(String userId);
    void onError(int errorCode);
}
