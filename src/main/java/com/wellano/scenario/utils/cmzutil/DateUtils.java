/*
 * Static date helpers: parsing a string with a given pattern, normalising a date string by parsing
 * and re-formatting it with one pattern, and counting calendar-day differences between two dates
 * using whole days since the epoch.
 */
package com.wellano.scenario.utils.cmzutil;

import com.zsxf.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static Date parseDate(String datestr, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        Date date = null;
        try {
            date = sdf.parse(datestr);
        } catch (ParseException e) {
            // A bad string or pattern mismatch surfaces as an unchecked exception, so callers need
            // no checked-exception handling.
            throw new RuntimeException("日期转化错误");
        }
        return date;
    }

    public static String dateToString(String date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    public static String dateToString(String date, String formatter) {
        String result = "";
        try {
            if (EmptyUtils.isNotEmpty(date)) {
                if (EmptyUtils.isEmpty(formatter)) {
                    formatter = "yyyy-MM-dd";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(formatter);
                // Parsing and formatting with the same pattern pads single-digit month or day
                // fields to two digits; empty input or a ParseException leaves the empty-string
                // result.
                result = sdf.format(sdf.parse(date));
            }
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * 返回两个时间相差的天数
     *
     * @param oldAddTime 旧的时间
     * @param nowTime    新的时间
     * @return 相差天数
     */
    public static long differentDays(Date oldAddTime, Date nowTime) {
        long day = 0;
        try {
            long newDate = nowTime.getTime() / 1000;
            // Integer division truncates to whole days since the epoch in UTC, so the result
            // counts UTC midnights crossed: 86399 s and 86401 s are two seconds apart but give 1.
            day = newDate / 3600 / 24;
            long oldDate = oldAddTime.getTime() / 1000;
            oldDate = oldDate / 3600 / 24;
            day = day - oldDate;
        } catch (Exception e) {
            // A null argument throws inside the try and is reported as 0 days.
            return 0;
        }
        return day;
    }
}
