// Stands in for the camera SDK's IZJViewerOta, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

public interface IZJViewerOta {
    ITask checkVersion(ICheckVersionCallback callback);
    void startUpgrade(IResultCallback callback);
}
