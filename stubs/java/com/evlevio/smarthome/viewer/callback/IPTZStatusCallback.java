// Stands in for the camera SDK's IPTZStatusCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IPTZStatusCallback {
    void onSuccess(int status);
    void onError(int errorCode);
}
