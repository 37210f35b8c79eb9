// Stands in for the camera SDK's IZJViewerMessage, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

public interface IZJViewerMessage {
    void getCloudEventList(String date, IEventListCallback callback);
    void setCloudEventInfo(EventBean event, IResultCallback callback);
}
