// Stands in for the camera SDK's GroupDeviceBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class GroupDeviceBean {
    private String deviceId;
    private String license;
    private String joinTime;
    private String lastOfflineTime;

    public GroupDeviceBean() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }
}
