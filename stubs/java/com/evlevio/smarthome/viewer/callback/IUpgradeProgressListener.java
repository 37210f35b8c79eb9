// Stands in for the camera SDK's IUpgradeProgressListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;

public interface IUpgradeProgressListener {
    void onUpgrateProgress(String deviceId, UpdateStatusEnum status, int progress);
}
