// Stands in for the camera SDK's IImageLocalCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IImageLocalCallback {
    void onSuccess(String path);
    void onError(int errorCode);
}
