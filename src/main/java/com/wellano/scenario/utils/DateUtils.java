/*
 * Formats and parses dates with SimpleDateFormat, falling back to "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd" when the pattern is null or empty. Bad input is handled differently by each method:
 * formatting a null date returns an empty string, parseDate throws, and the string-to-string
 * variant returns an empty string.
 */
package com.wellano.scenario.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String dataToString(Date date, String format){
        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            if (!EmptyUtils.isEmpty(format)){
                pattern = format;
            }
            if (date != null){
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                return sdf.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Throws a RuntimeException when str does not match pattern, so callers must catch it or pass
     * valid input.
     */
    public static Date parseDate(String str, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    public static String dateToString(String date){
        return dateToString(date, "yyyy-MM-dd");
    }

    /**
     * Parses and then re-formats with the same pattern, so the input is rewritten in that
     * pattern's canonical form, for example zero-padded. Empty or unparsable input yields "".
     */
    public static String dateToString(String date, String pattern){
        String mmdd = "";
        try {
            if (EmptyUtils.isNotEmpty(date)){
                String format = EmptyUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern;
                SimpleDateFormat sdf=new SimpleDateFormat(format);
                Date parse = sdf.parse(date);
                mmdd = sdf.format(parse);
            }
        } catch (ParseException e) {

        }
        return mmdd;
    }
}
