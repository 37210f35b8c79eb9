// Stands in for the camera SDK's WiFiBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class WiFiBean {
    private String wifiSSID;
    private int signalStrength;

    public WiFiBean() {
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }
}
