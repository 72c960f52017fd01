/*
 * Formats durations as zero-padded clock strings; the two convert methods take milliseconds, while
 * getDuration takes seconds.
 */
package com.wellano.scenario.utils;

public class SetTimeUtil {

    /**
     * Hours are not wrapped at 24 and are padded only below 10, so 3725000 ms gives second 3725,
     * sec 5, min 2, hour 1, "01:02:05", and 100 hours gives "100:00:00".
     */
    public static String convertMillis(long millisecond) {
        try {
            long second = millisecond / 1000;
            long sec = second % 60;
            long minute = second / 60;
            long min = minute % 60;
            long hour = minute / 60;
            String result = "";
            result += hour < 10 ? "0" + hour : hour;
            result += ":";
            result += min < 10 ? "0" + min : min;
            result += ":";
            result += sec < 10 ? "0" + sec : sec;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Drops the hour part after taking minutes modulo 60, so 3725000 ms gives "02:05" rather than
     * "62:05".
     */
    public static String convertAMillis(long millisecond) {
        try {
            long second = millisecond / 1000;
            long sec = second % 60;
            long minute = second / 60;
            long min = minute % 60;
            String m = min < 10 ? "0" + min : min + "";
            String s = sec < 10 ? "0" + sec : sec + "";
            return m + ":" + s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Takes whole seconds: 3725 gives hour 1, minute 125/60=2, second 5, "01:02:05".
     */
    public static String getDuration(long duration) {
        try {
            long secondsPerHour = 3600;
            long secondsPerMinute = 60;
            long hour = duration / secondsPerHour;
            long minute = (duration % secondsPerHour) / secondsPerMinute;
            long second = duration % secondsPerMinute;
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
