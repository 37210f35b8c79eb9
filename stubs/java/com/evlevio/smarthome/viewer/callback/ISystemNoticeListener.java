// Stands in for the camera SDK's ISystemNoticeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;

public interface ISystemNoticeListener {
    void onSystemNotice(SystemNoticeBean notice);
}
