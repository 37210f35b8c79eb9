// Stands in for the camera SDK's INatTypeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface INatTypeListener {
    void onLocalNatTypeListener(int natType);
    void onDeviceNatTypeListener(String deviceId, int natType);
}
