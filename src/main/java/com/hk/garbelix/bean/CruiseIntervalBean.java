/*
 * Carries the three values of a cruise interval command. Gson maps them to and from the JSON names
 * CruiseId, CtrlType and DelayTime, all as strings.
 */
package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON parameter of a cruise interval output.
 */
public class CruiseIntervalBean {
    @SerializedName("CruiseId")
    private String cruiseId;
    @SerializedName("CtrlType")
    private String ctrlType;
    @SerializedName("DelayTime")
    private String delayTime;

    public void setCruiseId(String cruiseId) {
        this.cruiseId = cruiseId;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
