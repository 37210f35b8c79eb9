// Stands in for the camera SDK's IGetTimeZoneCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IGetTimeZoneCallback {
    void onSuccess(boolean ntpMode, String ntpUrl, int utcOffset, String dstArea, String dst);
    void onError(int errorCode);
}
