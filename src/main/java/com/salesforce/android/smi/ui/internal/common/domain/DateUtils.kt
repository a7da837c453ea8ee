/*
 * Formats message timestamps for display in the current locale and answers day and time-span
 * questions about them. Relative formatting has three styles, each ending in a 12-hour time: a
 * relative day phrase for today and yesterday, a weekday within seven days, and month and day
 * otherwise.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

internal object DateUtils {

    fun timestampToTimeFormat(timestamp: Long): String {
        return SimpleDateFormat("hh:mm aa", LocaleUtil.getCurrentLocale()).format(Date(timestamp))
    }

    /**
     * isToday and isYesterday use the device clock rather than currentTimeStamp, so only the week
     * check follows the passed-in time.
     */
    fun timestampToRelativeDateFormat(timestamp: Long, currentTimeStamp: Long = Date().time): String {
        return if (isToday(timestamp) || isYesterday(timestamp)) {
            "${android.text.format.DateUtils.getRelativeTimeSpanString(timestamp, currentTimeStamp, DAY_IN_MILLISECONDS)} - ${timestampToTimeFormat(timestamp)}"
        } else if (isThisWeek(timestamp, currentTimeStamp)) {
            SimpleDateFormat("EEE - hh:mm aa", LocaleUtil.getCurrentLocale()).format(Date(timestamp))
        } else {
            SimpleDateFormat("MMM d - hh:mm aa", LocaleUtil.getCurrentLocale()).format(Date(timestamp))
        }
    }

    /**
     * Checks if the given timestamp is within last 5 seconds
     */
    fun isWithinFiveSeconds(timestamp: Long, currentTimeStamp: Long = Date().time): Boolean {
        // A future timestamp gives a negative difference and also counts as within five seconds.
        return differenceInSeconds(timestamp, currentTimeStamp) < 5
    }

    fun isDifferentCalendarDay(firstTimestamp: Long, secondTimestamp: Long): Boolean {
        val firstCalendar = Calendar.getInstance().apply { timeInMillis = firstTimestamp }
        val secondCalendar = Calendar.getInstance().apply { timeInMillis = secondTimestamp }
        // Year and day-of-year are read in the default time zone, so 23:59 and 00:01 the next day
        // differ.
        return firstCalendar.get(Calendar.YEAR) != secondCalendar.get(Calendar.YEAR) ||
            firstCalendar.get(Calendar.DAY_OF_YEAR) != secondCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * @return the difference in seconds between [start] and [end] timestamps in milliseconds
     */
    fun differenceInSeconds(start: Long, end: Long): Int {
        // Each side is truncated to whole seconds before subtracting, so 999 ms and 1000 ms are
        // one second apart.
        return (
            TimeUnit.MILLISECONDS.toSeconds(end) -
                TimeUnit.MILLISECONDS.toSeconds(start)
            ).toInt()
    }

    fun isToday(timestamp: Long): Boolean = android.text.format.DateUtils.isToday(timestamp)

    private fun differenceInDays(start: Long, end: Long): Int {
        // Days are whole days since the epoch in UTC, not local midnights.
        return (
            TimeUnit.MILLISECONDS.toDays(end) -
                TimeUnit.MILLISECONDS.toDays(start)
            ).toInt()
    }

    /**
     * Rounds up: 61 seconds gives 2 minutes, and 0 gives 0.
     */
    fun secondsToMinutes(seconds: Int): Int = ceil(seconds.toDouble() / 60).toInt()

    /**
     * Adding one day turns yesterday into today for the platform check.
     */
    private fun isYesterday(timestamp: Long): Boolean = android.text.format.DateUtils.isToday(timestamp + DAY_IN_MILLISECONDS)

    private fun isThisWeek(timestamp: Long, currentTimeStamp: Long): Boolean {
        // Also true for any later timestamp, whose day difference is negative.
        return differenceInDays(timestamp, currentTimeStamp) < 7
    }

    private const val DAY_IN_MILLISECONDS = 1000 * 60 * 60 * 24L
}
