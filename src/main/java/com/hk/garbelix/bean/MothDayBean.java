/*
 * Describes one calendar day that cannot change except for hasRecord, which starts false and is
 * set later by the caller. MonthDayAdapter draws getMonth over getDay and matches getDayKey
 * against its default day.
 */
package com.hk.garbelix.bean;

/**
 * A day of the message calendar: month label, day of month, key "d-M" and date "yyyy-MM-dd".
 */
public class MothDayBean {
    private final String month;
    private final String day;
    private final String dayKey;
    private final String time;
    /**
     * The only mutable field; it stays false until setHasRecord is called.
     */
    private boolean hasRecord;

    public MothDayBean(String month, String day, String dayKey, String time) {
        this.month = month;
        this.day = day;
        this.dayKey = dayKey;
        this.time = time;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getDayKey() {
        return dayKey;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }
}
