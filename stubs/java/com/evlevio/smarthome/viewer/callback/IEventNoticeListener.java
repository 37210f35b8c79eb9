// Stands in for the camera SDK's IEventNoticeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IEventNoticeListener {
    void onNewEventNotify(String deviceId, int eventCount, String lastEventTime);
}
