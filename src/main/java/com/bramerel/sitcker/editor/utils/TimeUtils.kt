/*
 * Converts compact UTC timestamp strings into local display text and millis, and keeps a
 * once-per-day flag in key-value storage. Parsing reads the digits in the default zone and then
 * adds timezoneOffsetMillis.
 */
package com.bramerel.sitcker.editor.utils

import com.blankj.utilcode.util.TimeUtils
import com.bramerel.cache.storage.StorageManager as SpStorage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val UTC_DATE_FORMAT = "yyyyMMdd'T'HHmmss'Z'"
const val UI_DATE_FORMAT = "yyyy.MM.dd  HH:mm"


/**
 * Returns true and stores the current time when the stored value, 0 on first run, is not today
 * (TimeUtils.isToday).
 */
fun isRateSecondDay(): Boolean {
    var isSecondDay = false
    val firstDayTime: Long = SpStorage.getLong("sp_key_rate_is_second_day", 0L)
    // The time is stored on each true result, so later calls on the same day return false: the
    // first call of a day gets true and the rest get false.
    if (!TimeUtils.isToday(firstDayTime)) {
        SpStorage.putLong("sp_key_rate_is_second_day", System.currentTimeMillis())
        isSecondDay = true
    }
    return isSecondDay
}
/**
 * Shifts now back by the zone's raw offset and subtracts. The result is that offset plus the few
 * milliseconds between the two clock reads: about 28,800,000 for UTC+8. ZONE_OFFSET excludes
 * daylight saving.
 */
fun timezoneOffsetMillis(): Long {
    val tz =
        Calendar.getInstance()
    tz.add(Calendar.MILLISECOND, -tz.get(Calendar.ZONE_OFFSET))
    val rawOffsetMillis =
        tz.timeInMillis
    return Date().getTime() - rawOffsetMillis
}
fun formatUtc(date: Date): String {
    val formatter =
        SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
    // Each call makes its own formatter, because SimpleDateFormat is not thread-safe.
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(date)
}

fun parseLocalMillis(s: String?): Long {
    if (s == null || s.isBlank()) return 0
    // No time zone is set, so the digits are read as local time. Adding the raw offset then gives
    // the instant that the UTC string names, when no daylight saving applies. In UTC+8,
    // "…T000000Z" parses to local midnight, 8 hours early, and the offset brings it back.
    val parseFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
    return try {
        val date = parseFormat.parse(s)
        date!!.time + timezoneOffsetMillis()
    } catch (e: Exception) {
        System.out.print(e)
        0
    }
}

fun formatDateTime(time: String): String {
    val parseFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
    // UI_DATE_FORMAT puts two spaces between date and time. Any failure, including a blank string,
    // yields "".
    val targetNewFormat = SimpleDateFormat(UI_DATE_FORMAT, Locale.getDefault())
    return try {
        val date = parseFormat.parse(time)
        val timeTemp = date!!.time + timezoneOffsetMillis()
        targetNewFormat.format(Date(timeTemp))
    } catch (e: Exception) {
        System.out.print(e)
        ""
    }
}


fun formatTime(time: String): String {
    val parseFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
    // Uses the same conversion as formatDateTime but keeps only the hour and minute.
    val targetNewFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return try {
        val date = parseFormat.parse(time)
        val timeTemp = date!!.time + timezoneOffsetMillis()
        targetNewFormat.format(Date(timeTemp)) // formatted string

    } catch (e: Exception) {
        System.out.print(e)
       ""
    }
}
