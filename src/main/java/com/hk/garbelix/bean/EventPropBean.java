package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The JSON parameter of an alarm's event output: seconds between pushes, the push flag (7 on,
 * 0 off) and the system push type.
 */
public class EventPropBean implements Serializable {
    @SerializedName("Interval")
    private int interval;
    @SerializedName("PushFlag")
    private int pushFlag;
    @SerializedName("SystemPushFlag")
    private String systemPushFlag;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }

    public String getSystemPushFlag() {
        return systemPushFlag;
    }
}
