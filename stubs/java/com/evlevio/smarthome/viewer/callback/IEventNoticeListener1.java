// Stands in for the camera SDK's IEventNoticeListener1, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

public interface IEventNoticeListener1 {
    void onNewEventNotify(String deviceId, EventBean event);
}
