// Stands in for the camera SDK's IDeviceP2PStatusListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.NatTypeEnum;

public interface IDeviceP2PStatusListener {
    void onP2PStatus(String deviceId, boolean isP2p, NatTypeEnum self, NatTypeEnum remote);
}
