// Stands in for the camera SDK's IZJAPDirectActivator, which can't be had.
package com.evlevio.smarthome.viewer.api.activator;

public interface IZJAPDirectActivator {
    void startDirect();
    void getWiFiList();
    void startConfig(String ssid, String pwd);
    void stop();
}
