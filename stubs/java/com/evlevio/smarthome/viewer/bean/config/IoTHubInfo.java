// Stands in for the camera SDK's IoTHubInfo, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class IoTHubInfo {

    public IoTHubInfo() {
    }
}
