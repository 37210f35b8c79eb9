/*
 * Target for parsing an alarm push body. Gson reads the MediaInfo object into MediaInfoBean, whose
 * fields come from DID, DeviceName, EventID and Time. Only the device id can be changed after
 * parsing.
 */
package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of an alarm push: the event it tells of, wrapped in "MediaInfo".
 */
public class VoiceBean {
    @SerializedName("MediaInfo")
    private MediaInfoBean mediaInfoBean;

    public MediaInfoBean getMediaInfoBean() {
        return mediaInfoBean;
    }

    public static class MediaInfoBean {
        @SerializedName("DID")
        private String did;
        @SerializedName("DeviceName")
        private String deviceName;
        @SerializedName("EventID")
        private String eventId;
        @SerializedName("Time")
        private String time;

        public String getDID() {
            return did;
        }

        public void setDID(String did) {
            this.did = did;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getEventID() {
            return eventId;
        }

        public String getTime() {
            return time;
        }
    }
}
