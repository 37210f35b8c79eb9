// Stands in for the camera SDK's IGetDidByLicenseCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IGetDidByLicenseCallback {
    void onSuccess(String deviceId);
    void isBinding();
    void isBindOtherOwner(String otherUser);
    void onError(int errorCode);
}
