// Stands in for the camera SDK's MotionProp, which can't be had: the JSON of a motion alarm policy's prop.
package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

public class MotionProp {
    @SerializedName("Motion")
    private HumanBean motion;
    @SerializedName("Human")
    private HumanBean human;
    @SerializedName("Face")
    private HumanBean face;
    @SerializedName("EBike")
    private HumanBean eBike;
    /** Kept as read, so that a rewrite of the prop keeps the fence settings. */
    @SerializedName("Fence")
    private Object fence;

    public MotionProp() {
    }

    public HumanBean getMotion() {
        return motion;
    }

    public HumanBean getHuman() {
        return human;
    }

    public void setHuman(HumanBean human) {
        this.human = human;
    }

    public HumanBean getFace() {
        return face;
    }

    public HumanBean getEBike() {
        return eBike;
    }

    /**
     * One detection section (Motion, Human, Face or EBike). Values are kept as the JSON's strings,
     * "1" meaning on.
     */
    public static class HumanBean {
        @SerializedName("Sensitive")
        private String sensitive;
        @SerializedName("Status")
        private String status;
        @SerializedName("Trace")
        private String trace;
        @SerializedName("Interval")
        private String interval;
        @SerializedName("ActiveTime")
        private String activeTime;
        @SerializedName("DiscernFlag")
        private String discernFlag;

        public HumanBean() {
        }

        public boolean getStatus() {
            return "1".equals(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean getTrace() {
            return "1".equals(trace);
        }

        public void setTrace(String trace) {
            this.trace = trace;
        }

        /** The raw Trace value; empty when the section has no tracking. */
        public String getHumanTrace() {
            return trace;
        }

        public int getSensitive() {
            try {
                return Integer.parseInt(sensitive);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void setSensitive(int sensitive) {
            this.sensitive = String.valueOf(sensitive);
        }

        public void setInterval(int interval) {
            this.interval = String.valueOf(interval);
        }

        public void setActiveTime(int activeTime) {
            this.activeTime = String.valueOf(activeTime);
        }
    }
}
