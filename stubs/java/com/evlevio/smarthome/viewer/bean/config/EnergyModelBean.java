// Stands in for the camera SDK's EnergyModelBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class EnergyModelBean {

    public EnergyModelBean() {
    }
}
