// Stands in for the camera SDK's EnergyInfoBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class EnergyInfoBean {
    private int workType;
    private int curModelId;

    public EnergyInfoBean() {
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getCurModelId() {
        return curModelId;
    }

    public void setCurModelId(int curModelId) {
        this.curModelId = curModelId;
    }
}
