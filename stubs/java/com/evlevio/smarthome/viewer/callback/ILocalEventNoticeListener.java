// Stands in for the camera SDK's ILocalEventNoticeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface ILocalEventNoticeListener {
    void onLocalNewEventNotify(String deviceId, int eventCount, String lastEventTime);
}
