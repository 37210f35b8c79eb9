// Stands in for the camera SDK's I4GPackageNoticeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.I4GNoticeType;

public interface I4GPackageNoticeListener {
    void on4GPackageNotice(String deviceId, String message, I4GNoticeType type);
}
