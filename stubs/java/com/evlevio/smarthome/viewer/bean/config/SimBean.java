// Stands in for the camera SDK's SimBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class SimBean {
    private int simSlotId;
    private String iMsi;
    private String iCcid;

    public SimBean() {
    }

    public int getSimSlotId() {
        return simSlotId;
    }

    public void setSimSlotId(int simSlotId) {
        this.simSlotId = simSlotId;
    }

    public String getiMsi() {
        return iMsi;
    }

    public void setIMsi(String iMsi) {
        this.iMsi = iMsi;
    }

    public String getiCcid() {
        return iCcid;
    }

    public void setICcid(String iCcid) {
        this.iCcid = iCcid;
    }
}
