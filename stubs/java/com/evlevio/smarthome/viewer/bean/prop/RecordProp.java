// Stands in for the camera SDK's RecordProp, which can't be had.
package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

public class RecordProp {
    @SerializedName("RecordFull")
    private String recordFull;
    @SerializedName("RecordLoop")
    private String recordLoop;
    @SerializedName("StreamID")
    private String streamID;

    public RecordProp() {
    }

    public String getRecordFull() {
        return recordFull;
    }

    public void setRecordFull(String recordFull) {
        this.recordFull = recordFull;
    }

    public String getRecordLoop() {
        return recordLoop;
    }

    public void setRecordLoop(String recordLoop) {
        this.recordLoop = recordLoop;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }
}
