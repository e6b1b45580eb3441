/*
 * Number helpers for millisecond durations, dp-to-pixel sizes and same-day checks.
 */
package com.bramerel.sticker.editor.base.utils

import android.content.res.Resources

import java.util.Calendar

/**
 * toLong truncates first, so 1.5.secondsToMillis() gives 1000.
 */
fun Number.secondsToMillis() = this.toLong() * 1000
fun Number.minutesToMillis() = this.secondsToMillis() * 60
fun Number.hoursToMillis() = this.minutesToMillis() * 60
fun Number.daysToMillis() = this.hoursToMillis() * 24

/**
 * Example: 125000 gives 2 and 5, so 02:05; minutes never wrap into hours, so an hour reads 60:00.
 */
fun Number.formatDuration(): String {
    val duration = this.toLong()
    val musicMinutes = duration / 60 / 1000
    val musicSeconds = (duration % (60 * 1000) / 1000.00).toInt()

    return "${musicMinutes.toString().padStart(2, '0')}:${
        musicSeconds.toString().padStart(2, '0')
    }"
}

/**
 * Adding 0.5 rounds to nearest for positive values.
 */
fun Number.dpToPx() =
    (this.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Compares year and day of year in the default time zone.
 */
fun isSameDay(timeMill1: Long, timeMill2: Long): Boolean {
    val day1 = Calendar.getInstance().also {
        it.timeInMillis = timeMill1
    }

    val day2 = Calendar.getInstance().also {
        it.timeInMillis = timeMill2
    }

    return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) && day1.get(
        Calendar.DAY_OF_YEAR
    ) ==
            day2.get(Calendar.DAY_OF_YEAR)
}
