// Stands in for the camera SDK's IGetWiFiListCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;

public interface IGetWiFiListCallback {
    void onSuccess(List<WiFiBean> list);
    void onError(int errorCode);
}
