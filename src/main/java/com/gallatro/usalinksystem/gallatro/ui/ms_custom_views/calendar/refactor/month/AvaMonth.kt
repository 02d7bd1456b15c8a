/*
 * Builds one month of AvaDay objects for a calendar view and groups them into weeks. Setting date
 * works out the first and last day indexes, can add the previous month's tail so the first row
 * starts at a week boundary, and then fills the day list through populateList and prepareDays.
 * startFromBeginOfWeek must be set before date, because only the setter reads it. Every day is
 * passed to the shared CalendarModel before it is stored.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month

import android.text.format.DateUtils
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDay

import java.util.Calendar

import org.joda.time.DateTime
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay

/**
 * Twelve string resource ids in month order, indexed by monthOfYear - 1, so January maps to the
 * first.
 */
fun getMonthsIds() : List<Int> {
    return listOf(
        R.string.id_281051,
        R.string.id_281052,
        R.string.id_281053,
        R.string.id_281054,
        R.string.id_281055,
        R.string.id_281056,
        R.string.id_281057,
        R.string.id_281058,
        R.string.id_281059,
        R.string.id_281060,
        R.string.id_281061,
        R.string.id_281062
    )
}

class AvaMonth {

    var name : Int = 0
    var startFromBeginOfWeek = false
    private lateinit var startDate: DateTime
    /**
     * Start of the leading partial week when it falls in the previous month, else null; set
     * together with the two monthBeforeFirst indexes.
     */
    private var prevMonthTime: Long? = null

    /**
     * Zero-based day-of-month indexes; only their difference sets how many days populateList
     * creates.
     */
    private var beginOfMonth: Int = 0
    private var endOfMonth: Int = 0
    private var monthBeforeFirstBegin: Int? = null
    private var monthBeforeFirstEnd: Int? = null

    private val days = ArrayList<AvaDay>()
    private val calendar = Calendar.getInstance()

    private lateinit var mWeeks: Map<Int, List<AvaDay>>

    val weeks: Set<Int>
        get() = mWeeks.keys

    /**
     * Days come back in chronological order; a week not in this month gives null.
     */
    fun getWeek(week: Int): List<AvaDay>? {
        return mWeeks[week]?.sortedBy { it.millis }
    }

    private val calendarModel = CalendarModel.instance

    var date: Long? = null
        set(value) {
            val instanceDate = DateTime(value)
            val index = instanceDate.monthOfYear - 1
            name = getMonthsIds()[index]

            startDate = if (startFromBeginOfWeek) instanceDate.getStartWeekOfCurrentDay()
            else instanceDate.withDayOfMonth(1)

            val requestedMonth = instanceDate.monthOfYear
            prevMonthTime = null
            monthBeforeFirstBegin = null
            monthBeforeFirstEnd = null
            // Example: a week start of Feb 27 in a 28-day February gives prevMonthTime on Feb 27
            // and indexes 26 to 27 (two days), then March runs 0 to 30 from the 1st. If the week
            // start stays in the same month, beginOfMonth begins at that day and earlier days are
            // left out.
            if (requestedMonth != startDate.monthOfYear) {
                prevMonthTime = startDate.millis
                val prevDate = DateTime(prevMonthTime)
                startDate = instanceDate.withDayOfMonth(1)
                monthBeforeFirstBegin = prevDate.getStartWeekOfCurrentDay().dayOfMonth - 1
                monthBeforeFirstEnd = prevDate.dayOfMonth().withMaximumValue().dayOfMonth - 1
            }
            beginOfMonth = startDate.dayOfMonth - 1
            endOfMonth = instanceDate.dayOfMonth().withMaximumValue().dayOfMonth - 1

            calendar.firstDayOfWeek = Calendar.SUNDAY
            // Clearing first lets date be set again without keeping days from an earlier month.
            days.clear()
            prepareDays()

            field = value
        }

    private fun populateList(startDay: Int, endDay: Int, startTime: Long) {
        calendar.timeInMillis = startTime
        // Creates endDay - startDay + 1 days; the indexes give only the count, the dates come from
        // startTime.
        repeat(endDay - startDay + 1) {
            // Re-pinning to 01:00 each time keeps every step on the next calendar date even when a
            // day is 23 or 25 hours long, where a fixed 24-hour step would move the hour.
            calendar.set(Calendar.HOUR_OF_DAY, 1)
            val avaDay = AvaDay(calendar.timeInMillis)
            calendarModel.setupDay(avaDay)
            days.add(avaDay)
            calendar.timeInMillis += DateUtils.DAY_IN_MILLIS
        }
    }

    private fun prepareDays() {
        val startDay = monthBeforeFirstBegin
        val endDay = monthBeforeFirstEnd
        if (startDay != null && endDay != null) {
            // Previous-month days are added first, then the requested month.
            populateList(startDay, endDay, prevMonthTime!!)
        }
        populateList(beginOfMonth, endOfMonth, startDate.millis)
        if (days.size > 1) {
            days.sortBy {
                it.millis
            }
        }
        // groupBy keeps the order in which keys first appear, so weeks come out in the order of
        // the sorted days.
        mWeeks = days.groupBy {
            it.weekOfYear
        }
        mWeeks.toSortedMap()
    }
}
