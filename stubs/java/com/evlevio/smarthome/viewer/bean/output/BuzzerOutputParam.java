// Stands in for the camera SDK's BuzzerOutputParam, which can't be had.
package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

public class BuzzerOutputParam {
    @SerializedName("CtrlType")
    private String ctrlType;
    @SerializedName("AlarmType")
    private String alarmType;
    @SerializedName("SoundType")
    private String soundType;
    @SerializedName("SoundName")
    private String soundName;
    @SerializedName("LoopCnt")
    private int loopCnt;

    public BuzzerOutputParam() {
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public int getLoopCnt() {
        return loopCnt;
    }

    public void setLoopCnt(int loopCnt) {
        this.loopCnt = loopCnt;
    }
}
