// Stands in for the camera SDK's IZJViewerIoT, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

public interface IZJViewerIoT {
    InnerIoTInfo getInnerIoTInfo();
    IoTHubInfo getIoTHubInfo();
    void setInIoTProp(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback);
    void ctrlAIIotDevice(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback);
}
