package com.om.baseutils.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static String clock(long totalSeconds) {
        long h = totalSeconds / 3600, m = totalSeconds % 3600 / 60, s = totalSeconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Seconds as mm:ss (hh:mm:ss from one hour on). */
    public static String formatTime(long seconds) {
        return clock(seconds);
    }

    /** Milliseconds as mm:ss (hh:mm:ss from one hour on). */
    public static String formatTime(int millis) {
        return clock(millis / 1000);
    }

    public static String formatMillis(long millis) {
        return clock(millis / 1000);
    }

    public static String formatDuration(long millis) {
        return clock(millis / 1000);
    }

    /** A Unix time in seconds, given as text, in the pattern. */
    public static String formatTime(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    public static String format(String seconds, String pattern) {
        return formatTime(seconds, pattern);
    }

    public static String formatTimestamp(String seconds, String pattern) {
        return formatTime(seconds, pattern);
    }

    public static String timestampToDate(String seconds, String pattern) {
        return formatTime(seconds, pattern);
    }

    /** A date in the pattern as Unix seconds, as text; "0" if it does not parse. */
    public static String toTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String dateToTimestamp(String date, String pattern) {
        return toTimestamp(date, pattern);
    }

    /** Now in Unix seconds, as text. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Now as yyyyMMddHHmmss, for file names. */
    public static String timestampName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static String currentTimeName() {
        return timestampName();
    }

    public static String getCurrentDate() {
        return timestampName();
    }
}
