// Stands in for the camera SDK's IZJViewerCharge, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;

public interface IZJViewerCharge {
    void get4GPackage(String deviceId, I4GChargePackageCallback callback);
    void getDeviceChargePackage(String deviceId, IChargePackageCallback callback);
}
