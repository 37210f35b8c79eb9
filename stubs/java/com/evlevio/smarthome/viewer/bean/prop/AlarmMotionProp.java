// Stands in for the camera SDK's AlarmMotionProp, which can't be had.
package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

public class AlarmMotionProp {
    @SerializedName("MotionTrace")
    private String motionTrace;
    @SerializedName("HumanTrace")
    private String humanTrace;

    public AlarmMotionProp() {
    }

    public boolean isMotionTrace() {
        return "1".equals(motionTrace);
    }

    public boolean isHumanTrace() {
        return "1".equals(humanTrace);
    }
}
