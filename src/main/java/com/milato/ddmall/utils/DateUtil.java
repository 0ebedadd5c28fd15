/*
 * Parses and formats server time strings with SimpleDateFormat in the China locale and the default
 * time zone. daysBetween compares calendar dates by cutting both times down to midnight. parseDate
 * and parseDateisYesterday use it to pick a relative label, and both return the input unchanged
 * when it does not parse.
 */
package com.milato.ddmall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * 按格式解析时间字符串为毫秒
     */
    public static long getLongFromString(String time, String pattern) throws ParseException {
        // A string that does not match the pattern throws ParseException to the caller instead of
        // returning a default.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
    }

    /**
     * 按分隔符截取字符串
     *
     * @param type  "index" 取第一个分隔符，"last" 取最后一个分隔符
     * @param place "front" 取分隔符之前的部分，"back" 取之后的部分
     *              如 ("2017-01-02 10:20:30", " ", "index", "back") → "10:20:30"
     */
    public static String spliteString(String src, String separator, String type, String place) {
        if (src == null) {
            return "";
        }
        // Any type other than "last" searches for the first occurrence, and any place other than
        // "front" takes the part after the separator. A missing separator returns src whole.
        int index = "last".equals(type) ? src.lastIndexOf(separator) : src.indexOf(separator);
        if (index < 0) {
            return src;
        }
        return "front".equals(place) ? src.substring(0, index) : src.substring(index + separator.length());
    }

    /**
     * 两个日期相差的天数（按日期计，不计时分秒）
     */
    public static int daysBetween(Date start, Date end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_DATE, Locale.CHINA);
        // Formatting and reparsing with the date-only pattern drops the time of day, so 23:59 on
        // one day and 00:01 on the next are 1 day apart.
        long startDay = sdf.parse(sdf.format(start)).getTime();
        long endDay = sdf.parse(sdf.format(end)).getTime();
        // Rounding absorbs 23- or 25-hour days across a daylight-saving change. A start after end
        // gives a negative count.
        return (int) Math.round((endDay - startDay) / (1000d * 3600 * 24));
    }

    /**
     * 当前时间 "HH:mm"
     */
    public static String getCurrentTimeHHMM() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 显示为：今天 "HH:mm"，其他日期 "yyyy-MM-dd"
     */
    public static String parseDate(String time) {
        try {
            Date date = new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).parse(time);
            // Later times today also give 0, while future days give negative counts and fall
            // through to the date form.
            if (daysBetween(date, new Date()) == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 显示为 "今天"、"昨天" 或 "yyyy-MM-dd"
     */
    public static String parseDateisYesterday(String time) {
        try {
            Date date = new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).parse(time);
            int days = daysBetween(date, new Date());
            if (days == 0) {
                return "今天";
            } else if (days == 1) {
                return "昨天";
            }
            return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
