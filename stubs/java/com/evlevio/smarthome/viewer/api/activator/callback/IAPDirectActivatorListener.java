// Stands in for the camera SDK's IAPDirectActivatorListener, which can't be had.
package com.evlevio.smarthome.viewer.api.activator.callback;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;

public interface IAPDirectActivatorListener {
    void onGetWiFiList(List<WiFiBean> list);
    void onActiveSuccess(String deviceId);
    void onError(int errorCode);
    void onAddedBySelf(String deviceId, String ownerId);
    void onAddedByOther(String deviceId, String ownerId);
    void onConnectWiFi(String ssid, String deviceId);
    void onDirectSuccess(String deviceId);
}
