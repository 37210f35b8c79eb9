// Stands in for the camera SDK's IAdNoticeListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;

public interface IAdNoticeListener {
    void onAdNotice(List<AdNoticeBean> list);
}
