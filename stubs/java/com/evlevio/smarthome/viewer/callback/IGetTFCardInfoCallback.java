// Stands in for the camera SDK's IGetTFCardInfoCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IGetTFCardInfoCallback {
    void onSuccess(int state, int totalSize, int remainSize);
    void onError(int errorCode);
}
