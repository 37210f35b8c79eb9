// Stands in for the camera SDK's ICheckVersionCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;

public interface ICheckVersionCallback {
    void onSuccess(UpdateModeEnum mode, String newVersion, String description);
    void onError(int errorCode);
}
