// Stands in for the camera SDK's RecordOutputParam, which can't be had.
package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

public class RecordOutputParam {
    @SerializedName("CtrlType")
    private String ctrlType;
    @SerializedName("StreamID")
    private String streamID;
    @SerializedName("Duration")
    private int duration;

    public RecordOutputParam() {
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
