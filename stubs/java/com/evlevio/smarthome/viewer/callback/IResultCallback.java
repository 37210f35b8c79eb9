// Stands in for the camera SDK's IResultCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IResultCallback {
    void onSuccess();
    void onError(int errorCode);
}
