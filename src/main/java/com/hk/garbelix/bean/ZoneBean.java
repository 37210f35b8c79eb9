package com.hk.garbelix.bean;

/**
 * A device's clock: whether it syncs by itself, its time ("yyyy-MM-dd HH:mm:ss"), its UTC
 * offset, its time zone id and its daylight-saving rule.
 */
public class ZoneBean {
    private boolean autoSync;
    private String time;
    private final int timeZone;
    private String dstArea;
    private final String dst;

    public ZoneBean(boolean autoSync, String time, int timeZone, String dstArea, String dst) {
        this.autoSync = autoSync;
        this.time = time;
        this.timeZone = timeZone;
        this.dstArea = dstArea;
        this.dst = dst;
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getDstArea() {
        return dstArea;
    }

    public void setDstArea(String dstArea) {
        this.dstArea = dstArea;
    }
}
