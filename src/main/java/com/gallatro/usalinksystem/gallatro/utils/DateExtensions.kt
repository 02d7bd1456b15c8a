/*
 * Joda-Time helpers that classify a timestamp against the current clock (ASAP window, today,
 * tomorrow, earlier day), format dates and times with US-locale patterns, and do millisecond
 * arithmetic. Each DateTime function has a Long twin that wraps epoch millis in a DateTime in the
 * default zone. The @JvmName top-level functions expose the Long versions to Java under distinct
 * names. Results depend on when they are called, and isAsapTime reads its reference slot from
 * DateTimeHelper.
 */
package com.gallatro.usalinksystem.gallatro.utils

import java.util.Locale

import org.joda.time.DateTime

const val defaultDatePattern = "MM dd, yyyy"
/**
 * Gives a 12-hour clock with an AM/PM marker, such as 9:05 PM.
 */
const val defaultHourPattern = "h:mm aa"

// True when the time lies no more than two hours after the next ASAP start slot
fun DateTime.isAsapTime(): Boolean {
    val now = DateTimeHelper().getAsapStartDate()
    // Times before the slot give a negative difference and also pass; with a 14:30 slot, 16:30 is
    // exactly 7,200,000 ms and passes while 16:31 fails.
    return millis - now.millis <= 2*60*60*1000
}

fun Long.isAsapTime(): Boolean {
    val time = DateTime(this)
    return time.isAsapTime()
}


fun DateTime.isToday(): Boolean{
    // isToday accepts times in the 24 hours up to this late-evening mark, excluding the same mark
    // one day earlier.
    var dateToday: DateTime = DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withMillisOfSecond(59)
    var ytd = dateToday.minusDays(1)

    return millis <= dateToday.millis && millis > ytd.millis
}

fun Long.isToday(): Boolean {
    val time = DateTime(this)
    return time.isToday()
}


fun DateTime.isTomorrow(): Boolean{
    // isTomorrow uses the 24 hours that follow the late-evening mark on today's date.
    var dateToday: DateTime = DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withMillisOfSecond(59)
    var tmr = dateToday.plusDays(1)

    return millis > dateToday.millis && millis <= tmr.millis
}

fun Long.isTomorrow(): Boolean {
    val time = DateTime(this)
    return time.isTomorrow()
}

fun DateTime.asDateString(pattern: String = defaultDatePattern): String {
    // Locale.US keeps month and day names in English whatever the device language.
    return toString(pattern, Locale.US)
}

fun Long.asDateString(pattern: String = defaultDatePattern): String {
    val time = DateTime(this)
    return time.asDateString(pattern)
}

fun DateTime.asTimeString(pattern: String = defaultHourPattern): String {
    return toString(pattern, Locale.US)
}

fun Long.asTimeString(pattern: String = defaultHourPattern): String {
    val time = DateTime(this)
    return time.asTimeString(pattern)
}

fun DateTime.daysTillNow(): Int {
    val toDay = DateTime.now()
    val msAgo = toDay.millis - this.millis
    // Integer division truncates, so 36 hours ago gives 1 and a time 12 hours ahead gives 0.
    val daysAgo = msAgo / (1000 * 60 * 60 * 24)
    return daysAgo.toInt()
}

fun Long.daysTillNow(): Int {
    val time = DateTime(this)
    return time.daysTillNow()
}

fun DateTime.isPastDay(): Boolean {
    // isPastDay is true for anything at or before 23:59:59.999 yesterday, so times earlier today
    // return false.
    val now = DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(999)
    val currentDay = now.minusDays(1)
    return millis <= currentDay.millis
}

fun Long.isPastDay() : Boolean {
    val time = DateTime(this)
    return time.isPastDay()
}

fun Long.plusHour(hours: Int): Long {
    // plusHour(2) adds 7,200,000 ms.
    return this + (hours * 60 * 60 * 1000)
}

@JvmName("isAsapTimeOf")
fun isAsapTime(time: Long): Boolean = time.isAsapTime()

@JvmName("isTodayOf")
fun isToday(time: Long): Boolean = time.isToday()

@JvmName("dateStringOf")
fun asDateString(time: Long, pattern: String = defaultDatePattern): String = time.asDateString(pattern)

@JvmName("timeStringOf")
fun asTimeString(time: Long, pattern: String = defaultHourPattern): String = time.asTimeString(pattern)

@JvmName("daysTillNowOf")
fun daysTillNow(time: Long): Int = time.daysTillNow()

@JvmName("isPastDayOf")
fun isPastDay(time: Long): Boolean = time.isPastDay()
