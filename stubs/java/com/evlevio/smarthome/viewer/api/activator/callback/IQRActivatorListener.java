// Stands in for the camera SDK's IQRActivatorListener, which can't be had.
package com.evlevio.smarthome.viewer.api.activator.callback;

public interface IQRActivatorListener {
    void onQRCodeSuccess(String qrCode);
    void onActiveSuccess(String deviceId);
    void onError(int errorCode);
    void onAddedBySelf(String deviceId, String ownerId);
    void onAddedByOther(String deviceId, String ownerId);
    void onConnectWiFi(String ssid, String deviceId);
}
