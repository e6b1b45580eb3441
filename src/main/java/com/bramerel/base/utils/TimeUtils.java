/*
 * Defines time-unit constants in milliseconds and seconds, plus a same-day check that compares
 * calendar fields of two epoch-millisecond timestamps.
 */
package com.bramerel.base.utils;

import java.util.Calendar;

/**
 * 时间日期工具
 */
public class TimeUtils {


    /**
     * 1000ms
     */
    public static final int ONE_SECOND_MILLIS = 1000;
    /**
     * 1分钟的毫秒数
     */
    public static final int MILLIS_PER_MINUTE = 60 * ONE_SECOND_MILLIS;
    /**
     * 一小时的毫秒数
     */
    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * 一天的毫秒数
     */
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    /**
     * 一分钟的秒数
     */
    public static final int SECONDS_PER_MINUTE = 60;
    /**
     * 一小时的秒数
     */
    public static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    /**
     * 一天的秒数
     */
    public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    /**
     * 一秒对应的毫秒数
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * 判断两个时间是否为同一天
     *
     * @param time  时间戳
     * @param today 与time的时间戳进行比较
     * @return 是否为同一天
     */
    public static boolean isSameDay(long time, long today) {
        // Calendar.getInstance uses the default time zone and locale, so "same day" means the same
        // local date on this device, not the same UTC date.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int t1 = c.get(Calendar.DAY_OF_YEAR);
        int t2 = c.get(Calendar.YEAR);
        c.setTimeInMillis(today);
        int t3 = c.get(Calendar.DAY_OF_YEAR);
        int t4 = c.get(Calendar.YEAR);
        // Both fields must match, because day of year alone repeats: 1 Jan 2023 and 1 Jan 2024
        // both have DAY_OF_YEAR 1 but differ in YEAR, so the result is false.
        return t4 == t2 && t3 == t1;
    }

}
