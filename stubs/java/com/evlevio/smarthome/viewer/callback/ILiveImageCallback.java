// Stands in for the camera SDK's ILiveImageCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface ILiveImageCallback {
    void onSuccess(byte[] jpeg);
    void onError(int errorCode);
}
