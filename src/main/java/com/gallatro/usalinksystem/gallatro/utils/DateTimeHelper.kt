/*
 * Turns optional epoch-millisecond timestamps into display labels and computes the ASAP start slot
 * that isAsapTime compares against. A null timestamp gives "Any date" or "Any time". Date titles
 * prefer "Today" and "Tomorrow", then omit the year when yearDiff reports none. The class holds no
 * state, and each call reads the clock.
 */
package com.gallatro.usalinksystem.gallatro.utils

import org.joda.time.DateTime

class DateTimeHelper {

    fun getDateTitleFrom(unixTimestamp: Long?) = if (unixTimestamp != null) {
        if (unixTimestamp.isToday())
            "Today"
        else if (unixTimestamp.isTomorrow())
            "Tomorrow"
        else {
            // The pattern without a year is chosen only when yearDiff returns 0.
            val datePattern = if (yearDiff(DateTime.now().millis, unixTimestamp) == 0) "EEE, MMM dd" else "EEE, MMM dd, YYYY"
            unixTimestamp.asDateString(datePattern)
        }
    } else
        "Any date"
    fun getLongDateTitleFrom(unixTimestamp: Long?) = unixTimestamp?.asDateString("EEEE MMM dd, yyyy") ?: "Any date"
    fun getTimeTitleFrom(unixTimestamp: Long?) = unixTimestamp?.asTimeString() ?: "Any time"

    fun getAsapTitleFrom(unixTimestamp: Long) : String {
        // The range spans two hours, matching isAsapTime; a 14:30 start gives "2:30 PM - 4:30 PM".
        val endTimeStamp =  unixTimestamp.plusHour(2)
        return "${getTimeTitleFrom(unixTimestamp)} - ${getTimeTitleFrom(endTimeStamp)}"
    }

    /**
     * 10:10 becomes 10:30 and 10:40 becomes 11:00, then adding hours are applied; exactly 10:30
     * rounds to 11:00.
     */
    fun roundToNextHalfHour(dateTime: DateTime, adding: Int? = null): DateTime {
        return if (dateTime.minuteOfHour < 30) {
            dateTime.withMinuteOfHour(30).plusHours(adding ?: 0)
        } else {
            dateTime.withMinuteOfHour(0).plusHours((adding ?: 0) + 1)
        }
    }

    val asapStartDate: DateTime
        /**
         * The getter needs another JVM name because its default one, getAsapStartDate, would clash
         * with the function below.
         */
        @JvmName("asapStartDateValue") get() = getAsapStartDate()

    // Next half-hour slot that is at least about fifteen minutes away
    fun getAsapStartDate(): DateTime {
        val now = DateTime.now()
        val asap = when {
            // At 10:10 this gives 10:30, from 10:15 to 10:45 it gives 11:00, and at 10:50 it gives
            // 11:30, so the lead is at least about 15 minutes.
            now.minuteOfHour < 15 -> now.withMinuteOfHour(30)
            (now.minuteOfHour in 15..45) -> now.withMinuteOfHour(0).plusHours(1)
            now.minuteOfHour > 45 -> now.withMinuteOfHour(0).plusHours(1).plusMinutes(30)
            else -> throw IllegalStateException()
        }
        // Seconds and millis are cleared so the slot falls exactly on the hour or half hour.
        return asap.withSecondOfMinute(0).withMillisOfSecond(0)
    }
}
