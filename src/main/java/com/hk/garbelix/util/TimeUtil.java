package com.hk.garbelix.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * Times of day as seconds since midnight, the form the device's time policies use.
 */
public class TimeUtil {

    /**
     * "HH:mm" of a second of the day; 86400 and on wrap to the next day.
     */
    public static String secToTime(int secOfDay) {
        int sec = secOfDay % (24 * 60 * 60);
        return String.format(Locale.US, "%02d:%02d", sec / 3600, sec / 60 % 60);
    }

    /**
     * The current local time to the minute, in seconds since midnight.
     */
    public static int getNumberByTime() {
        return getNumberByTimeNew() / 60 * 60;
    }

    /**
     * The current local time to the second, in seconds since midnight.
     */
    public static int getNumberByTimeNew() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
    }
}
