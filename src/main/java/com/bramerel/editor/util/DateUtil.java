/*
 * Provides static date helpers over Calendar and SimpleDateFormat: parsing and formatting strings,
 * building a Calendar for a given day, and comparing timestamps by day, by month or by time
 * elapsed since now. Day and month comparisons use the default time zone through
 * Calendar.getInstance, so the same pair of timestamps can compare differently on devices in
 * different zones. previousDay and nextDay change and return the Calendar they are given, and
 * isYesterday and printDemo rely on that.
 */
package com.bramerel.editor.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * @param date    日期字符串
     * @param formate 日期格式
     * @return 毫秒时间戳，解析失败时返回0
     */
    public static long parseTime(String date, String formate) {
        // Empty input returns 0, the same value as a parse failure, so callers cannot tell the two
        // cases apart.
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        // Locale.US makes month and day names in the pattern parse as English whatever the device
        // locale is.
        SimpleDateFormat formatter = new SimpleDateFormat(formate, Locale.US);
        Date start = null;
        try {
            start = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return start.getTime();
    }

    /**
     * 创建指定日期的Calendar对象
     *
     * @param year
     * @param month 从1开始
     * @param day
     */
    public static Calendar createCalendar(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        //要创建的日期Calendar类是一个抽象类，所以获取其对象时，需要使用getInstance()方法。注意：当前系统时间
        cal.set(year, month - 1, day);//设置为指定日期，注意月份参1月需传0
        // set(year, month, day) leaves the other fields alone, so the result keeps the current
        // time of day; createCalendar(2014, 1, 1) gives January 1, 2014 at the current hour.
        return cal;
    }

    /**
     * 比较2个时间戳之间的差是否小于传入的值
     */
    public static boolean isWithinInterval(long minInterval, long ts2) {
        long ts1 = System.currentTimeMillis();
        // True when fewer than minInterval milliseconds have passed since ts2. With now at 10000,
        // ts2 at 4000 and minInterval at 8000, the gap of 6000 gives true. A ts2 in the future
        // gives a negative gap, which is also true.
        if (ts1 - ts2 < minInterval) {
            return true;
        }
        return false;
    }

    /**
     * 比较2个时间戳之间是否是同一月
     */
    public static boolean isSameMonth(long ts1, long ts2) {
        // One Calendar is reused, so month and year are read before it is moved to ts2. Matching
        // months in different years, such as January 2014 and January 2015, give false.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts1);
        int mon1 = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(ts2);
        int mon2 = calendar.get(Calendar.MONTH);
        int year2 = calendar.get(Calendar.YEAR);

        if (year1 == year2 && mon2 == mon1) {
            return true;
        }
        return false;
    }

    private static Calendar previousDay(Calendar calendar) {
        // Works on the caller's object and not on a copy. Calendar is lenient by default, so day
        // of year 0 rolls back into the previous year, and January 1 becomes December 31.
        Calendar cal = calendar;
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 1);//设置date为前一天
        return cal;//返回该日历对象
    }

    /**
     * 比较时间戳是否在阈值内
     */
    public static boolean isWithinThreshold(long ts, long threshold) {
        long ts2 = System.currentTimeMillis();
        // Same test as isWithinInterval with the arguments in the other order: true when now minus
        // ts is below threshold.
        if (ts2 - ts < threshold) {
            return true;
        }
        return false;
    }

    public static String formatDate(Date start, String formate) {
        // A null date or an empty pattern returns null, not an empty string.
        if (start == null || TextUtils.isEmpty(formate)) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(formate, Locale.US);
        return formatter.format(start);
    }

    private static Calendar nextDay(Calendar calendar) {
        // Changes the given Calendar in place; through leniency, December 31 rolls over to January
        // 1 of the next year.
        Calendar cal = calendar;
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);//设置date为后一天
        return cal;//返回该日历对象
    }

    /**
     * 比较2个时间戳是否是同一天
     */
    public static boolean isSameDay(long ts1, long ts2) {
        // Compares day of year together with year, so December 31 and the following January 1
        // differ even though they are only hours apart.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts1);
        int date1 = calendar.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(ts2);
        int date2 = calendar.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar.get(Calendar.YEAR);

        if (year1 == year2 && date2 == date1) {
            return true;
        }
        return false;
    }

    public static boolean isYesterday(long ts) {
        Calendar calendar = Calendar.getInstance();
        // previousDay changes calendar itself, so yesterday is the same object set to this moment
        // one day back; isSameDay then ignores the time of day.
        Calendar yesterday = previousDay(calendar);

        return isSameDay(ts, yesterday.getTimeInMillis());

    }

    /**
     * 比较时间戳是否在阈值内
     */
    public static boolean isRecent(long ts, long threshold) {
        long ts2 = System.currentTimeMillis();
        // Gives the same result as isWithinThreshold for the same arguments.
        if (ts2 - ts < threshold) {
            return true;
        }
        return false;
    }

    /**
     * 判断timeStamp是否为当天
     *
     * @param timeStamp
     * @return
     */
    public static boolean isToday(long timeStamp) {
        return isSameDay(timeStamp, System.currentTimeMillis());
    }

    /**
     * 判断当前时间是否在startTime和endTime之间，时间格式为yy-MM-dd
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean isNowBetween(String startTime, String endTime) {
        // The two-digit year is resolved the usual SimpleDateFormat way, into the window from 80
        // years before to 20 years after the formatter was created. The pattern uses the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");

        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);

            // Both bounds are exclusive, and each parsed date is midnight at the start of that
            // day, so on the end date itself the result is already false. A parse failure also
            // returns false.
            if (System.currentTimeMillis() > startDate.getTime() && endDate.getTime() > System.currentTimeMillis()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Prints 2014-1-1, then 2013-12-31, then 2014-1-2. A fresh Calendar is built before each shift
     * because previousDay and nextDay change the object in place.
     */
    public static void printDemo() {
        System.out.print("当前时间:");
        Calendar cal = createCalendar(2014, 1, 1);
        printDate(cal);
        System.out.print("前一天:");
        cal = createCalendar(2014, 1, 1);
        previousDay(cal);
        printDate(cal);
        System.out.print("后一天:");
        cal = createCalendar(2014, 1, 1);
        nextDay(cal);
        printDate(cal);
    }

    /**
     * MONTH is zero-based, which is why 1 is added, and there is no zero padding, so January 1,
     * 2014 prints as 2014-1-1.
     */
    public static void printDate(Calendar cal) {
//以年-月-日的方式输出calendar对象中的时间信息
// 日历对象.get(Calendar.要获取的时间类型)，例如get(Calendar.YEAR)
        System.out.println(cal.get(Calendar.YEAR) + "-"
                + (cal.get(Calendar.MONTH) + 1) + "-"
                + cal.get(Calendar.DAY_OF_MONTH));
    }

}
