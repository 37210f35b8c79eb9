// Stands in for the camera SDK's IDeviceStatusListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

public interface IDeviceStatusListener {
    void onDeviceStatusChange(String hmid, String deviceId, DeviceStatusEnum status);
}
