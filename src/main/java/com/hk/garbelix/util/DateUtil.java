package com.hk.garbelix.util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Format of the times the cloud hands over, e.g. a package's buy and expire times.
     */
    public static final String DATE_FOMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Whole days from start to end, negative when end comes first.
     */
    public static int daysBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
    }

    /**
     * Null when the text does not match the format.
     */
    public static Date string2Date(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static String date2String(String format, Date date) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String parseTime(long millis, String format) {
        return date2String(format, new Date(millis));
    }

    /**
     * Milliseconds of a DATE_FOMAT time, 0 if it does not parse.
     */
    public static long dateToStamp(String time) {
        Date date = string2Date(time, DATE_FOMAT);
        return date == null ? 0 : date.getTime();
    }

    public static long dateToMillis(String time) {
        return dateToStamp(time);
    }

    /**
     * "mm:ss", or "H:mm:ss" from an hour on, e.g. 65 gives "01:05".
     */
    public static String getTimeByCount(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A running talk or record timer, always with hours: 65 gives "00:01:05".
     */
    public static String getCountTime(int count) {
        return String.format(Locale.US, "%02d:%02d:%02d", count / 3600, count / 60 % 60, count % 60);
    }

    /**
     * The current time for file names, e.g. "20240131_235959".
     */
    public static String getTime() {
        return date2String("yyyyMMdd_HHmmss", new Date());
    }

    public static String getDay() {
        return date2String("yyyy-MM-dd", new Date());
    }

    /**
     * Short month name for a month counted from 0, as Calendar.MONTH does.
     */
    public static String getMonthOfYear(int month) {
        return new DateFormatSymbols(Locale.getDefault()).getShortMonths()[month];
    }

    /**
     * The time moved by delta milliseconds, in the same format; the text unchanged if it does not
     * parse.
     */
    public static String calculateByMilliSecond(String time, String format, long delta) {
        Date date = string2Date(time, format);
        return date == null ? time : parseTime(date.getTime() + delta, format);
    }

    /**
     * A DATE_FOMAT time in UTC shown in the phone's time zone.
     */
    public static String string2TimezoneUTFNew(String utcTime) {
        SimpleDateFormat utc = new SimpleDateFormat(DATE_FOMAT, Locale.getDefault());
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return date2String(DATE_FOMAT, utc.parse(utcTime));
        } catch (ParseException | RuntimeException e) {
            return utcTime;
        }
    }
}
