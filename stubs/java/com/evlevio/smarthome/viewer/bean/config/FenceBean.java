// Stands in for the camera SDK's FenceBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class FenceBean {
    private int fenceMode;
    private int directAbility;

    public FenceBean() {
    }

    public int getFenceMode() {
        return fenceMode;
    }

    public void setFenceMode(int fenceMode) {
        this.fenceMode = fenceMode;
    }

    public int getDirectAbility() {
        return directAbility;
    }

    public void setDirectAbility(int directAbility) {
        this.directAbility = directAbility;
    }
}
