// Stands in for the camera SDK's CruisePointBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class CruisePointBean {
    private int presetId;

    public CruisePointBean() {
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }
}
