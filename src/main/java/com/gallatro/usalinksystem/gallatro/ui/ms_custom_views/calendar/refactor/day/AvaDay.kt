/*
 * Wraps one instant in milliseconds as a calendar day and derives its weekday, day of month, week
 * number, neighbours, description and day bounds from it. Setting millis keeps a private Locale.US
 * Calendar at the same instant, so the Calendar-based getters read the current value, while the
 * Joda-based getters build a fresh DateTime from millis on each call. Status and tag sets are
 * plain fields that start as null and empty.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day

import java.util.Calendar
import java.util.HashSet
import java.util.Locale

import org.joda.time.DateTime
import com.gallatro.usalinksystem.gallatro.utils.getDayEndTimeUnix
import com.gallatro.usalinksystem.gallatro.utils.getDayStartTimeUnix
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.isPastDay
import com.gallatro.usalinksystem.gallatro.utils.isToday

class AvaDay {

    constructor() {
        // The body runs after all property initializers, so calendar already exists when the
        // millis setter writes to it.
        millis = DateTime.now().millis
    }

    constructor(time: Long) {
        millis = time
    }

    /**
     * The initializer stores 0 directly without calling the setter; every later assignment also
     * moves calendar to the same instant.
     */
    var millis: Long = 0
        set(value) {
            field = value
            calendar.timeInMillis = value
        }

    var dayStatus: AvaDayType? = null


    private val calendar: Calendar = Calendar.getInstance(Locale.US)

    /**
     * Calendar numbers Sunday as 1, so this gives 0 for Sunday through 6 for Saturday.
     */
    val dayOfWeek: Int
        get() = calendar.get(Calendar.DAY_OF_WEEK) - 1

    val dayOfMonth: Int
        get() = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * Week number from the Locale.US calendar; AvaMonth groups its days by this value.
     */
    val weekOfYear: Int
        get() = calendar.get(Calendar.WEEK_OF_YEAR)

    val isPastDay: Boolean
        get() = calendar.timeInMillis.isPastDay()

    val isToday: Boolean
        get() = calendar.timeInMillis.isToday()

    val distanceFromToday: Int
        get() {
            val currentDate = DateTime.now()
            // The millisecond difference is cut to whole days by integer division and made
            // positive, so a day 2 days and 1 hour ahead gives 2, and past days count the same as
            // future ones.
            val currentDateStart = currentDate.getDayStartTimeUnix()
            // whole days between this day and the start of today
            return Math.abs(((millis - currentDateStart) / 1000 / 86400).toInt())
        }

    var asapTags: Set<Int> = HashSet()
    var availabilityTags: Set<Int> = HashSet()
    var lastUnavailableDay = -1

    /**
     * True only for three of the statuses; Busy, BookedAsap and a null status give false.
     */
    val isAvailable
        get() = dayStatus  == AvaDayType.AvailableWithBooking
                || dayStatus == AvaDayType.Asap
                || dayStatus == AvaDayType.AvailableWithoutBooking

    /**
     * Each call builds a new AvaDay one calendar day away via Joda, so status and tags are not
     * carried over.
     */
    val nextDay: AvaDay
        get() {
            val dateTime = DateTime(millis)
            return AvaDay(dateTime.plusDays(1).millis)
        }

    val prevDay: AvaDay
        get() {
            val dateTime = DateTime(millis)
            return AvaDay(dateTime.minusDays(1).millis)
        }

    val dayDescription: String
        get() {
            val dateTime = DateTime(millis)
            return dateTime.toString("EEEE MMMM dd, YYYY")
        }

    val startOfWeek: Long
        get() {
            val dateTime = DateTime(millis)
            return dateTime.getStartWeekOfCurrentDay().millis
        }
    val startOfDay: Long
        get() {
            val dateTime = DateTime(millis)
            return dateTime.getDayStartTimeUnix()
        }
    val endOfDay: Long
        get() {
            val dateTime = DateTime(millis)
            return dateTime.getDayEndTimeUnix()
        }
}
